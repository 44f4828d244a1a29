/*
 * Shows a dialog for picking either a full date or only a month and year, and reports the choice
 * through a DatePickerDialog.OnDateSetListener. newInstance packs the starting day, month, year
 * and mode into the fragment arguments, and onCreate unpacks them into the day, month and year
 * fields. onCreateDialog then builds the view for the chosen mode, and the pickers keep those
 * fields and the title in step while the user scrolls. On Ok, the picker values are copied into
 * the fields and onDateSet passes them to the listener, so setOnDateSetListener must be called
 * before Ok is pressed.
 */
package rest.com.rest.util.datepicker;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import rest.com.rest.R;

public class DatePickerFragment extends DialogFragment
    implements DatePickerDialog.OnDateSetListener {

  private static final String TAG = DatePickerFragment.class.getSimpleName();

  private Calendar calendar;
  private Dialog dialog;
  private DatePicker datePicker;
  private DatePickerDialog.OnDateSetListener dateSetListener;
  private boolean monthYearPicker;

  /**
   * Selected date in Calendar terms, so month is zero-based. A value of -1 means not yet known; in
   * full-date mode it is replaced by the date picker's current value.
   */
  int day = -1;
  int month = -1;
  int year = -1;

  /**
   * Titles always use US English month abbreviations, while the month picker shows the default
   * locale's short names.
   */
  private final SimpleDateFormat titleFormat = new SimpleDateFormat("MMM yyyy", Locale.US);

  private String formatTitle(Calendar calendar) {
    return titleFormat.format(calendar.getTime());
  }

  /**
   * Reads both pickers rather than only the one that changed. The month picker is 1-based, so a
   * month picker value of 3 gives month 2, and the title is built from the first day of that
   * month.
   */
  private void onYearChanged(
      NumberPicker yearPicker, NumberPicker monthPicker, NumberPicker picker, int oldVal, int newVal) {
    year = yearPicker.getValue();
    month = monthPicker.getValue() - 1;
    getDialog().setTitle(formatTitle(new GregorianCalendar(year, month, 1)));
  }

  private void onMonthChanged(
      NumberPicker yearPicker, NumberPicker monthPicker, NumberPicker picker, int oldVal, int newVal) {
    year = yearPicker.getValue();
    month = monthPicker.getValue() - 1;
    getDialog().setTitle(formatTitle(new GregorianCalendar(year, month, 1)));
  }

  private void onDatePickerChanged(DatePicker picker, int y, int m, int d) {
    this.datePicker.updateDate(y, m, d);
  }

  /**
   * Clearing focus first lets a value being typed into a picker be committed before it is read. In
   * month-and-year mode, day keeps the value it came with. Both branches hand the date picker to
   * onDateSet, even when it is hidden.
   */
  private void onPositiveClick(
      NumberPicker monthPicker, NumberPicker yearPicker, DialogInterface picker, int which) {
    if (!monthYearPicker) {
      datePicker.clearFocus();
      year = datePicker.getYear();
      month = datePicker.getMonth();
      day = datePicker.getDayOfMonth();
    } else {
      monthPicker.clearFocus();
      yearPicker.clearFocus();
      year = yearPicker.getValue();
      month = monthPicker.getValue() - 1;
    }
    this.onDateSet(datePicker, year, month, day);
  }

  private void onNegativeClick(DialogInterface picker, int which) {
    this.getDialog().cancel();
  }

  /**
   * Month value i is shown as short month name i-1. Years run from the current year in the
   * Australia/Sydney time zone to 100 years later, and wrapping is off so scrolling stops at both
   * ends.
   */
  private void setupMonthYearPickers(NumberPicker monthPicker, NumberPicker yearPicker) {
    Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"));
    monthPicker.setMinValue(1);
    monthPicker.setMaxValue(12);
    monthPicker.setDisplayedValues(new DateFormatSymbols().getShortMonths());
    monthPicker.setValue(month + 1);
    yearPicker.setMinValue(now.get(Calendar.YEAR));
    yearPicker.setMaxValue(now.get(Calendar.YEAR) + 100);
    yearPicker.setValue(year);
    yearPicker.setWrapSelectorWheel(false);
    yearPicker
        .setOnValueChangedListener((p, o, n) -> onYearChanged(yearPicker, monthPicker, p, o, n));
    monthPicker
        .setOnValueChangedListener((p, o, n) -> onMonthChanged(yearPicker, monthPicker, p, o, n));
  }

  /**
   * A null calendar means now in Australia/Sydney. Only day, month and year are kept, under the
   * keys onCreate reads.
   */
  public static DatePickerFragment newInstance(Calendar calendar, boolean isMonthPicker) {
    if (calendar == null) {
      calendar = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"));
    }
    DatePickerFragment dialog = new DatePickerFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
    bundle.putInt("month", calendar.get(Calendar.MONTH));
    bundle.putInt("year", calendar.get(Calendar.YEAR));
    bundle.putBoolean("isMonthYearPicker", isMonthPicker);
    dialog.setArguments(bundle);
    return dialog;
  }

  public void setOnDateSetListener(DatePickerDialog.OnDateSetListener listener) {
    dateSetListener = listener;
  }

  public void showDialog(FragmentManager manager) {
    this.show(manager, TAG);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      this.month = args.getInt("month", -1);
      this.day = args.getInt("day", -1);
      this.year = args.getInt("year", -1);
      this.monthYearPicker = args.getBoolean("isMonthYearPicker", false);
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Returns the dialog built on an earlier call, so the views and listeners are created once per
    // fragment instance.
    if (dialog != null) {
      return dialog;
    }

    // calendar is assigned only here, so onDateSet needs this method to have run first. onDateSet
    // overwrites its year, month and day before use.
    calendar = new GregorianCalendar(1, Calendar.MARCH, 5);
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    LayoutInflater inflater = getActivity().getLayoutInflater();
    View dialogView = inflater.inflate(R.layout.view_date_dialog, null);
    datePicker = dialogView.findViewById(R.id.datePicker);
    NumberPicker monthPicker = dialogView.findViewById(R.id.month);
    NumberPicker yearPicker = dialogView.findViewById(R.id.year);

    if (monthYearPicker) {
      dialogView.findViewById(R.id.pickers).setVisibility(View.VISIBLE);
      datePicker.setVisibility(View.GONE);
      setupMonthYearPickers(monthPicker, yearPicker);
    } else {
      // Full-date mode blocks dates after the current moment. The -1 checks then fill any missing
      // part from the picker's own current date.
      datePicker.setMaxDate(new Date().getTime());

      if (month == -1) {
        month = datePicker.getMonth();
      }
      if (day == -1) {
        day = datePicker.getDayOfMonth();
      }
      if (year == -1) {
        year = datePicker.getYear();
      }

      datePicker.init(year, month, day, (p, y, m, d) -> onDatePickerChanged(p, y, m, d));
    }

    builder
        .setView(dialogView)
        .setPositiveButton("Ok", (p, w) -> onPositiveClick(monthPicker, yearPicker, p, w))
        .setNegativeButton("Cancel", (p, w) -> DatePickerFragment.this.onNegativeClick(p, w));

    // The title is set once from the starting fields. In month-and-year mode, the picker listeners
    // replace it on each change.
    builder.setTitle(formatTitle(new GregorianCalendar(year, month, day)));

    dialog = builder.create();
    return dialog;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int day) {
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DAY_OF_MONTH, day);

    dateSetListener.onDateSet(datePicker, year, month, day);
  }
}

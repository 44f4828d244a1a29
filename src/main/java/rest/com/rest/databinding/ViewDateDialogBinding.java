/*
 * Wraps the view_date_dialog layout: a LinearLayout root holding a DatePicker, a pickers
 * container, and separate month and year NumberPickers. inflate builds the tree and passes its
 * root to bind, which resolves the four children in order and wraps them. Dialog code can then
 * reach the DatePicker or the two number pickers through fields. The binding sets no ranges or
 * values on any picker, so configuring them is left to the caller.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ViewDateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final LinearLayout pickersLayout;

  @NonNull
  public final NumberPicker yearPicker;

  private ViewDateDialogBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker,
      @NonNull NumberPicker monthPicker, @NonNull LinearLayout pickersLayout,
      @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.monthPicker = monthPicker;
    this.pickersLayout = pickersLayout;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and without container layout params, ready for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      DatePicker datePicker = rootView.findViewById(R.id.datePicker);
      if (datePicker == null) {
        id = R.id.datePicker;
        break missingId;
      }
      // The month and year pickers are found by the short ids month and year. The cast on
      // assignment makes any view under either id that is not a NumberPicker throw
      // ClassCastException.
      NumberPicker monthPicker = rootView.findViewById(R.id.month);
      if (monthPicker == null) {
        id = R.id.month;
        break missingId;
      }
      LinearLayout pickersLayout = rootView.findViewById(R.id.pickers);
      if (pickersLayout == null) {
        id = R.id.pickers;
        break missingId;
      }
      NumberPicker yearPicker = rootView.findViewById(R.id.year);
      if (yearPicker == null) {
        id = R.id.year;
        break missingId;
      }
      return new ViewDateDialogBinding((LinearLayout) rootView, datePicker, monthPicker,
          pickersLayout, yearPicker);
    }
    // This line is reached only by a break. id then holds the first id found missing, checked in
    // the order datePicker, month, pickers, year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the filter bottom-sheet layout so callers reach its thirteen named views through final
 * fields instead of repeated lookups. inflate and inflateAndAttach both inflate the layout and end
 * in bind, and bind can also take a root that was inflated elsewhere. bind looks up each child by
 * id in a fixed order and builds the object only once every lookup has succeeded, so a returned
 * instance never holds a null field. The first view that cannot be found stops the whole bind with
 * a NullPointerException that names that view's resource id.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;
import rest.com.rest.transactions.filter.TransactionsFilterHeaderView;

public final class FragmentFilterBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView chooseTitle;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatRadioButton currentFinancialYearBtn;

  @NonNull
  public final ConstraintLayout customDatesLayout;

  @NonNull
  public final AppCompatRadioButton customPeriodBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView endDate;

  @NonNull
  public final MaterialButton filterApplyButton;

  @NonNull
  public final AppCompatRadioButton lastFinancialYearBtn;

  @NonNull
  public final AppCompatRadioButton lastTwelveMonthsBtn;

  @NonNull
  public final TransactionsFilterHeaderView periodHeader;

  @NonNull
  public final RadioGroup periodRadioGroup;

  @NonNull
  public final MaterialTextView startDate;

  /**
   * Private, so instances come only from bind, which passes an argument here only after finding
   * every one of them.
   */
  private FragmentFilterBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView chooseTitle, @NonNull LinearLayoutCompat contentLayout,
      @NonNull AppCompatRadioButton currentFinancialYearBtn, @NonNull ConstraintLayout customDatesLayout, @NonNull AppCompatRadioButton customPeriodBtn,
      @NonNull View divider, @NonNull MaterialTextView endDate, @NonNull MaterialButton filterApplyButton,
      @NonNull AppCompatRadioButton lastFinancialYearBtn, @NonNull AppCompatRadioButton lastTwelveMonthsBtn,
      @NonNull TransactionsFilterHeaderView periodHeader, @NonNull RadioGroup periodRadioGroup, @NonNull MaterialTextView startDate) {
    this.rootView = rootView;
    this.chooseTitle = chooseTitle;
    this.contentLayout = contentLayout;
    this.currentFinancialYearBtn = currentFinancialYearBtn;
    this.customDatesLayout = customDatesLayout;
    this.customPeriodBtn = customPeriodBtn;
    this.divider = divider;
    this.endDate = endDate;
    this.filterApplyButton = filterApplyButton;
    this.lastFinancialYearBtn = lastFinancialYearBtn;
    this.lastTwelveMonthsBtn = lastTwelveMonthsBtn;
    this.periodHeader = periodHeader;
    this.periodRadioGroup = periodRadioGroup;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
   * params for the root, and inflate returns the layout root rather than the parent. The root is
   * then added by hand. Passing attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentFilterBottomSheetBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the root is already in the parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The labeled block gives one exit for every failure: any break skips the constructor call and
    // falls through to the error path, with id still holding the id that failed. For example, if
    // endDate is absent, id is R.id.endDate at the break, and every later lookup is skipped.
    missingId: {
      id = R.id.chooseTitle;
      MaterialTextView chooseTitle = rootView.findViewById(id);
      if (chooseTitle == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.currentFinancialYearBtn;
      AppCompatRadioButton currentFinancialYearBtn = rootView.findViewById(id);
      if (currentFinancialYearBtn == null) {
        break missingId;
      }

      id = R.id.customDatesLayout;
      ConstraintLayout customDatesLayout = rootView.findViewById(id);
      if (customDatesLayout == null) {
        break missingId;
      }

      id = R.id.customPeriodBtn;
      AppCompatRadioButton customPeriodBtn = rootView.findViewById(id);
      if (customPeriodBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a plain View, so a view of any class with this id passes the lookup.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.endDate;
      MaterialTextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.filterApplyButton;
      MaterialButton filterApplyButton = rootView.findViewById(id);
      if (filterApplyButton == null) {
        break missingId;
      }

      id = R.id.lastFinancialYearBtn;
      AppCompatRadioButton lastFinancialYearBtn = rootView.findViewById(id);
      if (lastFinancialYearBtn == null) {
        break missingId;
      }

      id = R.id.lastTwelveMonthsBtn;
      AppCompatRadioButton lastTwelveMonthsBtn = rootView.findViewById(id);
      if (lastTwelveMonthsBtn == null) {
        break missingId;
      }

      id = R.id.periodHeader;
      TransactionsFilterHeaderView periodHeader = rootView.findViewById(id);
      if (periodHeader == null) {
        break missingId;
      }

      id = R.id.periodRadioGroup;
      RadioGroup periodRadioGroup = rootView.findViewById(id);
      if (periodRadioGroup == null) {
        break missingId;
      }

      id = R.id.startDate;
      MaterialTextView startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new FragmentFilterBottomSheetBinding((ConstraintLayout) rootView, chooseTitle,
          contentLayout, currentFinancialYearBtn, customDatesLayout, customPeriodBtn, divider,
          endDate, filterApplyButton, lastFinancialYearBtn, lastTwelveMonthsBtn, periodHeader,
          periodRadioGroup, startDate);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the root gets no layout params taken from a parent and is not attached; the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}

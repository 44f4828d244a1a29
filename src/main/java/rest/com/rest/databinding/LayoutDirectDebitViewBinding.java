/*
 * Gives typed, non-null references to the twenty-four views of the layout_direct_debit_view
 * layout, so callers do not repeat lookups. A caller gets an instance either from inflate, which
 * adds the layout's views to a given parent and then binds against that parent, or from bind on a
 * view tree that already holds them. bind resolves all ids in a fixed order and builds the object
 * only when every one is found. The first missing id stops the search and is reported by its
 * resource name in a NullPointerException. After construction the field references never change.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import rest.com.rest.R;
import rest.com.rest.directdebit.bankdetails.BankDetailsView;

/**
 * The constructor is private, so bind is the only way to create an instance, and it does so only
 * after every lookup has succeeded.
 */
public final class LayoutDirectDebitViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot. For instances made by inflate this is the parent passed in, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Custom view type from this app's bankdetails package. bind casts the match for
   * R.id.bankDetailsView to it.
   */
  @NonNull
  public final BankDetailsView bankDetailsView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final Chip chipFifty;

  /**
   * The two ChipGroup fields hold containers and the six Chip fields each hold one chip found by
   * its own id. bind looks these up independently, so nothing here checks that a chip lives inside
   * a given group.
   */
  @NonNull
  public final ChipGroup chipGroupAmount;

  @NonNull
  public final ChipGroup chipGroupFrequency;

  @NonNull
  public final Chip chipHundred;

  @NonNull
  public final Chip chipMonthly;

  @NonNull
  public final Chip chipOneOff;

  @NonNull
  public final Chip chipOther;

  @NonNull
  public final Chip chipTwenty;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextInputEditText frequencyEditText;

  @NonNull
  public final TextInputLayout frequencyLayout;

  /**
   * WheelPicker comes from the com.aigestudio wheelpicker library. If the view under this id is
   * not a WheelPicker, bind fails with a ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final WheelPicker frequencyPickerWheel;

  @NonNull
  public final LinearLayout frequencyPickerWheelContainerLayout;

  @NonNull
  public final AppCompatButton itemPickerDoneButton;

  @NonNull
  public final RelativeLayout itemPickerHeaderLayout;

  @NonNull
  public final LinearLayout layoutFrequencyFixed;

  @NonNull
  public final TextInputEditText otherAmountInput;

  @NonNull
  public final TextInputLayout otherAmountInputLayout;

  @NonNull
  public final MaterialTextView textViewDescription;

  @NonNull
  public final MaterialTextView textViewDirectDebitHeader;

  @NonNull
  public final MaterialTextView textViewFrequencyValue;

  @NonNull
  public final MaterialTextView textViewMonthlyDisclaimer;

  /**
   * Takes the root first, then the views in the same alphabetical order as the fields. bind must
   * pass them in exactly this order, because several parameters share a type and a swap would
   * still compile.
   */
  private LayoutDirectDebitViewBinding(@NonNull View rootView,
      @NonNull BankDetailsView bankDetailsView, @NonNull MaterialButton buttonContinue,
      @NonNull Chip chipFifty, @NonNull ChipGroup chipGroupAmount,
      @NonNull ChipGroup chipGroupFrequency, @NonNull Chip chipHundred, @NonNull Chip chipMonthly,
      @NonNull Chip chipOneOff, @NonNull Chip chipOther, @NonNull Chip chipTwenty,
      @NonNull NestedScrollView content, @NonNull TextInputEditText frequencyEditText,
      @NonNull TextInputLayout frequencyLayout, @NonNull WheelPicker frequencyPickerWheel,
      @NonNull LinearLayout frequencyPickerWheelContainerLayout,
      @NonNull AppCompatButton itemPickerDoneButton,
      @NonNull RelativeLayout itemPickerHeaderLayout, @NonNull LinearLayout layoutFrequencyFixed,
      @NonNull TextInputEditText otherAmountInput, @NonNull TextInputLayout otherAmountInputLayout,
      @NonNull MaterialTextView textViewDescription,
      @NonNull MaterialTextView textViewDirectDebitHeader,
      @NonNull MaterialTextView textViewFrequencyValue,
      @NonNull MaterialTextView textViewMonthlyDisclaimer) {
    this.rootView = rootView;
    this.bankDetailsView = bankDetailsView;
    this.buttonContinue = buttonContinue;
    this.chipFifty = chipFifty;
    this.chipGroupAmount = chipGroupAmount;
    this.chipGroupFrequency = chipGroupFrequency;
    this.chipHundred = chipHundred;
    this.chipMonthly = chipMonthly;
    this.chipOneOff = chipOneOff;
    this.chipOther = chipOther;
    this.chipTwenty = chipTwenty;
    this.content = content;
    this.frequencyEditText = frequencyEditText;
    this.frequencyLayout = frequencyLayout;
    this.frequencyPickerWheel = frequencyPickerWheel;
    this.frequencyPickerWheelContainerLayout = frequencyPickerWheelContainerLayout;
    this.itemPickerDoneButton = itemPickerDoneButton;
    this.itemPickerHeaderLayout = itemPickerHeaderLayout;
    this.layoutFrequencyFixed = layoutFrequencyFixed;
    this.otherAmountInput = otherAmountInput;
    this.otherAmountInputLayout = otherAmountInputLayout;
    this.textViewDescription = textViewDescription;
    this.textViewDirectDebitHeader = textViewDirectDebitHeader;
    this.textViewFrequencyValue = textViewFrequencyValue;
    this.textViewMonthlyDisclaimer = textViewMonthlyDisclaimer;
  }

  /**
   * Satisfies ViewBinding by returning the stored root unchanged.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into parent and then binds against parent itself, so the returned
   * binding's root is parent.
   */
  @NonNull
  public static LayoutDirectDebitViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, which is what lets the following
    // bind find them by searching from parent.
    inflater.inflate(R.layout.layout_direct_debit_view, parent);
    // findViewById searches parent and all its descendants, so a view already in parent that
    // carries one of these ids can be matched instead of the newly inflated one.
    return LayoutDirectDebitViewBinding.bind(parent);
  }

  /**
   * Resolves every required id under rootView and either returns a complete binding or throws. It
   * never returns a partly filled object.
   */
  @NonNull
  public static LayoutDirectDebitViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that when the labeled block is left early it
    // still names the view that was not found.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the error
    // path below. The block's only normal exit is the return inside it.
    missingId: {
      id = R.id.bankDetailsView;
      // findViewById is generic, so the result is cast to the declared local type at this
      // assignment. A null result means no view in rootView's tree has this id.
      BankDetailsView bankDetailsView = rootView.findViewById(id);
      if (bankDetailsView == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      MaterialButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.chipFifty;
      Chip chipFifty = rootView.findViewById(id);
      if (chipFifty == null) {
        break missingId;
      }

      id = R.id.chipGroupAmount;
      ChipGroup chipGroupAmount = rootView.findViewById(id);
      if (chipGroupAmount == null) {
        break missingId;
      }

      id = R.id.chipGroupFrequency;
      ChipGroup chipGroupFrequency = rootView.findViewById(id);
      if (chipGroupFrequency == null) {
        break missingId;
      }

      id = R.id.chipHundred;
      Chip chipHundred = rootView.findViewById(id);
      if (chipHundred == null) {
        break missingId;
      }

      id = R.id.chipMonthly;
      Chip chipMonthly = rootView.findViewById(id);
      if (chipMonthly == null) {
        break missingId;
      }

      id = R.id.chipOneOff;
      Chip chipOneOff = rootView.findViewById(id);
      if (chipOneOff == null) {
        break missingId;
      }

      id = R.id.chipOther;
      Chip chipOther = rootView.findViewById(id);
      if (chipOther == null) {
        break missingId;
      }

      id = R.id.chipTwenty;
      Chip chipTwenty = rootView.findViewById(id);
      if (chipTwenty == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.frequencyEditText;
      TextInputEditText frequencyEditText = rootView.findViewById(id);
      if (frequencyEditText == null) {
        break missingId;
      }

      id = R.id.frequencyLayout;
      TextInputLayout frequencyLayout = rootView.findViewById(id);
      if (frequencyLayout == null) {
        break missingId;
      }

      id = R.id.frequencyPickerWheel;
      WheelPicker frequencyPickerWheel = rootView.findViewById(id);
      if (frequencyPickerWheel == null) {
        break missingId;
      }

      id = R.id.frequencyPickerWheelContainerLayout;
      LinearLayout frequencyPickerWheelContainerLayout = rootView.findViewById(id);
      if (frequencyPickerWheelContainerLayout == null) {
        break missingId;
      }

      id = R.id.itemPickerDoneButton;
      AppCompatButton itemPickerDoneButton = rootView.findViewById(id);
      if (itemPickerDoneButton == null) {
        break missingId;
      }

      id = R.id.itemPickerHeaderLayout;
      RelativeLayout itemPickerHeaderLayout = rootView.findViewById(id);
      if (itemPickerHeaderLayout == null) {
        break missingId;
      }

      id = R.id.layoutFrequencyFixed;
      LinearLayout layoutFrequencyFixed = rootView.findViewById(id);
      if (layoutFrequencyFixed == null) {
        break missingId;
      }

      id = R.id.otherAmountInput;
      TextInputEditText otherAmountInput = rootView.findViewById(id);
      if (otherAmountInput == null) {
        break missingId;
      }

      id = R.id.otherAmountInputLayout;
      TextInputLayout otherAmountInputLayout = rootView.findViewById(id);
      if (otherAmountInputLayout == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      MaterialTextView textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewDirectDebitHeader;
      MaterialTextView textViewDirectDebitHeader = rootView.findViewById(id);
      if (textViewDirectDebitHeader == null) {
        break missingId;
      }

      id = R.id.textViewFrequencyValue;
      MaterialTextView textViewFrequencyValue = rootView.findViewById(id);
      if (textViewFrequencyValue == null) {
        break missingId;
      }

      id = R.id.textViewMonthlyDisclaimer;
      MaterialTextView textViewMonthlyDisclaimer = rootView.findViewById(id);
      if (textViewMonthlyDisclaimer == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null views.
      return new LayoutDirectDebitViewBinding(rootView, bankDetailsView, buttonContinue, chipFifty,
          chipGroupAmount, chipGroupFrequency, chipHundred, chipMonthly, chipOneOff, chipOther,
          chipTwenty, content, frequencyEditText, frequencyLayout, frequencyPickerWheel,
          frequencyPickerWheelContainerLayout, itemPickerDoneButton, itemPickerHeaderLayout,
          layoutFrequencyFixed, otherAmountInput, otherAmountInputLayout, textViewDescription,
          textViewDirectDebitHeader, textViewFrequencyValue, textViewMonthlyDisclaimer);
    }
    // Converts the failing id to its full resource name. For example, if chipFifty is absent, id
    // still equals R.id.chipFifty here and the name ends in id/chipFifty.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException carrying the name, so a layout that lacks any bound view fails
    // at bind time instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

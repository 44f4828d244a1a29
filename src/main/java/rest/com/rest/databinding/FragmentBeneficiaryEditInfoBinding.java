/*
 * Binds the fragment_beneficiary_edit_info layout to typed fields: text inputs with their layouts,
 * two checkboxes, text views, a WheelPicker with its header and done button, and a save button
 * inside a scroll view. Callers reach it through inflate or inflateAndAttach, which inflate the
 * layout and hand its root to bind, or by calling bind directly on an inflated view. bind checks
 * forty child views in a fixed order and calls the private constructor only when all are present.
 * Otherwise it throws with the first id it could not find. Every field is final, so a binding
 * keeps the views it was built with.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dd.CircularProgressButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

/**
 * Only bind creates instances; getRoot returns the RelativeLayout that bind was given.
 */
public final class FragmentBeneficiaryEditInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; it is private and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MaterialTextView addressHeaderTextView;

  /**
   * Each TextInputEditText field pairs with a TextInputLayout field of the same prefix, but each
   * is looked up under its own id, so the layout must define both.
   */
  @NonNull
  public final TextInputEditText addressLine1EditText;

  @NonNull
  public final TextInputLayout addressLine1Layout;

  @NonNull
  public final TextInputEditText addressLine2EditText;

  @NonNull
  public final TextInputLayout addressLine2Layout;

  @NonNull
  public final MaterialTextView beneficiariesDisclaimerTextView;

  @NonNull
  public final TextInputEditText countryEditText;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextInputEditText dobEditText;

  @NonNull
  public final TextInputLayout dobLayout;

  /**
   * femaleCheckBox and maleCheckBox are separate views; nothing in this binding links their
   * checked states.
   */
  @NonNull
  public final MaterialCheckBox femaleCheckBox;

  @NonNull
  public final MaterialTextView femaleTextView;

  @NonNull
  public final RelativeLayout footerButtonLayout;

  @NonNull
  public final MaterialTextView genderTextView;

  @NonNull
  public final TextInputEditText givenNameEditText;

  @NonNull
  public final TextInputLayout givenNameLayout;

  /**
   * Typed as the platform Button, so any Button subclass with this id passes the lookup.
   */
  @NonNull
  public final Button itemPickerDoneButton;

  @NonNull
  public final RelativeLayout itemPickerHeaderLayout;

  @NonNull
  public final MaterialTextView itemPickerTitleTextView;

  /**
   * The binding only holds the wheel; it sets no data or listeners on it.
   */
  @NonNull
  public final WheelPicker itemPickerWheel;

  @NonNull
  public final LinearLayout itemPickerWheelContainerLayout;

  /**
   * Typed as plain View, so the lookup accepts any widget with the line4 id.
   */
  @NonNull
  public final View line4;

  @NonNull
  public final MaterialCheckBox maleCheckBox;

  @NonNull
  public final MaterialTextView pageTitleTextView;

  @NonNull
  public final TextInputEditText postcodeEditText;

  @NonNull
  public final TextInputLayout postcodeLayout;

  @NonNull
  public final TextInputEditText relationshipEditText;

  @NonNull
  public final TextInputLayout relationshipLayout;

  @NonNull
  public final CircularProgressButton saveButton;

  /**
   * Filled from R.id.scrollView, not from an id that matches the field name; renaming the id in
   * the layout means changing the lookup in bind, not this field.
   */
  @NonNull
  public final ScrollView scrollViewContainer;

  @NonNull
  public final AppCompatImageView searchImageView;

  @NonNull
  public final TextInputEditText stateEditText;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final LinearLayout statePostcodeLayout;

  @NonNull
  public final TextInputEditText suburbEditText;

  @NonNull
  public final TextInputLayout suburbLayout;

  @NonNull
  public final TextInputEditText surnameEditText;

  @NonNull
  public final TextInputLayout surnameLayout;

  @NonNull
  public final TextInputEditText titleEditText;

  @NonNull
  public final TextInputLayout titleLayout;

  /**
   * Receives the forty children in the same order bind looks them up and stores each one without
   * checks, relying on bind having rejected nulls before this call.
   */
  private FragmentBeneficiaryEditInfoBinding(@NonNull RelativeLayout root,
      @NonNull MaterialTextView addressHeaderTextView,
      @NonNull TextInputEditText addressLine1EditText,
      @NonNull TextInputLayout addressLine1Layout,
      @NonNull TextInputEditText addressLine2EditText,
      @NonNull TextInputLayout addressLine2Layout,
      @NonNull MaterialTextView beneficiariesDisclaimerTextView,
      @NonNull TextInputEditText countryEditText, @NonNull TextInputLayout countryLayout,
      @NonNull TextInputEditText dobEditText, @NonNull TextInputLayout dobLayout,
      @NonNull MaterialCheckBox femaleCheckBox, @NonNull MaterialTextView femaleTextView,
      @NonNull RelativeLayout footerButtonLayout, @NonNull MaterialTextView genderTextView,
      @NonNull TextInputEditText givenNameEditText, @NonNull TextInputLayout givenNameLayout,
      @NonNull Button itemPickerDoneButton, @NonNull RelativeLayout itemPickerHeaderLayout,
      @NonNull MaterialTextView itemPickerTitleTextView, @NonNull WheelPicker itemPickerWheel,
      @NonNull LinearLayout itemPickerWheelContainerLayout, @NonNull View line4,
      @NonNull MaterialCheckBox maleCheckBox, @NonNull MaterialTextView pageTitleTextView,
      @NonNull TextInputEditText postcodeEditText, @NonNull TextInputLayout postcodeLayout,
      @NonNull TextInputEditText relationshipEditText,
      @NonNull TextInputLayout relationshipLayout,
      @NonNull CircularProgressButton saveButton, @NonNull ScrollView scrollViewContainer,
      @NonNull AppCompatImageView searchImageView, @NonNull TextInputEditText stateEditText,
      @NonNull TextInputLayout stateLayout, @NonNull LinearLayout statePostcodeLayout,
      @NonNull TextInputEditText suburbEditText, @NonNull TextInputLayout suburbLayout,
      @NonNull TextInputEditText surnameEditText, @NonNull TextInputLayout surnameLayout,
      @NonNull TextInputEditText titleEditText, @NonNull TextInputLayout titleLayout) {
    this.root = root;
    this.addressHeaderTextView = addressHeaderTextView;
    this.addressLine1EditText = addressLine1EditText;
    this.addressLine1Layout = addressLine1Layout;
    this.addressLine2EditText = addressLine2EditText;
    this.addressLine2Layout = addressLine2Layout;
    this.beneficiariesDisclaimerTextView = beneficiariesDisclaimerTextView;
    this.countryEditText = countryEditText;
    this.countryLayout = countryLayout;
    this.dobEditText = dobEditText;
    this.dobLayout = dobLayout;
    this.femaleCheckBox = femaleCheckBox;
    this.femaleTextView = femaleTextView;
    this.footerButtonLayout = footerButtonLayout;
    this.genderTextView = genderTextView;
    this.givenNameEditText = givenNameEditText;
    this.givenNameLayout = givenNameLayout;
    this.itemPickerDoneButton = itemPickerDoneButton;
    this.itemPickerHeaderLayout = itemPickerHeaderLayout;
    this.itemPickerTitleTextView = itemPickerTitleTextView;
    this.itemPickerWheel = itemPickerWheel;
    this.itemPickerWheelContainerLayout = itemPickerWheelContainerLayout;
    this.line4 = line4;
    this.maleCheckBox = maleCheckBox;
    this.pageTitleTextView = pageTitleTextView;
    this.postcodeEditText = postcodeEditText;
    this.postcodeLayout = postcodeLayout;
    this.relationshipEditText = relationshipEditText;
    this.relationshipLayout = relationshipLayout;
    this.saveButton = saveButton;
    this.scrollViewContainer = scrollViewContainer;
    this.searchImageView = searchImageView;
    this.stateEditText = stateEditText;
    this.stateLayout = stateLayout;
    this.statePostcodeLayout = statePostcodeLayout;
    this.suburbEditText = suburbEditText;
    this.suburbLayout = suburbLayout;
    this.surnameEditText = surnameEditText;
    this.surnameLayout = surnameLayout;
    this.titleEditText = titleEditText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates the form and binds it; when attachToRoot is true it also adds the form to parent, and
   * parent must then be non-null.
   */
  @NonNull
  public static FragmentBeneficiaryEditInfoBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent with attachToRoot false lets the root take layout params suited to parent
    // without the inflater adding it; attaching is done below.
    View root = inflater.inflate(R.layout.fragment_beneficiary_edit_info, parent, false);
    if (attachToRoot) {
      // Added only after inflating, so the returned binding wraps the same root whether or not it
      // is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks all forty ids inside the labelled block. Before each findViewById, id is overwritten, so
   * when a lookup returns null and breaks out, id still names that view. Example: a layout lacking
   * stateLayout passes the first thirty-two checks, breaks on the thirty-third with id equal to
   * R.id.stateLayout, and the throw reports that resource name. findViewById searches rootView and
   * all its descendants.
   */
  @NonNull
  public static FragmentBeneficiaryEditInfoBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and lands on the throw after it; the only
    // normal exit is the return at its end.
    missingId: {
      id = R.id.addressHeaderTextView;
      // If a view exists under this id but is not a MaterialTextView, the assignment throws
      // ClassCastException rather than breaking out; the same holds for every typed lookup below.
      MaterialTextView addressHeaderTextView = rootView.findViewById(id);
      if (addressHeaderTextView == null) {
        break missingId;
      }

      id = R.id.addressLine1EditText;
      TextInputEditText addressLine1EditText = rootView.findViewById(id);
      if (addressLine1EditText == null) {
        break missingId;
      }

      id = R.id.addressLine1Layout;
      TextInputLayout addressLine1Layout = rootView.findViewById(id);
      if (addressLine1Layout == null) {
        break missingId;
      }

      id = R.id.addressLine2EditText;
      TextInputEditText addressLine2EditText = rootView.findViewById(id);
      if (addressLine2EditText == null) {
        break missingId;
      }

      id = R.id.addressLine2Layout;
      TextInputLayout addressLine2Layout = rootView.findViewById(id);
      if (addressLine2Layout == null) {
        break missingId;
      }

      id = R.id.beneficiariesDisclaimerTextView;
      MaterialTextView beneficiariesDisclaimerTextView = rootView.findViewById(id);
      if (beneficiariesDisclaimerTextView == null) {
        break missingId;
      }

      id = R.id.countryEditText;
      TextInputEditText countryEditText = rootView.findViewById(id);
      if (countryEditText == null) {
        break missingId;
      }

      id = R.id.countryLayout;
      TextInputLayout countryLayout = rootView.findViewById(id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.dobEditText;
      TextInputEditText dobEditText = rootView.findViewById(id);
      if (dobEditText == null) {
        break missingId;
      }

      id = R.id.dobLayout;
      TextInputLayout dobLayout = rootView.findViewById(id);
      if (dobLayout == null) {
        break missingId;
      }

      // The checkboxes and their text views are each checked separately, so any one of them
      // missing from the layout stops the bind.
      id = R.id.femaleCheckBox;
      MaterialCheckBox femaleCheckBox = rootView.findViewById(id);
      if (femaleCheckBox == null) {
        break missingId;
      }

      id = R.id.femaleTextView;
      MaterialTextView femaleTextView = rootView.findViewById(id);
      if (femaleTextView == null) {
        break missingId;
      }

      id = R.id.footerButtonLayout;
      RelativeLayout footerButtonLayout = rootView.findViewById(id);
      if (footerButtonLayout == null) {
        break missingId;
      }

      id = R.id.genderTextView;
      MaterialTextView genderTextView = rootView.findViewById(id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.givenNameEditText;
      TextInputEditText givenNameEditText = rootView.findViewById(id);
      if (givenNameEditText == null) {
        break missingId;
      }

      id = R.id.givenNameLayout;
      TextInputLayout givenNameLayout = rootView.findViewById(id);
      if (givenNameLayout == null) {
        break missingId;
      }

      // Reports a missing done button by its own id, even if the picker views after it are also
      // absent; only the first gap is named.
      id = R.id.itemPickerDoneButton;
      Button itemPickerDoneButton = rootView.findViewById(id);
      if (itemPickerDoneButton == null) {
        break missingId;
      }

      id = R.id.itemPickerHeaderLayout;
      RelativeLayout itemPickerHeaderLayout = rootView.findViewById(id);
      if (itemPickerHeaderLayout == null) {
        break missingId;
      }

      id = R.id.itemPickerTitleTextView;
      MaterialTextView itemPickerTitleTextView = rootView.findViewById(id);
      if (itemPickerTitleTextView == null) {
        break missingId;
      }

      // The wheel and its container are separate required views; a layout that keeps one and drops
      // the other still fails here or at the next check.
      id = R.id.itemPickerWheel;
      WheelPicker itemPickerWheel = rootView.findViewById(id);
      if (itemPickerWheel == null) {
        break missingId;
      }

      id = R.id.itemPickerWheelContainerLayout;
      LinearLayout itemPickerWheelContainerLayout = rootView.findViewById(id);
      if (itemPickerWheelContainerLayout == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.maleCheckBox;
      MaterialCheckBox maleCheckBox = rootView.findViewById(id);
      if (maleCheckBox == null) {
        break missingId;
      }

      id = R.id.pageTitleTextView;
      MaterialTextView pageTitleTextView = rootView.findViewById(id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      id = R.id.postcodeEditText;
      TextInputEditText postcodeEditText = rootView.findViewById(id);
      if (postcodeEditText == null) {
        break missingId;
      }

      id = R.id.postcodeLayout;
      TextInputLayout postcodeLayout = rootView.findViewById(id);
      if (postcodeLayout == null) {
        break missingId;
      }

      id = R.id.relationshipEditText;
      TextInputEditText relationshipEditText = rootView.findViewById(id);
      if (relationshipEditText == null) {
        break missingId;
      }

      id = R.id.relationshipLayout;
      TextInputLayout relationshipLayout = rootView.findViewById(id);
      if (relationshipLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      CircularProgressButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // The id is scrollView while the field is scrollViewContainer; FragmentBeneficiariesBinding
      // looks up the same id name, and each binding resolves it only under its own root.
      id = R.id.scrollView;
      ScrollView scrollViewContainer = rootView.findViewById(id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      id = R.id.searchImageView;
      AppCompatImageView searchImageView = rootView.findViewById(id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.stateEditText;
      TextInputEditText stateEditText = rootView.findViewById(id);
      if (stateEditText == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      TextInputLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.statePostcodeLayout;
      LinearLayout statePostcodeLayout = rootView.findViewById(id);
      if (statePostcodeLayout == null) {
        break missingId;
      }

      id = R.id.suburbEditText;
      TextInputEditText suburbEditText = rootView.findViewById(id);
      if (suburbEditText == null) {
        break missingId;
      }

      id = R.id.suburbLayout;
      TextInputLayout suburbLayout = rootView.findViewById(id);
      if (suburbLayout == null) {
        break missingId;
      }

      id = R.id.surnameEditText;
      TextInputEditText surnameEditText = rootView.findViewById(id);
      if (surnameEditText == null) {
        break missingId;
      }

      id = R.id.surnameLayout;
      TextInputLayout surnameLayout = rootView.findViewById(id);
      if (surnameLayout == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      TextInputEditText titleEditText = rootView.findViewById(id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TextInputLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeeded. rootView must itself be a RelativeLayout or
      // this cast throws ClassCastException. Arguments follow the constructor's parameter order,
      // so a new view must be added in the same position in both.
      return new FragmentBeneficiaryEditInfoBinding((RelativeLayout) rootView,
          addressHeaderTextView, addressLine1EditText, addressLine1Layout, addressLine2EditText,
          addressLine2Layout, beneficiariesDisclaimerTextView, countryEditText, countryLayout,
          dobEditText, dobLayout, femaleCheckBox, femaleTextView, footerButtonLayout,
          genderTextView, givenNameEditText, givenNameLayout, itemPickerDoneButton,
          itemPickerHeaderLayout, itemPickerTitleTextView, itemPickerWheel,
          itemPickerWheelContainerLayout, line4, maleCheckBox, pageTitleTextView, postcodeEditText,
          postcodeLayout, relationshipEditText, relationshipLayout, saveButton, scrollViewContainer,
          searchImageView, stateEditText, stateLayout, statePostcodeLayout, suburbEditText,
          suburbLayout, surnameEditText, surnameLayout, titleEditText, titleLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the id name, thrown for the first missing view in the lookup
    // order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static FragmentBeneficiaryEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}

/*
 * Binds the fragment_pin_auth layout, holding nine views found under its RelativeLayout root:
 * MaterialTextViews, MaterialButtons, a LinearLayout, the custom PinEditText and a
 * CircularProgressButton. Both inflate overloads create the tree and end in bind. bind checks the
 * ids in a fixed order and throws a NullPointerException naming the first view it cannot find. The
 * constructor is private, so every instance comes from bind with all nine lookups having
 * succeeded.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;
import rest.com.rest.views.PinEditText;

public final class FragmentPinAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView pinAuthDetails;

  @NonNull
  public final MaterialButton pinAuthEdit;

  @NonNull
  public final LinearLayout pinAuthHelp;

  /**
   * Looked up with the declared type PinEditText. findViewById casts its result to the target
   * type, so a view with this id of another type throws ClassCastException in bind.
   */
  @NonNull
  public final PinEditText pinAuthNumbers;

  @NonNull
  public final MaterialButton pinAuthResentPin;

  @NonNull
  public final CircularProgressButton pinAuthSubmit;

  @NonNull
  public final MaterialTextView pinAuthTitle;

  @NonNull
  public final MaterialTextView pinAuthWarning;

  @NonNull
  public final MaterialTextView pinAuthWeCanHelp;

  private FragmentPinAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView pinAuthDetails, @NonNull MaterialButton pinAuthEdit,
      @NonNull LinearLayout pinAuthHelp, @NonNull PinEditText pinAuthNumbers,
      @NonNull MaterialButton pinAuthResentPin, @NonNull CircularProgressButton pinAuthSubmit,
      @NonNull MaterialTextView pinAuthTitle, @NonNull MaterialTextView pinAuthWarning,
      @NonNull MaterialTextView pinAuthWeCanHelp) {
    this.rootView = rootView;
    this.pinAuthDetails = pinAuthDetails;
    this.pinAuthEdit = pinAuthEdit;
    this.pinAuthHelp = pinAuthHelp;
    this.pinAuthNumbers = pinAuthNumbers;
    this.pinAuthResentPin = pinAuthResentPin;
    this.pinAuthSubmit = pinAuthSubmit;
    this.pinAuthTitle = pinAuthTitle;
    this.pinAuthWarning = pinAuthWarning;
    this.pinAuthWeCanHelp = pinAuthWeCanHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the parent, if given, only shapes the root's layout
    // params. The addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pin_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so when a view is missing the exception comes after the root was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPinAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup. For example, if pin_auth_numbers is absent, the first
    // three checks pass, id becomes R.id.pin_auth_numbers, and the break leaves with that value.
    missingId: {
      id = R.id.pin_auth_details;
      MaterialTextView pinAuthDetails = rootView.findViewById(id);
      if (pinAuthDetails == null) {
        break missingId;
      }

      id = R.id.pin_auth_edit;
      MaterialButton pinAuthEdit = rootView.findViewById(id);
      if (pinAuthEdit == null) {
        break missingId;
      }

      id = R.id.pin_auth_help;
      LinearLayout pinAuthHelp = rootView.findViewById(id);
      if (pinAuthHelp == null) {
        break missingId;
      }

      id = R.id.pin_auth_numbers;
      PinEditText pinAuthNumbers = rootView.findViewById(id);
      if (pinAuthNumbers == null) {
        break missingId;
      }

      id = R.id.pin_auth_resent_pin;
      MaterialButton pinAuthResentPin = rootView.findViewById(id);
      if (pinAuthResentPin == null) {
        break missingId;
      }

      id = R.id.pin_auth_submit;
      CircularProgressButton pinAuthSubmit = rootView.findViewById(id);
      if (pinAuthSubmit == null) {
        break missingId;
      }

      id = R.id.pin_auth_title;
      MaterialTextView pinAuthTitle = rootView.findViewById(id);
      if (pinAuthTitle == null) {
        break missingId;
      }

      id = R.id.pin_auth_warning;
      MaterialTextView pinAuthWarning = rootView.findViewById(id);
      if (pinAuthWarning == null) {
        break missingId;
      }

      id = R.id.pin_auth_we_can_help;
      MaterialTextView pinAuthWeCanHelp = rootView.findViewById(id);
      if (pinAuthWeCanHelp == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied to the root only here, after all nine views were found.
      return new FragmentPinAuthBinding((RelativeLayout) rootView, pinAuthDetails, pinAuthEdit,
          pinAuthHelp, pinAuthNumbers, pinAuthResentPin, pinAuthSubmit, pinAuthTitle,
          pinAuthWarning, pinAuthWeCanHelp);
    }
    // Converts the held id to its package:id/entry name and appends it to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds or wraps item_gender_options, a ConstraintLayout holding a label, a RadioGroup and two
 * MaterialRadioButtons. inflate creates the tree and hands it to bind, which resolves the four
 * children in a fixed order before calling the private constructor. The group and the buttons are
 * separate fields, so a caller can read the group's checked ID or work with a single button
 * directly. No checked state or listener is set here, leaving the initial selection to the caller.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemGenderOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView genderOptionsLabel;

  @NonNull
  public final RadioGroup genderRadioGroup;

  /**
   * Found by findViewById on the root, which searches every descendant, so this lookup does not
   * depend on whether the button sits inside genderRadioGroup.
   */
  @NonNull
  public final MaterialRadioButton radioBtnFemale;

  @NonNull
  public final MaterialRadioButton radioBtnMale;

  private ItemGenderOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView genderOptionsLabel, @NonNull RadioGroup genderRadioGroup,
      @NonNull MaterialRadioButton radioBtnFemale, @NonNull MaterialRadioButton radioBtnMale) {
    this.rootView = rootView;
    this.genderOptionsLabel = genderOptionsLabel;
    this.genderRadioGroup = genderRadioGroup;
    this.radioBtnFemale = radioBtnFemale;
    this.radioBtnMale = radioBtnMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenderOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenderOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attachToRoot stays false; addView below attaches on
    // request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gender_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenderOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Order is genderOptionsLabel, genderRadioGroup, radioBtnFemale, radioBtnMale; with both
    // buttons absent, the message names radioBtnFemale.
    missingId: {
      id = R.id.genderOptionsLabel;
      MaterialTextView genderOptionsLabel = rootView.findViewById(id);
      if (genderOptionsLabel == null) {
        break missingId;
      }

      id = R.id.genderRadioGroup;
      RadioGroup genderRadioGroup = rootView.findViewById(id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      id = R.id.radioBtnFemale;
      MaterialRadioButton radioBtnFemale = rootView.findViewById(id);
      if (radioBtnFemale == null) {
        break missingId;
      }

      id = R.id.radioBtnMale;
      MaterialRadioButton radioBtnMale = rootView.findViewById(id);
      if (radioBtnMale == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all four lookups, so a root of another type throws
      // ClassCastException rather than the missing-view message.
      return new ItemGenderOptionsBinding((ConstraintLayout) rootView, genderOptionsLabel,
          genderRadioGroup, radioBtnFemale, radioBtnMale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a radio group and three radio buttons found under a FrameLayout root
 * inflated from layout_medicare_color_bottom_sheet. inflate builds the tree and delegates to bind.
 * bind finds each child by ID and throws naming the first absent one; otherwise it casts the root
 * and returns the binding.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class LayoutMedicareColorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton blueButton;

  @NonNull
  public final RadioGroup colorRadioGroup;

  @NonNull
  public final RadioButton greenButton;

  @NonNull
  public final RadioButton yellowButton;

  private LayoutMedicareColorBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton blueButton, @NonNull RadioGroup colorRadioGroup,
      @NonNull RadioButton greenButton, @NonNull RadioButton yellowButton) {
    this.rootView = rootView;
    this.blueButton = blueButton;
    this.colorRadioGroup = colorRadioGroup;
    this.greenButton = greenButton;
    this.yellowButton = yellowButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedicareColorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent only for layout params.
    // Attaching is then done by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_medicare_color_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedicareColorBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical ID order, not nesting order, so the group is checked second. A
      // layout missing both the blue button and the group reports the blue button's ID.
      id = R.id.medicareBlueBtn;
      RadioButton blueButton = rootView.findViewById(id);
      if (blueButton == null) {
        break missingId;
      }

      id = R.id.medicareColorRadioGroup;
      RadioGroup colorRadioGroup = rootView.findViewById(id);
      if (colorRadioGroup == null) {
        break missingId;
      }

      id = R.id.medicareGreenBtn;
      RadioButton greenButton = rootView.findViewById(id);
      if (greenButton == null) {
        break missingId;
      }

      id = R.id.medicareYellowBtn;
      RadioButton yellowButton = rootView.findViewById(id);
      if (yellowButton == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; any other root type throws
      // ClassCastException after all four lookups have passed.
      return new LayoutMedicareColorBottomSheetBinding((FrameLayout) rootView, blueButton,
          colorRadioGroup, greenButton, yellowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMedicareColorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }
}

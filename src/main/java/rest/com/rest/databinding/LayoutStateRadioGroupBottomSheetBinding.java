/*
 * Gives typed access to eight radio buttons and a radio group under a FrameLayout root inflated
 * from layout_state_radio_group_bottom_sheet. inflate builds the tree and hands its root to bind.
 * bind checks nine IDs in order and breaks out at the first absent view to throw a
 * NullPointerException that names it; otherwise it casts the root and returns the binding.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class LayoutStateRadioGroupBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatRadioButton actButton;

  @NonNull
  public final AppCompatRadioButton nswButton;

  @NonNull
  public final AppCompatRadioButton ntButton;

  @NonNull
  public final AppCompatRadioButton qldButton;

  @NonNull
  public final AppCompatRadioButton saButton;

  @NonNull
  public final AppCompatRadioButton tasButton;

  @NonNull
  public final AppCompatRadioButton vicButton;

  @NonNull
  public final AppCompatRadioButton waButton;

  @NonNull
  public final RadioGroup statesRadioGroup;

  private LayoutStateRadioGroupBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatRadioButton actButton, @NonNull AppCompatRadioButton nswButton,
      @NonNull AppCompatRadioButton ntButton, @NonNull AppCompatRadioButton qldButton,
      @NonNull AppCompatRadioButton saButton, @NonNull AppCompatRadioButton tasButton,
      @NonNull AppCompatRadioButton vicButton, @NonNull AppCompatRadioButton waButton,
      @NonNull RadioGroup statesRadioGroup) {
    this.rootView = rootView;
    this.actButton = actButton;
    this.nswButton = nswButton;
    this.ntButton = ntButton;
    this.qldButton = qldButton;
    this.saButton = saButton;
    this.tasButton = tasButton;
    this.vicButton = vicButton;
    this.waButton = waButton;
    this.statesRadioGroup = statesRadioGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateRadioGroupBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, since attach is false. When attachToParent
    // is true, addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_state_radio_group_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateRadioGroupBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The buttons are looked up before their group because IDs are checked in alphabetical
      // order. With the group and one button both missing, the button's ID is reported because it
      // is checked first.
      id = R.id.btnACT;
      AppCompatRadioButton actButton = rootView.findViewById(id);
      if (actButton == null) {
        break missingId;
      }

      id = R.id.btnNSW;
      AppCompatRadioButton nswButton = rootView.findViewById(id);
      if (nswButton == null) {
        break missingId;
      }

      id = R.id.btnNT;
      AppCompatRadioButton ntButton = rootView.findViewById(id);
      if (ntButton == null) {
        break missingId;
      }

      id = R.id.btnQLD;
      AppCompatRadioButton qldButton = rootView.findViewById(id);
      if (qldButton == null) {
        break missingId;
      }

      id = R.id.btnSA;
      AppCompatRadioButton saButton = rootView.findViewById(id);
      if (saButton == null) {
        break missingId;
      }

      id = R.id.btnTAS;
      AppCompatRadioButton tasButton = rootView.findViewById(id);
      if (tasButton == null) {
        break missingId;
      }

      id = R.id.btnVIC;
      AppCompatRadioButton vicButton = rootView.findViewById(id);
      if (vicButton == null) {
        break missingId;
      }

      id = R.id.btnWA;
      AppCompatRadioButton waButton = rootView.findViewById(id);
      if (waButton == null) {
        break missingId;
      }

      // The group is the ninth and last lookup, so its absence is reported only after all eight
      // buttons were found.
      id = R.id.statesRadioGroup;
      RadioGroup statesRadioGroup = rootView.findViewById(id);
      if (statesRadioGroup == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException after every
      // lookup has succeeded.
      return new LayoutStateRadioGroupBottomSheetBinding((FrameLayout) rootView, actButton,
          nswButton, ntButton, qldButton, saButton, tasButton, vicButton, waButton,
          statesRadioGroup);
    }
    // Reached only through a break, so id holds the ID of the view that was null, and
    // getResourceName formats it as a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutStateRadioGroupBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }
}

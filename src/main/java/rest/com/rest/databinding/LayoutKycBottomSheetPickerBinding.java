/*
 * Holds typed references to a header view and a frame container found inside a LinearLayoutCompat
 * root, so callers reach them without repeated lookups. The inflate overloads build the view tree
 * from layout_kyc_bottom_sheet_picker and pass its root to bind. bind looks up each required child
 * by ID and either returns a filled binding or throws, naming the first ID it could not find.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;
import rest.com.rest.views.BottomSheetHeaderView;

public final class LayoutKycBottomSheetPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BottomSheetHeaderView bottomSheetHeader;

  @NonNull
  public final FrameLayout pickerContainer;

  private LayoutKycBottomSheetPickerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BottomSheetHeaderView bottomSheetHeader, @NonNull FrameLayout pickerContainer) {
    this.rootView = rootView;
    this.bottomSheetHeader = bottomSheetHeader;
    this.pickerContainer = pickerContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKycBottomSheetPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because the third argument is false, so parent only supplies
    // layout params and the attach step is done explicitly below. With attachToParent true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_kyc_bottom_sheet_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKycBottomSheetPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the ID that
    // failed. Checks run in field order, so if both children are missing, the header's ID is
    // reported.
    missingId: {
      id = R.id.bottomSheetHeader;
      BottomSheetHeaderView bottomSheetHeader = rootView.findViewById(id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.pickerContainer;
      FrameLayout pickerContainer = rootView.findViewById(id);
      if (pickerContainer == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayoutCompat; any other root type throws
      // ClassCastException after both lookups have passed.
      return new LayoutKycBottomSheetPickerBinding((LinearLayoutCompat) rootView, bottomSheetHeader,
          pickerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutKycBottomSheetPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}

/*
 * Holds typed references to the title, the cancel text and the close button of a bottom sheet
 * header, taken from a view tree that already exists. Only bind is offered, so the caller must
 * inflate or include the header itself and pass in its root. The root is kept uncast as a plain
 * View, so any container type is accepted.
 */
package rest.com.rest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ViewBottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView bottomSheetTitleTextView;

  @NonNull
  public final MaterialTextView cancelTextView;

  @NonNull
  public final AppCompatImageButton closeButton;

  private ViewBottomSheetHeaderBinding(@NonNull View rootView,
      @NonNull MaterialTextView bottomSheetTitleTextView, @NonNull MaterialTextView cancelTextView,
      @NonNull AppCompatImageButton closeButton) {
    this.rootView = rootView;
    this.bottomSheetTitleTextView = bottomSheetTitleTextView;
    this.cancelTextView = cancelTextView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view, so the exception names only
      // that one. For example, a tree lacking both cancelTextView and closeBtn reports
      // cancelTextView.
      MaterialTextView bottomSheetTitleTextView = rootView.findViewById(R.id.bottomSheetTitle);
      if (bottomSheetTitleTextView == null) {
        id = R.id.bottomSheetTitle;
        break missingId;
      }
      MaterialTextView cancelTextView = rootView.findViewById(R.id.cancelTextView);
      if (cancelTextView == null) {
        id = R.id.cancelTextView;
        break missingId;
      }
      AppCompatImageButton closeButton = rootView.findViewById(R.id.closeBtn);
      if (closeButton == null) {
        id = R.id.closeBtn;
        break missingId;
      }
      return new ViewBottomSheetHeaderBinding(rootView, bottomSheetTitleTextView, cancelTextView,
          closeButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

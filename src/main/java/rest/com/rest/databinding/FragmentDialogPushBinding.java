/*
 * Binds a fragment_dialog_push tree with a LinearLayout root to typed fields for a header, a
 * caption, a logo, an action button and a FrameLayout used as the close control. inflate and bind
 * share one path: inflate produces the view tree and bind resolves five children by ID. If any
 * child is missing, bind throws naming that ID. It casts the root only after all five are found.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class FragmentDialogPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView captionTextView;

  /**
   * Filled from the ID closeBtn, not closeButton, so the layout must keep a FrameLayout with ID
   * closeBtn for this field to bind.
   */
  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final MaterialTextView headerTextView;

  @NonNull
  public final ImageView logo;

  private FragmentDialogPushBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView captionTextView,
      @NonNull FrameLayout closeButton, @NonNull MaterialTextView headerTextView,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.captionTextView = captionTextView;
    this.closeButton = closeButton;
    this.headerTextView = headerTextView;
    this.logo = logo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the layout's root is returned and only LayoutParams come from a
    // non-null parent. The addView below then attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up actionButton, captionTextView, closeBtn, headerTextView and logo in that order. The
   * first null ends the block, and later IDs are then not checked.
   */
  @NonNull
  public static FragmentDialogPushBinding bind(@NonNull View rootView) {
    // Remembers the ID of the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = (MaterialButton) rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.captionTextView;
      MaterialTextView captionTextView = (MaterialTextView) rootView.findViewById(id);
      if (captionTextView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      FrameLayout closeButton = (FrameLayout) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      MaterialTextView headerTextView = (MaterialTextView) rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups, so a non-LinearLayout root throws
      // ClassCastException here, not the missing-view error.
      return new FragmentDialogPushBinding((LinearLayout) rootView, actionButton, captionTextView,
          closeButton, headerTextView, logo);
    }
    // The name is the resource ID's, so a missing close view is reported as ending in
    // :id/closeBtn, not closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the toolbar layout, a RelativeLayout holding two images, a header text and a shadow view.
 * It is used on its own through inflate, and also nested inside other bindings that pass an
 * already-found toolbar view to bind. bind checks the four IDs in order and throws, naming the
 * first one missing.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView crossImage;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View shadowView;

  private LayoutToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView crossImage, @NonNull TextView headerText, @NonNull View shadowView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.crossImage = crossImage;
    this.headerText = headerText;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false on inflation; the parent only gives layout params. addView attaches
    // when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the view that was null; the back
      // image is checked first.
      id = R.id.image_view_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.image_view_cross;
      ImageView crossImage = rootView.findViewById(id);
      if (crossImage == null) {
        break missingId;
      }

      id = R.id.text_view_header;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      // shadowView is typed as a plain View, so any view class carrying this ID satisfies the
      // lookup.
      View shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      // Nested callers pass their own child here, so that child must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new LayoutToolbarBinding((RelativeLayout) rootView, backImage, crossImage, headerText,
          shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }
}

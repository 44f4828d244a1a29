/*
 * Wraps an existing view and exposes its arrow ImageView, found by ID in bind. With no inflate
 * methods, the caller supplies the view, and the root stays typed as View without a cast.
 */
package rest.com.rest.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class LayoutTooltipViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowImage;

  private LayoutTooltipViewBinding(@NonNull View rootView, @NonNull ImageView arrowImage) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTooltipViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the arrow is missing, the break leads to an exception naming this ID.
      id = R.id.arrow;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      return new LayoutTooltipViewBinding(rootView, arrowImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

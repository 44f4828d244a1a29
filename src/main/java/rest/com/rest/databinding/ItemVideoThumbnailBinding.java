/*
 * Wraps the inflated item_video_thumbnail layout, a LinearLayout root with a description text, a
 * thumbnail image and a title text, as typed fields. Both inflate overloads end in bind, and bind
 * can also take a view inflated elsewhere. If any lookup fails, bind throws and names the first
 * child it could not find, so a returned binding has every field set.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemVideoThumbnailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView descriptionTextView;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final MaterialTextView titleTextView;

  private ItemVideoThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView descriptionTextView, @NonNull ImageView thumbnailImageView,
      @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new root instead of the parent, while parent
    // can still supply layout params. Attaching is done by hand next, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_video_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of the block leaves id on the first child
    // that was not found.
    missingId: {
      id = R.id.video_description;
      MaterialTextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView thumbnailImageView = rootView.findViewById(id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      MaterialTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemVideoThumbnailBinding((LinearLayout) rootView, descriptionTextView,
          thumbnailImageView, titleTextView);
    }
    // The resource name has the form "package:id/video_description" when the description view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

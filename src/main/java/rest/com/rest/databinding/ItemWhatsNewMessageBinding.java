/*
 * Collects the icon, subtitle and title views of the item_whats_new_message card so callers can
 * fill them directly. Inflation goes through inflate and then bind, and bind also accepts a card
 * inflated by other means. Lookups run icon, subtitle, title, and the first one that comes back
 * null ends the block, so only that id is reported in the exception.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemWhatsNewMessageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView iconImageView;

  /**
   * Declared as a plain TextView while the title is a MaterialTextView; findViewById returns the
   * declared type of the local it is assigned to.
   */
  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final MaterialTextView titleTextView;

  private ItemWhatsNewMessageBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView iconImageView, @NonNull TextView subTitleTextView,
      @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatsNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatsNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_whats_new_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatsNewMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconImageView;
      // findViewById searches rootView and all of its descendants, so the icon may be nested at
      // any depth.
      ShapeableImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = rootView.findViewById(id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point. The root cast expects the layout's top
      // element to be a MaterialCardView.
      return new ItemWhatsNewMessageBinding((MaterialCardView) rootView, iconImageView,
          subTitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

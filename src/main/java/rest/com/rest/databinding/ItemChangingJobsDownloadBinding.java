/*
 * Binds the item_changing_jobs_download layout, whose root is a MaterialCardView. Its required
 * children are two ImageViews, a nested MaterialCardView and a MaterialTextView. Both inflate
 * overloads pass the new view to bind, which checks the children in order and throws
 * NullPointerException naming the first ID that is missing.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemChangingJobsDownloadBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView icon;

  /**
   * This is a second MaterialCardView, distinct from the root. It is found by the ID
   * iconBackground, not taken from the root.
   */
  @NonNull
  public final MaterialCardView iconBackground;

  @NonNull
  public final MaterialTextView titleText;

  private ItemChangingJobsDownloadBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrow, @NonNull ImageView icon,
      @NonNull MaterialCardView iconBackground, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.iconBackground = iconBackground;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangingJobsDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangingJobsDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Attaching is done by addView below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_changing_jobs_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangingJobsDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is arrow, icon, iconBackground, titleTextView. If icon and titleTextView
      // are both absent, the message names icon because it is checked first.
      id = R.id.arrow;
      ImageView arrow = (ImageView) rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      MaterialCardView iconBackground = (MaterialCardView) rootView.findViewById(id);
      if (iconBackground == null) {
        break missingId;
      }

      // The field titleText is filled from the ID titleTextView. The field and ID names differ, so
      // the layout must keep that ID for bind to succeed.
      id = R.id.titleTextView;
      MaterialTextView titleText = (MaterialTextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // All four children have passed their null checks at this point. The root cast to
      // MaterialCardView throws ClassCastException when the layout's root has another type.
      return new ItemChangingJobsDownloadBinding((MaterialCardView) rootView, arrow, icon,
          iconBackground, titleText);
    }
    // This line is reached only by a break. It reports the resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

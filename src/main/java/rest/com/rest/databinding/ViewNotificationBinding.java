/*
 * Binds a notification icon layout: a RelativeLayout root holding an ImageView and a TextView
 * named newBadge. inflate builds R.layout.view_notification and passes it to bind, which resolves
 * iconImage and then newBadge, and throws a NullPointerException naming the first id it cannot
 * find. Callers use the fields and attach the view through getRoot.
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

public final class ViewNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView newBadge;

  private ViewNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView newBadge) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.newBadge = newBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps bind working on the layout
    // root rather than on the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // Checked only after iconImage was found, so a message naming newBadge means the icon
      // exists.
      id = R.id.newBadge;
      TextView newBadge = rootView.findViewById(id);
      if (newBadge == null) {
        break missingId;
      }

      // Throws ClassCastException if the root isn't a RelativeLayout.
      return new ViewNotificationBinding((RelativeLayout) rootView, iconImage, newBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a menu row layout: a RelativeLayout root with an icon ImageView and a TextView for the
 * item text. Either inflate overload builds R.layout.view_menu_item and calls bind, which finds
 * both children by id and throws a NullPointerException naming the first one that is absent.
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

public final class ViewMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewMenuIcon;

  @NonNull
  public final TextView textViewMenuItemText;

  private ViewMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewMenuIcon, @NonNull TextView textViewMenuItemText) {
    this.rootView = rootView;
    this.imageViewMenuIcon = imageViewMenuIcon;
    this.textViewMenuItemText = textViewMenuItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and addView does the attaching so the returned root
    // stays the row. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The icon is looked up first, so if both children are missing the message names
      // image_view_menu_icon.
      id = R.id.image_view_menu_icon;
      ImageView imageViewMenuIcon = rootView.findViewById(id);
      if (imageViewMenuIcon == null) {
        break missingId;
      }

      id = R.id.text_view_menu_item_text;
      TextView textViewMenuItemText = rootView.findViewById(id);
      if (textViewMenuItemText == null) {
        break missingId;
      }

      // The cast requires the row root to be a RelativeLayout.
      return new ViewMenuItemBinding((RelativeLayout) rootView, imageViewMenuIcon,
          textViewMenuItemText);
    }
    // getResourceName expands the int id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

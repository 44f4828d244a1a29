/*
 * Binds the item_benefits_featured layout. The LinearLayout root is exposed twice, as the private
 * root and the public container, along with one ImageView found by ID. inflate builds the view and
 * passes it to bind, which throws NullPointerException naming the image ID when that view is
 * absent.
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

import rest.com.rest.R;

public final class ItemBenefitsFeaturedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView image;

  /**
   * The parameter order is rootView, image, container, which differs from the field order. bind
   * passes the same LinearLayout for rootView and container.
   */
  private ItemBenefitsFeaturedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitsFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitsFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_benefits_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitsFeaturedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.benefit_featured_image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // container is the root itself, not a looked-up child, so it needs no null check. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemBenefitsFeaturedBinding(container, image, container);
    }
    // This line is reached only through the break. id still holds benefit_featured_image at that
    // point, and getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

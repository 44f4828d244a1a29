/*
 * Builds or wraps item_getting_started_card, a MaterialCardView holding an arrow image and two
 * included sections. Each section is found by ID and wrapped by the matching binding class's own
 * bind. So one call here checks every view across all three layouts and gives nested bindings in
 * place of raw views. A failure at any level ends the whole bind with an exception.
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

import rest.com.rest.R;

public final class ItemGettingStartedCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the nested binding rather than the raw view, so its children are reached as
   * listLayout.someField and the section's root through listLayout.getRoot().
   */
  @NonNull
  public final ItemGettingStartedListBinding listLayout;

  @NonNull
  public final ItemGettingStartedStatusBinding statusLayout;

  @NonNull
  public final ImageView upArrowImageView;

  private ItemGettingStartedCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ItemGettingStartedListBinding listLayout,
      @NonNull ItemGettingStartedStatusBinding statusLayout,
      @NonNull ImageView upArrowImageView) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.statusLayout = statusLayout;
    this.upArrowImageView = upArrowImageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGettingStartedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGettingStartedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_getting_started_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGettingStartedCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.listLayout;
      View listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }
      // The nested bind checks its own children and throws its own exception, so a list section
      // missing a child fails here before statusLayout is even looked up.
      ItemGettingStartedListBinding binding_listLayout = ItemGettingStartedListBinding.bind(listLayout);

      id = R.id.statusLayout;
      View statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }
      // Same check one level down: a fault inside the status section is reported with that
      // section's child ID, not with statusLayout.
      ItemGettingStartedStatusBinding binding_statusLayout = ItemGettingStartedStatusBinding.bind(statusLayout);

      id = R.id.upArrowImageView;
      ImageView upArrowImageView = rootView.findViewById(id);
      if (upArrowImageView == null) {
        break missingId;
      }

      // The MaterialCardView cast runs last, after both nested bindings were built.
      return new ItemGettingStartedCardBinding((MaterialCardView) rootView, binding_listLayout,
          binding_statusLayout, upArrowImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

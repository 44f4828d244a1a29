/*
 * Wraps an inflated item_super_search_cell layout whose root is a MaterialCardView. It gives typed
 * access to that card and to a nested child with id cell, which gets its own SuperFundCellBinding.
 * Both inflate overloads end in bind, which finds the child, binds it and builds the instance, or
 * throws naming the missing id.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import rest.com.rest.R;

public final class ItemSuperSearchCellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final SuperFundCellBinding cell;

  @NonNull
  public final MaterialCardView cardView;

  private ItemSuperSearchCellBinding(@NonNull MaterialCardView root, @NonNull SuperFundCellBinding cell,
      @NonNull MaterialCardView cardView) {
    this.root = root;
    this.cell = cell;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSuperSearchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root rather than the parent, and the
    // parent only contributes layout params. The addView below does the attaching when it is
    // requested.
    View root = inflater.inflate(R.layout.item_super_search_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperSearchCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperSearchCellBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      View cell;
      id = R.id.cell;
      cell = rootView.findViewById(id);
      if (cell == null) {
        break missingId;
      }
      SuperFundCellBinding binding_cell = SuperFundCellBinding.bind(cell);

      // cardView is the root itself, so root and cardView refer to one view.
      MaterialCardView cardView = (MaterialCardView) rootView;

      return new ItemSuperSearchCellBinding((MaterialCardView) rootView, binding_cell, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

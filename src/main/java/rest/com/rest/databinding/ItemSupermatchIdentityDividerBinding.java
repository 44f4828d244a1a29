/*
 * Binds the item_supermatch_identity_divider layout, a bare FrameLayout with no exposed children;
 * the binding holds only that root.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ItemSupermatchIdentityDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private ItemSupermatchIdentityDividerBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSupermatchIdentityDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_supermatch_identity_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupermatchIdentityDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupermatchIdentityDividerBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before the cast. A root
    // that is not a FrameLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSupermatchIdentityDividerBinding((FrameLayout) rootView);
  }
}

/*
 * Binds the item_supermatch_identity_link_to_manual_address layout, whose only view is a
 * MaterialTextView exposed as both root and link. The inflate overloads create it and optionally
 * add it to the parent. bind then checks it for null and casts it, with no child lookup.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemSupermatchIdentityLinkToManualAddressBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView root;

  @NonNull
  public final MaterialTextView link;

  private ItemSupermatchIdentityLinkToManualAddressBinding(@NonNull MaterialTextView root,
      @NonNull MaterialTextView link) {
    this.root = root;
    this.link = link;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSupermatchIdentityLinkToManualAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the MaterialTextView itself and not the
    // parent, which keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.item_supermatch_identity_link_to_manual_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupermatchIdentityLinkToManualAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupermatchIdentityLinkToManualAddressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // link is the root itself.
    MaterialTextView link = (MaterialTextView) rootView;

    return new ItemSupermatchIdentityLinkToManualAddressBinding((MaterialTextView) rootView, link);
  }
}

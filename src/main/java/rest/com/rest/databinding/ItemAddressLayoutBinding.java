/*
 * Wraps the item_address_layout layout, a single MaterialTextView with no children. bind checks
 * for null, casts the root, and stores that view in both the root field and the public address
 * field, so no ID lookup can fail.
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

public final class ItemAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView address;

  private ItemAddressLayoutBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView address) {
    this.rootView = rootView;
    this.address = address;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressLayoutBinding bind(@NonNull View rootView) {
    // A null view is reported here by parameter name rather than producing a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // address and getRoot return the same object; any other root type throws ClassCastException.
    MaterialTextView address = (MaterialTextView) rootView;

    return new ItemAddressLayoutBinding((MaterialTextView) rootView, address);
  }

  @NonNull
  public static ItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}

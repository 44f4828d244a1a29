/*
 * Wraps the separator layout, which has no named children. The binding holds only the root view,
 * and bind just rejects null.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ItemVerticalSeparatorBinding implements ViewBinding {
  @NonNull
  private final View root;

  private ItemVerticalSeparatorBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemVerticalSeparatorBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the separator's own root, which becomes the binding's only
    // field.
    View view = inflater.inflate(R.layout.item_vertical_separator, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemVerticalSeparatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view type is accepted as the root, since no cast or lookup is made.
    return new ItemVerticalSeparatorBinding(rootView);
  }

  @NonNull
  public static ItemVerticalSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }
}

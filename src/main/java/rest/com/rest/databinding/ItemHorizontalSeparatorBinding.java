/*
 * Binds item_horizontal_separator, whose root is the whole item and is exposed as a plain View
 * with no children bound.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ItemHorizontalSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemHorizontalSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null if attachToParent is true, because the view is added with
   * parent.addView.
   */
  @NonNull
  public static ItemHorizontalSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_horizontal_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalSeparatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View type is accepted as root, so no cast can fail; only null is rejected above.
    return new ItemHorizontalSeparatorBinding(rootView);
  }

  @NonNull
  public static ItemHorizontalSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}

/*
 * Wraps the item_new_badge layout, whose root is a single TextView, so the binding holds just that
 * root; the menu bindings call its bind on badge views they find by id.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ItemNewBadgeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemNewBadgeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the TextView root itself; attaching happens on
    // the next lines.
    View root = inflater.inflate(R.layout.item_new_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBadgeBinding bind(@NonNull View rootView) {
    // With no child views to look up, the only failure bind checks for is a null root, which it
    // reports under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ItemNewBadgeBinding((TextView) rootView);
  }
}

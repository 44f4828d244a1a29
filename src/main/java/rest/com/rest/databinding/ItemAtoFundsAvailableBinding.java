/*
 * Wraps the item_ato_funds_available layout, whose root is itself a MaterialTextView. The binding
 * exposes no child views, and getRoot returns that text view.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import rest.com.rest.R;

public final class ItemAtoFundsAvailableBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private ItemAtoFundsAvailableBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtoFundsAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtoFundsAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent's layout params but not added to parent. It is added
    // afterwards only when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_ato_funds_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtoFundsAvailableBinding bind(@NonNull View rootView) {
    // No children are looked up, so the only check is for a null root. A null root throws
    // NullPointerException with the message rootView, and a root of another type fails at the cast
    // below.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemAtoFundsAvailableBinding((MaterialTextView) rootView);
  }
}

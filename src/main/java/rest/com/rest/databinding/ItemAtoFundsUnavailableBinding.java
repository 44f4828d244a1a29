/*
 * Wraps the item_ato_funds_unavailable layout, whose single view is a MaterialTextView serving as
 * the root. Both inflate overloads lead to bind, which only checks the root for null and casts it.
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

public final class ItemAtoFundsUnavailableBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private ItemAtoFundsUnavailableBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtoFundsUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtoFundsUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here supplies layout params only. Adding the view to parent is a separate step
    // guarded by attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ato_funds_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtoFundsUnavailableBinding bind(@NonNull View rootView) {
    // Because the root is the only view, a null root is the only missing case. The cast that
    // follows throws ClassCastException when the layout's root is not a MaterialTextView.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemAtoFundsUnavailableBinding((MaterialTextView) rootView);
  }
}

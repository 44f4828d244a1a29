/*
 * Binds item_historical_balance_loading, a layout with a FrameLayout root and no child views
 * exposed, so the binding carries only the root.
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

public final class ItemHistoricalBalanceLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the root is stored; nothing inside it is referenced.
   */
  private ItemHistoricalBalanceLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoricalBalanceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_historical_balance_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoricalBalanceLoadingBinding bind(@NonNull View rootView) {
    // Guards against null at run time, since @NonNull is only an annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is made; the only check is that the root is a FrameLayout, otherwise
    // ClassCastException.
    return new ItemHistoricalBalanceLoadingBinding((FrameLayout) rootView);
  }

  @NonNull
  public static ItemHistoricalBalanceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}

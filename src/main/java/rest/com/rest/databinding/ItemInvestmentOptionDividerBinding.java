/*
 * Wraps the item_investment_option_divider layout, whose root is a FrameLayout with no bound
 * children, so the binding exposes only that root.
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

public final class ItemInvestmentOptionDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemInvestmentOptionDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestmentOptionDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestmentOptionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so this call returns the root rather
    // than the parent; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_investment_option_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestmentOptionDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a FrameLayout, for example when bind is
    // handed the root of another layout.
    return new ItemInvestmentOptionDividerBinding((FrameLayout) rootView);
  }
}

/*
 * Wraps the item_investment_option_empty layout, whose root is a bare Space with no children, so
 * the binding carries only that root view.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ItemInvestmentOptionEmptyBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ItemInvestmentOptionEmptyBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestmentOptionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestmentOptionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_investment_option_empty, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; the
      // single-argument inflate passes false and so never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestmentOptionEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the view is a Space.
    return new ItemInvestmentOptionEmptyBinding((Space) rootView);
  }
}

/*
 * Binds item_historical_balance, made of a RelativeLayout root, a HorizontalScrollView and a
 * LinearLayout. inflate builds the tree and hands it to bind, which requires both IDs before
 * constructing the binding. The class only stores views and adds nothing to them.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ItemHistoricalBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout whose children, if any, are not added by this binding.
   */
  @NonNull
  public final LinearLayout historicalBalanceHolder;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  private ItemHistoricalBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout historicalBalanceHolder,
      @NonNull HorizontalScrollView horizontalScrollView) {
    this.rootView = rootView;
    this.historicalBalanceHolder = historicalBalanceHolder;
    this.horizontalScrollView = horizontalScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since the view is then added with
   * parent.addView.
   */
  @NonNull
  public static ItemHistoricalBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_historical_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoricalBalanceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // historicalBalanceHolder is checked first, so if both views are missing, the error names
    // historicalBalanceHolder.
    missingId: {
      id = R.id.historicalBalanceHolder;
      LinearLayout historicalBalanceHolder = rootView.findViewById(id);
      if (historicalBalanceHolder == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      // Casts to RelativeLayout after both lookups succeed; any other root type throws
      // ClassCastException.
      return new ItemHistoricalBalanceBinding((RelativeLayout) rootView, historicalBalanceHolder,
          horizontalScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No-parent variant: the view is inflated without container layout parameters and is not
   * attached.
   */
  @NonNull
  public static ItemHistoricalBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}

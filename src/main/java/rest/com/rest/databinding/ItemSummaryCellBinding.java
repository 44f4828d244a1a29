/*
 * Binds the item_summary_cell layout, a RelativeLayout root that contains a nested super_fund_cell
 * view. bind finds that child and hands it to SuperFundCellBinding.bind, so the nested layout's
 * own lookups run as part of this one.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ItemSummaryCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a whole child binding, not a view, so its fields give access to the nested layout's
   * views.
   */
  @NonNull
  public final SuperFundCellBinding superFundCell;

  private ItemSummaryCellBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperFundCellBinding superFundCell) {
    this.rootView = rootView;
    this.superFundCell = superFundCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_summary_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.super_fund_cell;
      // Looked up as a plain View because the nested binding's bind does its own casting. Any
      // failure inside that bind propagates from there and does not go through the missing-id path
      // below.
      View superFundCell = rootView.findViewById(id);
      if (superFundCell == null) {
        break missingId;
      }
      SuperFundCellBinding binding_superFundCell = SuperFundCellBinding.bind(superFundCell);

      return new ItemSummaryCellBinding((RelativeLayout) rootView, binding_superFundCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_investment_summary layout, a RelativeLayout root holding a ChartLayout, a divider
 * view, a header MaterialTextView and a RecyclerView. The inflate methods inflate the layout and
 * pass its root to bind, which finds the children in the order chart, divider, header, list and
 * throws naming the first absent ID. The root is exposed twice, through getRoot() and through the
 * rootLayout field, and both refer to the same RelativeLayout.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;
import rest.com.rest.investment.confirmation.chart.ChartLayout;

public final class ItemInvestmentSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChartLayout chartView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView headerTextView;

  /**
   * Holds the same object as rootView, since bind assigns it by casting the root rather than by an
   * ID lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemInvestmentSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull ChartLayout chartView, @NonNull View divider,
      @NonNull MaterialTextView headerTextView, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.divider = divider;
    this.headerTextView = headerTextView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_investment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestmentSummaryBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chartView;
      ChartLayout chartView = rootView.findViewById(id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      MaterialTextView headerTextView = rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }

      // Taken from the root itself, so it cannot be missing and id is not updated before it. A
      // failure here is a ClassCastException, not the missing-view message.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemInvestmentSummaryBinding((RelativeLayout) rootView, chartView, divider,
          headerTextView, rootLayout, recyclerView);
    }
    // Reached only through a break, so id is one of the four looked-up IDs, never one for
    // rootLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

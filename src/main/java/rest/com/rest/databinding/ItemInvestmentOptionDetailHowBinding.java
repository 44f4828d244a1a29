/*
 * Binds the views of the item_investment_option_detail_how layout, a LinearLayout holding a
 * ChartPieView and a RecyclerView, into final fields. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or pass an already-inflated root to bind
 * directly. bind looks up each child by ID in a fixed order and throws, naming the first one not
 * found, so a binding it returns holds non-null views.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;
import rest.com.rest.investment.optiondetails.pie.ChartPieView;

public final class ItemInvestmentOptionDetailHowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChartPieView chartView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemInvestmentOptionDetailHowBinding(@NonNull LinearLayout rootView,
      @NonNull ChartPieView chartView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestmentOptionDetailHowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestmentOptionDetailHowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is left to the addView call below. With attachToParent true, the parent must
    // therefore not be null.
    View root = inflater.inflate(R.layout.item_investment_option_detail_how, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestmentOptionDetailHowBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chartView;
      ChartPieView chartView = rootView.findViewById(id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemInvestmentOptionDetailHowBinding((LinearLayout) rootView, chartView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds four views under a given root: the app's ChartLayout, a LinearLayout for investments, a
 * title TextView and a divider View. Only bind exists, so the root must already be inflated, and a
 * NullPointerException names the first id not found.
 */
package rest.com.rest.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;
import rest.com.rest.investment.confirmation.chart.ChartLayout;

public final class LayoutInvestmentPlanBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * ChartLayout comes from the app's investment confirmation chart package. bind casts the view
   * under chart_view to it.
   */
  @NonNull
  public final ChartLayout chartView;

  @NonNull
  public final LinearLayout layoutInvestments;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Declared as plain View, so bind accepts any view class for view_divider.
   */
  @NonNull
  public final View viewDivider;

  private LayoutInvestmentPlanBinding(@NonNull View rootView, @NonNull ChartLayout chartView,
      @NonNull LinearLayout layoutInvestments, @NonNull TextView textViewTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.layoutInvestments = layoutInvestments;
    this.textViewTitle = textViewTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvestmentPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_view;
      ChartLayout chartView = rootView.findViewById(id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.layout_investments;
      LinearLayout layoutInvestments = rootView.findViewById(id);
      if (layoutInvestments == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new LayoutInvestmentPlanBinding(rootView, chartView, layoutInvestments, textViewTitle,
          viewDivider);
    }
    // For example, with chart_view missing, the first check breaks out with id set to
    // R.id.chart_view, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

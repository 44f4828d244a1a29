package rest.com.rest.investment.confirmation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rest.com.rest.R;
import rest.com.rest.investment.confirmation.chart.ChartLayout;

/**
 * Links InvestmentPlanLayout's chart, title and row container fields to the views with those IDs
 * in a source view, and clears them on unbind.
 */
public final class InvestmentPlanLayout_ViewBinding implements Unbinder {
    private InvestmentPlanLayout target;

    @UiThread
    public InvestmentPlanLayout_ViewBinding(InvestmentPlanLayout target) {
        // The layout serves as its own source, matching ButterKnife.bind(this, this) in its init.
        this(target, target);
    }

    @UiThread
    public InvestmentPlanLayout_ViewBinding(InvestmentPlanLayout target, View source) {
        this.target = target;

        // Lookup throws if an ID is absent or the view has a different class, for example if
        // chart_view is not a ChartLayout.
        target.mChartLayout = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'mChartLayout'", ChartLayout.class);
        target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
        target.mLinearLayoutInvestments = Utils.findRequiredViewAsType(source, R.id.layout_investments, "field 'mLinearLayoutInvestments'", LinearLayout.class);
    }

    @Override public void unbind() {
        InvestmentPlanLayout target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChartLayout = null;
        target.mTextViewTitle = null;
        target.mLinearLayoutInvestments = null;
    }
}

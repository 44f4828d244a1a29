package rest.com.rest.investment.confirmation;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import rest.com.rest.R;
import rest.com.rest.investment.confirmation.chart.ChartLayout;
import rest.com.rest.investment.model.Investment;

/**
 * Draws one investment plan section, new or old: a chart of all the investments, a title and one
 * InvestmentDetailsLayout row per investment. draw can be called again with a different list,
 * because the rows are rebuilt each time.
 */
public final class InvestmentPlanLayout extends RelativeLayout {

    @BindView(R.id.chart_view)
    ChartLayout mChartLayout;

    @BindView(R.id.layout_investments)
    LinearLayout mLinearLayoutInvestments;

    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;

    public InvestmentPlanLayout(Context context) {
        super(context);
        init();
    }

    public InvestmentPlanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InvestmentPlanLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public InvestmentPlanLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Draw the investment details.
     */
    private void drawInvestmentDetails(@NonNull List<Investment> investmentList, boolean isNewInvestment) {
        // Clearing first stops rows from an earlier draw piling up beneath the new ones.
        mLinearLayoutInvestments.removeAllViews();

        for (Investment investment : investmentList) {
            // Each row inflates and binds its own layout in its constructor, so its views exist
            // when draw runs right after it is added.
            InvestmentDetailsLayout investmentDetailsLayout = new InvestmentDetailsLayout(getContext());

            mLinearLayoutInvestments.addView(investmentDetailsLayout);

            investmentDetailsLayout.draw(investment, isNewInvestment);
        }
    }

    private void init() {
        inflate(getContext(), R.layout.layout_investment_plan, this);
        // Binds with this view as both target and source, after the plan layout has been inflated
        // into it.
        ButterKnife.bind(this, this);
    }

    /**
     * Draw the {@link InvestmentPlanLayout}.
     */
    final void draw(@NonNull List<Investment> investmentList, boolean isNewInvestment) {

        // Chart
        int color = isNewInvestment ? getResources().getColor(R.color.white) : getResources().getColor(R.color.grey7);
        // The chart gets white for a new plan and grey7 for an old one, and it receives the same
        // list and flag as the rows below.
        mChartLayout.draw(investmentList, color, isNewInvestment);

        // Title
        int textId = isNewInvestment ? R.string.new_investment : R.string.old_investment;
        // The title resource is chosen by the same flag as the chart colour.
        mTextViewTitle.setText(textId);

        // Investment Details
        drawInvestmentDetails(investmentList, isNewInvestment);
    }
}

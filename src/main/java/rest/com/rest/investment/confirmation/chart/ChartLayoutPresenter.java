package rest.com.rest.investment.confirmation.chart;

import android.graphics.Canvas;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import rest.com.rest.BasePresenter;
import rest.com.rest.investment.model.Investment;
import rest.com.rest.util.InvestmentColors;

/**
 * Works out the arc angles for ChartLayout. It holds its own copy of the investments and which
 * allocation (new or old) to show.
 */
final class ChartLayoutPresenter extends BasePresenter<ChartLayoutPresenter.PresenterView> {

    /**
     * Rotates chart with degree
     */
    private static final float ROTATE_DEGREES = -90f;
    /**
     * Gap in degrees left after every arc, used as a separator line.
     */
    private static final int DEGREE_FOR_LINE = 2;

    private final List<Investment> mInvestmentList = new ArrayList<>();
    private boolean isNew = false;

    /**
     * @return calculated degree for percentage that is needed to be drawn
     */
    protected float calculateAngle(BigDecimal percentage, float degrees) {
        // floatValue() may lose precision. These angles are only used for drawing.
        return percentage.multiply(BigDecimal.valueOf(degrees)).floatValue();
    }

    /**
     * Itt`s decided what is needed and when to draw. All calculation needed are here.
     * So therefore all {@link PresenterView} method calls are here.
     * <b>MUST BE CALLED</b> from {@link android.view.View#onDraw(Canvas)} method to reflect UI changes.
     *
     * @param canvas the canvas on which all is needed to draw
     */
    final void onDraw(@NonNull Canvas canvas) {
        // Example: three items leave 6 degrees for gaps and 354 for arcs. A single item gets the
        // full 360 with no gap. An empty list draws only the inner circle.
        float lineTotalDegree = mInvestmentList.size() * DEGREE_FOR_LINE;
        float availableDegree = 360 - (mInvestmentList.size() == 1 ? 0.0f : lineTotalDegree);
        float arcAnglePosition = 0;

        // Canvas angle 0 points to 3 o'clock. Turning by -90 makes the first arc start at 12
        // o'clock.
        getView().rotate(canvas, ROTATE_DEGREES);

        for (Investment value : mInvestmentList) {

            BigDecimal allocation = isNew ? value.getNewAllocationPercentage() : value.getAllocationPercentage();
            // Color.parseColor throws IllegalArgumentException if the returned string is not a
            // colour it understands.
            int color = Color.parseColor(InvestmentColors.getInvestmentColor(value.getInvestmentOptionId()));

            getView().setArcColor(color);

            // Percent becomes a fraction with 4 decimals. Example: 50.6 gives 0.5060, and 0.5060 ×
            // 354 ≈ 179.1 degrees.
            BigDecimal bigDecimal = allocation.divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP);
            float angle = calculateAngle(bigDecimal, availableDegree);
            getView().drawArc(canvas, arcAnglePosition, angle);
            // The next arc starts after the gap. When allocations total 100, the arcs plus the
            // gaps add up to 360.
            arcAnglePosition = arcAnglePosition + angle + DEGREE_FOR_LINE;
        }

        // Drawn last so it covers the wedge centres.
        getView().drawInnerCircleFilled(canvas);
    }

    /**
     * Sets Investment data from <b>parent</b> to chart and calls {@link PresenterView#redraw()} so it can be
     * displayed: new or old options
     *
     * @param list  list of Investment items to be displayed (drawn) on Chart
     * @param isNew <b>FALSE</b> to display old options, <b>TRUE</b> to display new options
     */
    final void updateInvestments(@NonNull List<Investment> list, boolean isNew) {
        // The items are copied into the presenter's own list, so later changes to the caller's
        // list do not affect the chart.
        mInvestmentList.clear();
        mInvestmentList.addAll(list);
        this.isNew = isNew;
        getView().redraw();
    }

    interface PresenterView {

        void drawInnerCircleFilled(@NonNull Canvas canvas);

        void drawArc(@NonNull Canvas canvas, float fromAngle, float toAngle);

        void rotate(@NonNull Canvas canvas, float degrees);

        void redraw();

        void setArcColor(@ColorInt int color);
    }
}

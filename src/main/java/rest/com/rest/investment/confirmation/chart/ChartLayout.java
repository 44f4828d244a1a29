package rest.com.rest.investment.confirmation.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rest.com.rest.R;
import rest.com.rest.investment.model.Investment;
import rest.com.rest.util.InvestmentColors;

/**
 * This is a custom View which realises Chart logic. It`s doing only drawing logic and all of this is initialised from
 * {@see ChartLayoutPresenter.class}. The main idea is to delegate all logic to ChartLayoutPresenter
 * who is actually doing all background magic by calculating needed values.
 * The presenter {@link ChartLayoutPresenter#onDraw(Canvas)} is delegating here only which and when should be drawn by itself and
 * when.
 * All needed work is done in various <b>PresenterView</b> methods.
 */
public final class ChartLayout extends View implements ChartLayoutPresenter.PresenterView {

    /**
     * Created in the field initializer so it already exists when init() runs from any of the
     * constructors.
     */
    private final ChartLayoutPresenter mPresenter = new ChartLayoutPresenter();
    private final Paint mPaintArc = new Paint();
    private final Paint mPaintInnerCircle = new Paint();
    private RectF mRectF;

    private int mArcWidthPx;

    public ChartLayout(Context context) {
        super(context);
        init();
    }

    public ChartLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChartLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ChartLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Initialises this custom view and it`s done from various constructors. Setting presenter view and preparing all
     * needed presets for drawing.
     * Be <b>ALWAYS</b> sure to call this method from {@link #ChartLayout(Context)}(or from {@link View#View(Context)}),
     * like in example {@link #ChartLayout(Context, AttributeSet)}
     */
    private void init() {
        // The view must be bound before draw() in edit mode below, because updateInvestments()
        // calls getView().redraw().
        mPresenter.bindView(this);
        mPaintArc.setAntiAlias(true);
        mPaintArc.setDither(true);
        mPaintInnerCircle.setAntiAlias(true);
        mPaintInnerCircle.setDither(true);
        mRectF = new RectF();
        // Used as the radius of the filled inner circle, not as a stroke width.
        mArcWidthPx = getResources().getDimensionPixelOffset(R.dimen.investment_chart_arc_width);
        // Layout editor preview only. The three sample BigDecimal values add up to 100 (8.9 + 50.6
        // + 40.5), so the preview ring is closed.
        if (isInEditMode()) {
            List<Investment> list = new ArrayList<>();
            Investment investment = new Investment(new BigDecimal("8.9"), 89.0, "", 10.0);
            investment.setOptionColorHash(InvestmentColors.getPaletteColor(0));
            list.add(investment);
            Investment investment1 = new Investment(new BigDecimal("50.6"), 506.0, "", 10.0);
            investment1.setOptionColorHash(InvestmentColors.getPaletteColor(1));
            list.add(investment1);
            Investment investment2 = new Investment(new BigDecimal("40.5"), 405.0, "", 10.0);
            investment2.setOptionColorHash(InvestmentColors.getPaletteColor(2));
            list.add(investment2);
            draw(list, Color.WHITE, false);
        }
    }

    /**
     * Sets the data and colour of the chart and triggers a redraw.
     *
     * @param list         list of Investment items
     * @param innerColor   <b>Color Integer</b> (for ex. <b>Color.WHITE</b>);
     * @param displayIsNew <b>TRUE</b> <i>displays new investments</i> or <b>FALSE</b> <i>displays old investments</i>
     */
    public final void draw(@NonNull List<Investment> list, @ColorInt int innerColor, boolean displayIsNew) {
        mPaintInnerCircle.setColor(innerColor);
        mPresenter.updateInvestments(list, displayIsNew);
    }

    @Override
    public void drawArc(@NonNull Canvas canvas, float startAngle, float sweepAngle) {
        // useCenter is true, so each arc is a pie wedge. The inner circle drawn afterwards covers
        // the centre and leaves a ring.
        canvas.drawArc(mRectF, startAngle, sweepAngle, true, mPaintArc);
    }

    @Override
    public void drawInnerCircleFilled(@NonNull Canvas canvas) {
        canvas.drawCircle(mRectF.centerX(), mRectF.centerY(), mArcWidthPx, mPaintInnerCircle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bounds are reset on every draw so size changes are picked up. The arcs fill this
        // rectangle, so they are only circular when width equals height.
        mRectF.left = 0;
        mRectF.top = 0;
        // Edit mode uses a fixed 100 px square instead of the measured size.
        mRectF.right = isInEditMode() ? 100 : getMeasuredWidth();
        mRectF.bottom = isInEditMode() ? 100 : getMeasuredHeight();
        // The rectangle has to be set first, because rotate(), drawArc() and
        // drawInnerCircleFilled() all read it.
        mPresenter.onDraw(canvas);
    }

    @Override
    public void redraw() {
        // invalidate() schedules onDraw(), which is where the presenter reads the new list.
        requestLayout();
        invalidate();
    }

    @Override
    public void rotate(@NonNull Canvas canvas, float degree) {
        // Rotating around the centre turns the chart in place instead of swinging it around the
        // top-left corner.
        canvas.rotate(degree, mRectF.centerX(), mRectF.centerY());
    }

    @Override
    public void setArcColor(@ColorInt int color) {
        mPaintArc.setColor(color);
    }

}

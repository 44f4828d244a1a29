/*
 * Lays out the shapes of a cylinder-style bar and asks a bound view to paint them. setEntry
 * derives the gain fraction and asks for a redraw. drawBars then reuses one shared RectF and moves
 * its top and bottom between steps: first the full grey shaft, then the bottom and top ellipses,
 * then, for a gain, a coloured shaft and ellipses over the top. setEllipseHeight and setup must
 * run before drawing, because the shapes depend on ellipseHeight and on left being 0.
 */
package rest.com.rest.balance.views

import android.graphics.Canvas
import android.graphics.RectF

import androidx.annotation.VisibleForTesting

import rest.com.rest.BasePresenter
import rest.com.rest.R
import rest.com.rest.balance.model.HistoricalDataEntry

class GraphBarPresenter : BasePresenter<GraphBarPresenter.PresenterView>() {

    private var entry = HistoricalDataEntry.INVALID
    private var rect = RectF()
    private var fraction: Float = 0f
    private var showGain = false
    private var ellipseHeight = 0

    interface PresenterView {
        fun drawShaft(canvas: Canvas, rectF: RectF, colorRes: Int)
        fun drawTopEllipse(canvas: Canvas, rectF: RectF, colorRes: Int)
        fun drawBottomEllipse(canvas: Canvas, rectF: RectF, colorRes: Int)
        fun redraw()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun layoutFillBar(rectF: RectF, containerHeight: Int): RectF {
        // The ellipse sits at the gain's lower edge and is pinned so it never goes below the
        // container. With a height of 400 and an ellipse height of 20, a fraction of 0.25 gives
        // 100 to 120. A fraction of 1 clamps to 380 to 400, which matches the bottom ellipse.
        rectF.top = fraction * containerHeight
        if (rectF.top > containerHeight - ellipseHeight) {
            rectF.top = containerHeight - ellipseHeight.toFloat()
        }
        rectF.bottom = fraction * containerHeight + ellipseHeight
        if (rectF.bottom > containerHeight) {
            rectF.bottom = containerHeight.toFloat()
        }
        return rectF
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun layoutShaft(rectF: RectF, containerHeight: Int): RectF {
        // ellipseHeight / 2 is integer division, so an odd ellipse height loses half a pixel.
        rectF.top = 0f + ellipseHeight / 2 // shift the original rectF down to account for the top ellipse
        rectF.bottom = containerHeight.toFloat() - ellipseHeight / 2 // shift the original rectF up to account for the bottom ellipse
        return rectF
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun layoutBottomEllipse(rectF: RectF, containerHeight: Int): RectF {
        rectF.top = containerHeight - ellipseHeight.toFloat()
        rectF.bottom = containerHeight.toFloat()
        return rectF
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun layoutGainShaft(rectF: RectF, containerHeight: Int): RectF {
        rectF.top = 0f + ellipseHeight / 2 // shift the original rectF down to account for the top ellipse
        // The gain shaft grows downward from the top. With a height of 400, an ellipse height of
        // 20 and a fraction of 0.25, it spans 10 to 110, and it is clamped to 390 so it never
        // passes the full shaft's bottom.
        rectF.bottom = fraction * containerHeight + ellipseHeight / 2
        if (rectF.bottom >= containerHeight - ellipseHeight / 2) {
            rectF.bottom = containerHeight.toFloat() - ellipseHeight / 2
        }
        return rectF
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun layoutTopEllipse(rectF: RectF): RectF {
        rectF.top = 0f
        rectF.bottom = ellipseHeight.toFloat()
        return rectF
    }

    fun drawBars(canvas: Canvas, viewWidth: Int, viewHeight: Int) {
        // The right edge is set even when nothing is drawn. The left edge stays at the 0 set by
        // setup.
        rect.right = viewWidth.toFloat()
        if (entry != HistoricalDataEntry.INVALID) {
            rect = layoutShaft(rect, viewHeight)
            view?.drawShaft(canvas, rect, R.color.shaft_color)
            rect = layoutBottomEllipse(rect, viewHeight)
            view?.drawBottomEllipse(canvas, rect, R.color.ellipse_bottom_color)
            rect = layoutTopEllipse(rect)
            view?.drawTopEllipse(canvas, rect, R.color.ellipse_top_color)

            // The gain layer is drawn only for a fraction in (0, 1]. The top ellipse is repeated
            // in the gain colour so it covers the grey one.
            if (showGain && fraction <= 1 && fraction > 0) {
                rect = layoutGainShaft(rect, viewHeight)
                view?.drawShaft(canvas, rect, R.color.shaft_color_gain)
                rect = layoutFillBar(rect, viewHeight)
                view?.drawBottomEllipse(canvas, rect, R.color.ellipse_bottom_color_gain)
                rect = layoutTopEllipse(rect)
                view?.drawTopEllipse(canvas, rect, R.color.ellipse_top_color_gain)
            }
        }
    }

    fun setEntry(entry: HistoricalDataEntry) {
        this.entry = entry
        val difference = entry.balance - entry.openingBalance
        // The formula reduces to difference / balance. A balance of 200 and an opening balance of
        // 150 give a difference of 50, so the fraction is 1 - 150/200 = 0.25.
        fraction = (1 - ((entry.balance - difference) / entry.balance)).toFloat()
        showGain = difference > 0
        view?.redraw()
    }

    fun setEllipseHeight(ellipseHeight: Int) {
        this.ellipseHeight = ellipseHeight
    }

    fun setup() {
        rect.left = 0f
    }

}

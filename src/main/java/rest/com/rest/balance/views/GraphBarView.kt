/*
 * A custom View that paints a GraphBarPresenter's bar with one shared anti-aliased Paint. The
 * presenter decides the geometry and colour resources, and this class only resolves colours and
 * draws rectangles and ovals on the canvas during onDraw.
 */
package rest.com.rest.balance.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import rest.com.rest.R
import rest.com.rest.balance.model.HistoricalDataEntry

class GraphBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), GraphBarPresenter.PresenterView {

    private val presenter = GraphBarPresenter()
    private val paint = Paint()

    init {
        paint.isAntiAlias = true
        paint.isDither = true
        // The view is bound and the ellipse height is given before any draw, because every layout
        // step the presenter uses depends on that height.
        presenter.bindView(this)
        presenter.setEllipseHeight(resources.getDimensionPixelOffset(R.dimen.ellipse_height))
        presenter.setup()
    }

    override fun drawShaft(canvas: Canvas, rectF: RectF, colorRes: Int) {
        // The shared Paint is given a new colour on every call, so each shape takes the colour
        // passed with it.
        paint.color = ResourcesCompat.getColor(resources, colorRes, null)
        canvas.drawRect(rectF, paint)
    }

    override fun drawTopEllipse(canvas: Canvas, rectF: RectF, colorRes: Int) {
        paint.color = ResourcesCompat.getColor(resources, colorRes, null)
        canvas.drawOval(rectF, paint)
    }

    override fun drawBottomEllipse(canvas: Canvas, rectF: RectF, colorRes: Int) {
        paint.color = ResourcesCompat.getColor(resources, colorRes, null)
        canvas.drawOval(rectF, paint)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            // The measured size is passed as the container, so the bar fills the whole view.
            presenter.drawBars(it, measuredWidth, measuredHeight)
        }
    }

    override fun redraw() {
        // Both a new layout and a repaint are requested, so a change in the entry is shown on the
        // next frame.
        requestLayout()
        invalidate()
    }

    fun setEntry(entry: HistoricalDataEntry) {
        presenter.setEntry(entry)
    }

}

/*
 * Draws the presenter's slices as a ring chart inside a square area that is centered horizontally
 * and sized by the view's height. The presenter decides what is drawn and in what order. This view
 * owns the paints, the bounding RectF and the inner radius, which the styled attributes and
 * onSizeChanged set before onDraw uses them. In the layout editor it shows four equal sample
 * slices.
 */
package rest.com.rest.investment.optiondetails.pie

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import rest.com.rest.R
import rest.com.rest.StyleableIds

/**
 * Graphical view of circular share pie chart.
 */
class ChartPieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ChartPiePresenter.View {

    /**
     * Lazy, so the presenter is built on first use, including the setItems call made from init in
     * the editor.
     */
    private val presenter: ChartPiePresenter by lazy { ChartPiePresenter(this) }
    /**
     * Shared by the slice fills and the inner disc; each draw method sets its color right before
     * drawing.
     */
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
    }

    private val borderPaint: Paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Used as the radius of the white inner disc, in pixels.
     */
    private var innerArchWidth: Int = 0

    private var rectF = RectF()

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, StyleableIds.ChartPieView, defStyleAttr, 0
            )
            typedArray?.apply {
                // Attribute index 1 sets the inner disc radius and index 0 the border stroke
                // width, each falling back to a dimension resource.
                innerArchWidth = getDimensionPixelSize(1, resources.getDimensionPixelOffset(R.dimen.dim42))
                borderPaint.strokeWidth = getDimensionPixelSize(0, resources.getDimensionPixelOffset(R.dimen.dim2)) / 1f
                recycle()
            }
        }

        if (isInEditMode) {
            // Sample slices so the editor preview has something to draw.
            val items = arrayListOf<PieItem>()
            items.add(PieItem(0.25, "#3fa946"))
            items.add(PieItem(0.25, "#00a5ac"))
            items.add(PieItem(0.25, "#00837a"))
            items.add(PieItem(0.25, "#009fd9"))
            setItems(items)
        }
    }

    override fun drawArc(canvas: Canvas, startAngle: Float, sweepAngle: Float, arcColor: Int) {
        paint.color = arcColor
        canvas.drawArc(rectF, startAngle, sweepAngle, true, paint)
    }

    override fun drawBorder(canvas: Canvas, startAngle: Float, sweepAngle: Float) {
        canvas.drawArc(rectF, startAngle, sweepAngle, true, borderPaint)
    }

    override fun drawInnerCircleFilled(canvas: Canvas, arcColor: Int) {
        paint.color = arcColor
        var radius = innerArchWidth

        canvas.drawCircle(
            rectF.centerX(),
            rectF.centerY(),
            radius.toFloat(),
            paint
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            presenter.onDraw(it)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        rectF.top = 0f
        // The bounds form a square with side measuredHeight. Width 400 and height 200 give left
        // 100, right 300, top 0, bottom 200.
        rectF.left = (width / 2).toFloat() - measuredHeight / 2
        // In the editor, right and bottom are fixed at 100.
        rectF.right = if (isInEditMode) {
            100f
        } else {
            (width / 2).toFloat() + measuredHeight / 2
        }
        rectF.bottom = if (!isInEditMode) measuredHeight.toFloat() else 100f
    }

    override fun redraw() {
        // invalidate schedules onDraw so newly set slices appear.
        requestLayout()
        invalidate()
    }

    override fun rotate(canvas: Canvas, degrees: Float) {
        // Rotating around the chart center keeps the slices inside rectF.
        canvas.rotate(degrees, rectF.centerX(), rectF.centerY())
    }

    fun setItems(items: List<PieItem>) {
        presenter.setItems(items)
    }
}

/*
 * Turns a list of slices into draw calls on its View. setItems stores the list and asks for a
 * redraw. onDraw then walks the slices clockwise from the top, drawing each fill and its border,
 * and finishes with a white center disc.
 */
package rest.com.rest.investment.optiondetails.pie

import android.graphics.Canvas
import android.graphics.Color
import androidx.annotation.ColorInt

class ChartPiePresenter(val view: View) {
    interface View {

        fun redraw()

        fun rotate(canvas: Canvas, degrees: Float)

        fun drawArc(
            canvas: Canvas,
            startAngle: Float,
            sweepAngle: Float,
            @ColorInt arcColor: Int
        )

        fun drawBorder(
            canvas: Canvas,
            startAngle: Float,
            sweepAngle: Float
        )

        fun drawInnerCircleFilled(
            canvas: Canvas,
            @ColorInt arcColor: Int
        )
    }

    companion object {
        /**
         * Canvas angle 0 points to three o'clock, so turning the canvas by -90 degrees moves the
         * first slice's start to twelve o'clock.
         */
        private const val ROTATE_DEGREES = -90f
    }

    private var items: List<PieItem> = listOf()

    fun setItems(items: List<PieItem>) {
        this.items = items
        view.redraw()
    }

    fun onDraw(canvas: Canvas) {
        view.rotate(canvas, ROTATE_DEGREES)
        var startAngle = 0f
        items.forEach {
            // percentage is a fraction of the whole: 0.25 gives a 90 degree sweep.
            val sweepAngle = it.percentage * 360f
            view.drawArc(canvas, startAngle, sweepAngle.toFloat(), Color.parseColor(it.colour))
            view.drawBorder(canvas, startAngle, sweepAngle.toFloat())
            startAngle += sweepAngle.toFloat()
        }
        // Drawn last so it covers the centers of all fills and borders, leaving a ring.
        view.drawInnerCircleFilled(canvas, Color.WHITE)
    }

}

/*
 * Draws a filled circle in the leading margin of the line where this span starts, and reserves the
 * same margin on every line so wrapped lines stay aligned. Sizes are turned from dp into whole
 * pixels once, when the span is built. The circle's path is built on the first
 * hardware-accelerated draw and reused after that.
 */
package rest.com.rest.util.bullet

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.util.TypedValue

class CircleBulletSpan(private val resources: Resources) : LeadingMarginSpan {

    /**
     * The companion's 2 dp radius in pixels, truncated to an int; at density 2.0 this is 4 px.
     */
    private val radius = (Companion.radius * TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        1f,
        resources.displayMetrics
    )).toInt()

    private val indent =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics)
            .toInt()

    /**
     * At density 2.0 this is 4 * 4 + 48 = 64 px, so the bullet's centre is drawn at x = 32.
     */
    private val leadingMargin = radius * 4 + indent

    private var circlePath: Path? = null

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        // Only the line where this span begins gets a bullet. The text must be Spanned, or the
        // cast throws.
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = paint.style
            paint.style = Paint.Style.FILL

            val yPosition = if (layout != null) {
                val line = layout.getLineForOffset(start)
                // Subtracting the diameter lifts the circle so that its lowest point sits one
                // radius above the baseline.
                layout.getLineBaseline(line) - radius * 2f
            } else {
                (top + bottom) / 2f
            }

            if (canvas.isHardwareAccelerated) {
                if (circlePath == null) {
                    circlePath = Path()
                    circlePath?.addCircle(
                        0f,
                        0f,
                        radius.toFloat(),
                        Path.Direction.CW
                    )
                }
                canvas.save()
                canvas.translate(leadingMargin.toFloat() / 2, yPosition)
                canvas.drawPath(circlePath!!, paint)
                canvas.restore()
            } else {
                canvas.drawCircle(
                    (leadingMargin.toFloat()) / 2,
                    yPosition,
                    radius.toFloat(),
                    paint
                )
            }
            // Puts back the caller's style so that text drawn after the margin is not forced to
            // FILL.
            paint.style = style
        }
    }

    override fun getLeadingMargin(first: Boolean): Int = leadingMargin

    companion object {
        private const val radius = 2
    }
}

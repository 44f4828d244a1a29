/*
 * Decides per touch whether a TextView should treat it as a link click or only as scrolling. When
 * the callback reports selection mode, or the touch lands outside the drawn extent of its text
 * line, any text selection is cleared and the event goes to Touch, which scrolls but never fires a
 * ClickableSpan. Only touches inside a line's bounds reach LinkMovementMethod, so blank space to
 * the right of a short line does not open a link on that line.
 */
package com.evdedex.infra.messaging_ui.touch

import android.graphics.RectF
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.view.MotionEvent
import android.widget.TextView
import com.evdedex.infra.messaging_ui.selection.BaseSelectionHandler

/**
 * Used to restrict Link click areas to the bounds of a text line.
 */
class LinkTouchMethod(
    private val callback: BaseSelectionHandler?
) : LinkMovementMethod() {

    /**
     * The right edge is the line's left plus its width, so the rectangle covers only the drawn
     * text and not the full layout width.
     */
    private fun getLineBounds(layout: Layout, line: Int): RectF {
        val bounds = RectF()
        bounds.left = layout.getLineLeft(line)
        bounds.top = layout.getLineTop(line).toFloat()
        bounds.right = layout.getLineLeft(line) + layout.getLineWidth(line)
        bounds.bottom = layout.getLineBottom(line).toFloat()
        return bounds
    }

    private fun isTouchWithinLine(textView: TextView, event: MotionEvent): Boolean {
        var x = event.x
        var y = event.y

        // Do not process clicks on paddings.
        x -= textView.totalPaddingLeft
        y -= textView.totalPaddingTop

        // Take scroll into account.
        x += textView.scrollX
        y += textView.scrollY

        // getLineForVertical gives the nearest line even when y is above or below the text, so the
        // contains check below still rejects such touches; e.g. x=300 against a line spanning
        // 0..180 returns false.
        val line = textView.layout.getLineForVertical(y.toInt())
        val bounds = getLineBounds(textView.layout, line)

        return bounds.contains(x, y)
    }

    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        // A null callback counts as not in selection mode.
        return if (callback?.isSelectionMode() == true) {
            (textView.text as? Spannable)?.let { Selection.removeSelection(it) } // make sure no actual text is selected
            Touch.onTouchEvent(textView, spannable, event)
        } else if (isTouchWithinLine(textView, event)) {
            return super.onTouchEvent(textView, spannable, event)
        } else {
            (textView.text as? Spannable)?.let { Selection.removeSelection(it) }
            Touch.onTouchEvent(textView, spannable, event)
        }
    }

}

/*
 * Wraps a single scrollable child placed inside a ViewPager2, so drags along the pager's axis go
 * to the child while the child can still scroll that way. On each intercepted touch it finds the
 * nearest ancestor ViewPager2 and records the down position, then blocks ancestors from
 * intercepting. On later moves it picks the dominant axis and decides whether to hand the gesture
 * back. It only toggles requestDisallowInterceptTouchEvent on its parent and leaves the intercept
 * result to the superclass.
 */
package rest.com.rest.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {
    /**
     * Minimum movement in pixels before a move counts as a drag; it is read from the system
     * configuration in init.
     */
    private var touchSlop = 0
    private var touchStartX = 0f
    private var touchStartY = 0f

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
    }

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun handleInterceptTouchEvent(ev: MotionEvent) {
        // Without an ancestor ViewPager2 there is nothing to coordinate, so the event is left
        // alone.
        val orientation: Int = parentViewPager?.orientation ?: return

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }
        if (ev.action == MotionEvent.ACTION_DOWN) {
            touchStartX = ev.x
            touchStartY = ev.y
            // Disallow parent to intercept touch events.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x - touchStartX
            val dy = ev.y - touchStartY
            val isVpHorizontal =
                parentViewPager?.orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // movement along the pager's axis is weighted at half
            val scaledDx = Math.abs(dx) * if (isVpHorizontal) .5f else 1f
            val scaledDy = Math.abs(dy) * if (isVpHorizontal) 1f else .5f
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    // Child can scroll, disallow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(
                        canChildScroll(
                            orientation,
                            if (isVpHorizontal) dx else dy
                        )
                    )
                }
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A touch delta runs opposite to the scroll direction. A finger moving right (positive dx)
        // asks whether the child can scroll left, which is direction -1.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // The values 0 and 1 are ViewPager2's horizontal and vertical orientation constants; a
            // missing child counts as unable to scroll.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Walks up the view tree until it reaches a ViewPager2 or runs out of View parents; the walk
     * is repeated on every access.
     */
    private val parentViewPager: ViewPager2?
        private get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v
        }
    /**
     * Only the first child is considered.
     */
    private val child: View?
        private get() = if (childCount > 0) getChildAt(0) else null
}

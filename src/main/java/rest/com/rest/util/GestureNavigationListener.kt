/*
 * Turns touch events into four swipe callbacks through a GestureDetector. onTouch forwards each
 * event, and the inner listener classifies each fling by its larger axis. Subclasses override the
 * callbacks they need. The up and down defaults do nothing, while the right and left defaults
 * throw, and onFling catches and logs that exception.
 */
package rest.com.rest.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class GestureNavigationListener(ctx: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(ctx, SwipeGestureListener())

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    open fun onSwipeRight() {
        throw NullPointerException()
    }

    open fun onSwipeLeft() {
        throw NullPointerException()
    }

    open fun onSwipeUp() {}

    open fun onSwipeDown() {}

    private inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true claims the down event, so the detector keeps receiving the rest of the
         * gesture and can report a fling.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x

                if (abs(diffX) > abs(diffY)) {
                    // Both the distance in pixels and the velocity in pixels per second must
                    // exceed 100. For example, an 80-pixel flick is ignored however fast it is.
                    if (abs(diffX) > 100 && abs(velocityX) > 100) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                    }
                } else {
                    if (abs(diffY) > 100 && abs(velocityY) > 100) {
                        if (diffY > 0) {
                            onSwipeDown()
                        } else {
                            onSwipeUp()
                        }
                    }
                }
                true
            } catch (exception: Exception) {
                exception.printStackTrace()
                false
            }
        }
    }
}

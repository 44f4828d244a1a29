/*
 * Gives every item of a RecyclerView the same fixed offsets on all four sides, taken from
 * dimension resources.
 */
package rest.com.rest.learn

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the given dimensions around every item of a list: left, top, right and bottom.
 */
class SpacingDecoration(
    context: Context,
    @DimenRes left: Int,
    @DimenRes top: Int,
    @DimenRes right: Int,
    @DimenRes bottom: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Resolved to pixels once, in the constructor; later resource changes are not picked up.
     */
    private val spacing = context.resources.let {
        Rect(
            it.getDimensionPixelSize(left), it.getDimensionPixelSize(top),
            it.getDimensionPixelSize(right), it.getDimensionPixelSize(bottom)
        )
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbours' offsets add up: a bottom of 8px and a top of 8px leave 16px between two
        // items.
        outRect.set(spacing)
    }
}

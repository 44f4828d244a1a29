/*
 * Image view that adds the platform checked state to its drawable state, so state-list drawables
 * can draw a checked look; setChecked stores the flag and asks the view to rebuild its drawable
 * state.
 */
package rest.com.rest.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class CheckableImageView : AppCompatImageView {

    companion object {
        private val checkedState = intArrayOf(android.R.attr.state_checked)
    }

    private var checked = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun isChecked() = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so that mergeDrawableStates has room to add state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked()) {
            View.mergeDrawableStates(drawableState, checkedState)
        }
        return drawableState
    }

    fun setChecked(isChecked: Boolean) {
        // The drawable state is rebuilt only when the flag really changes, which avoids needless
        // refreshes.
        if (checked != isChecked) {
            checked = isChecked
            refreshDrawableState()
        }
    }
}

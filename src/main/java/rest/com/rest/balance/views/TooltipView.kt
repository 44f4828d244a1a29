/*
 * A RelativeLayout that inflates the tooltip layout into itself as its children and adds no other
 * behaviour.
 */
package rest.com.rest.balance.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import rest.com.rest.R

class TooltipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.layout_tooltip_view, this)
    }

}

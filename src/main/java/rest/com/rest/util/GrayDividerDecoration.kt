package rest.com.rest.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * A one-pixel light grey line between the rows of a vertical list.
 */
class GrayDividerDecoration(context: Context?) : DividerItemDecoration(context, VERTICAL) {
    init {
        setDrawable(GradientDrawable().apply {
            setColor(Color.rgb(0xDD, 0xDD, 0xDD))
            setSize(1, 1)
        })
    }
}

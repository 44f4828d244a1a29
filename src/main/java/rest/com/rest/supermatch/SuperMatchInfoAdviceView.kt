/*
 * A vertical footer view that inflates its layout into itself, pads itself from dimension
 * resources, and fills the footer text from a string resource before underlining its links.
 */
package rest.com.rest.supermatch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import rest.com.rest.R
import rest.com.rest.databinding.ViewSuperMatchInfoAdviceBinding
import rest.com.rest.util.extensions.underlineLinks

/**
 * Inflated View showing the super match footer message
 */
class SuperMatchInfoAdviceView : LinearLayoutCompat {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * These initialize before the init block because Kotlin runs property initializers and init
     * blocks in declaration order; moving init above them would pad with zeros.
     */
    private val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
    private val topPadding = context.resources.getDimensionPixelSize(R.dimen.dim16)
    private val bottomPadding = context.resources.getDimensionPixelSize(R.dimen.dp8)


    init {
        // The two-argument inflate adds the layout's views straight into this view.
        val binding =
            ViewSuperMatchInfoAdviceBinding.inflate(
                LayoutInflater.from(context),
                this
            )

        setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)

        orientation = VERTICAL

        binding.footerMessage.apply {
            text = context.getString(R.string.super_match_summary_footer_message)

            underlineLinks()
        }
    }
}

/*
 * A button that takes a font from the customFont attribute of the CustomTextView styleable and
 * applies it through FontApplier whenever it is inflated with attributes.
 */
package com.evdedex.lpdatepicker.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.evdedex.lpdatepicker.R

internal class CustomButton : AppCompatButton {

    /**
     * Instances created in code have no attributes to read, so they keep the default typeface.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyCustomFont(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        applyCustomFont(context, attrs)
    }

    private fun applyCustomFont(context: Context, attrs: AttributeSet?) {
        FontApplier.applyFont(this, context, attrs, R.styleable.CustomTextView, R.styleable.CustomTextView_customFont)
    }
}

/*
 * A text view that reads the customFont attribute of the CustomTextView styleable and hands it to
 * FontApplier in each constructor that receives attributes.
 */
package com.evdedex.lpdatepicker.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.evdedex.lpdatepicker.R

internal class CustomTextView : AppCompatTextView {

    /**
     * Without an AttributeSet there is nothing to read, so this constructor keeps the default
     * typeface.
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

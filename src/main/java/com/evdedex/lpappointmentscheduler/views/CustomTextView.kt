/*
 * A text view whose typeface comes from its XML declaration: both constructors that take
 * attributes hand this view and its attributes to FontApplier, using the same customTextView
 * styleable ids as CustomButton.
 */
package com.evdedex.lpappointmentscheduler.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.appointment.ui.StyleableIds
import com.evdedex.lpdatepicker.ui.FontApplier

class CustomTextView : AppCompatTextView {
    /**
     * No attributes exist on this path, so no font is applied and the inherited default remains.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        FontApplier.applyFont(
            this,
            context, attrs,
            StyleableIds.customTextView, StyleableIds.customTextViewDefStyle)
    }
}

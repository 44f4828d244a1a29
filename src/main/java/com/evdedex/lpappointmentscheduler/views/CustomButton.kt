/*
 * A button whose typeface is set from its XML declaration: the constructors that take attributes
 * pass this view and those attributes to FontApplier with the customTextView styleable ids.
 */
package com.evdedex.lpappointmentscheduler.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.appointment.ui.StyleableIds
import com.evdedex.lpdatepicker.ui.FontApplier

class CustomButton : AppCompatButton {
    /**
     * Created in code with no attributes, so FontApplier is not called and the default font stays.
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
            StyleableIds.customTextView, StyleableIds.customTextViewDefStyle
        )
    }
}

package com.evdedex.lpdatepicker.ui

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.evdedex.lpdatepicker.CalendarHelper

internal object FontApplier {

    fun applyFont(view: TextView, context: Context, attrs: AttributeSet?, styleable: IntArray, customViewResource: Int) {
        // The TypedArray is recycled in finally, so it is released even if reading the string
        // throws.
        val customFont = context.theme.obtainStyledAttributes(attrs, styleable, 0, 0).run {
            try {
                getString(customViewResource)
            } finally {
                recycle()
            }
        }

        // Skipped in the layout editor and when the attribute is absent or empty, so customFont is
        // non-null inside.
        if (!view.isInEditMode && !TextUtils.isEmpty(customFont)) {
            try {
                // A name with a dot is an asset file, otherwise a font family name
                val typeFace = if (customFont!!.lowercase(CalendarHelper.getLocale(context)).contains(".")) {
                    Typeface.createFromAsset(context.assets, customFont)
                } else {
                    // The current style, such as bold, is passed on so the new family keeps it.
                    Typeface.create(customFont, view.typeface.style)
                }

                view.setTypeface(typeFace, view.typeface.style)
            } catch (e: Exception) {
                // Keep the current typeface if the font can't be loaded
            }
        }
    }
}

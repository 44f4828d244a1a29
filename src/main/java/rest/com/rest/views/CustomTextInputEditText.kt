/*
 * Edit text that reports each key event arriving before the input method handles it to a single
 * registered listener, then continues with the normal handling.
 */
package rest.com.rest.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.textfield.TextInputEditText

class CustomTextInputEditText : TextInputEditText {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // The listener is told first but cannot consume the event, because the return value always
        // comes from super.
        onKeyPreImeListener?.onKeyPreIme(this, keyCode, event)
        return super.onKeyPreIme(keyCode, event)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs,
            defStyleAttr)

    private var onKeyPreImeListener: OnKeyPreImeListener? = null

    fun setOnKeyPreImeListener(listener: OnKeyPreImeListener) {
        onKeyPreImeListener = listener
    }
}

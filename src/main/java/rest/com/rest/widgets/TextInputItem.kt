package rest.com.rest.widgets

import android.content.Context
import androidx.annotation.StringRes

/**
 * A form field shown in a text input row: its label, text, keyboard, placeholder and callbacks.
 */
interface TextInputItem {
    val text: String

    @get:StringRes
    val hintRes: Int

    val inputType: Int

    val isEnabled: Boolean

    /** Whether the row shows the field's validation error. */
    val isValidationEnabled: Boolean

    val onTextChanged: (String) -> Unit

    /** Called when the member leaves the field, so it can show its validation. */
    val onEndIconClick: () -> Unit

    fun getPlaceholder(context: Context): String = ""

    fun setFocused(focused: Boolean) {}
}

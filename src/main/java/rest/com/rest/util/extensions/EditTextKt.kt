package rest.com.rest.util.extensions

import android.text.TextUtils
import android.widget.EditText

/**
 * Clears the edit text if it is negative and negative numbers aren't allowed
 *
 * @param allowNegative  true if negative numbers are allowed
 */
fun EditText.clearNegativeNumber(allowNegative: Boolean) {
    // Text that isn't a number, such as "-" while the user is still typing, is left alone.
    if (!allowNegative && !TextUtils.isEmpty(text)) {
        try {
            // "-0" parses as -0.0, which is not below 0, so it is kept.
            if (text.toString().toDouble() < 0) {
                setText("")
            }
        } catch (e: NumberFormatException) {
            // Ignore, wasn't a number to begin with
        }
    }
}

/**
 * Ensures the field keeps its focus state after setting its text by EditText.setText(text)
 */
fun EditText.setTextKeepFocus(text: String) {
    // Focus is dropped around setText and requested back afterwards. When focused, focus-change
    // listeners fire twice.
    val focused = hasFocus()
    if (focused) clearFocus()
    setText(text)
    if (focused) requestFocus()
}

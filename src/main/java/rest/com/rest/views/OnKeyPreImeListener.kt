/*
 * Callback for key events seen before the input method handles them.
 */
package rest.com.rest.views

import android.view.KeyEvent
import android.view.View

interface OnKeyPreImeListener {
    fun onKeyPreIme(view: View, keyCode: Int, event: KeyEvent?)
}

/*
 * Editor action handler that clears focus, hides the keyboard and consumes the event on the Done
 * action; it returns false for every other action, so default handling runs.
 */
package rest.com.rest.views

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import rest.com.rest.util.KeyboardHelper

class EditorActionListener : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            v?.clearFocus()
            KeyboardHelper.hideKeyboard(v)
            return true
        }
        return false
    }
}

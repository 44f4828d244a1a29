/*
 * Shows or hides the soft keyboard through the input method service. The activity variants use the
 * focused view, or the window's decor view when nothing has focus, so the call acts on a view
 * attached to that window.
 */
package rest.com.rest.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for a view, or for an activity's focused view.
 */
object KeyboardHelper {

    private fun inputManager(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        inputManager(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        // Focus comes first, since the keyboard is shown for the view that holds it.
        view.requestFocus()
        inputManager(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboardFromActivity(activity: Activity?) {
        activity ?: return
        hideKeyboard(activity.currentFocus ?: activity.window.decorView)
    }

    @JvmStatic
    fun showKeyboardFromActivity(activity: Activity) {
        (activity.currentFocus ?: activity.window.decorView).let { showKeyboard(it) }
    }
}

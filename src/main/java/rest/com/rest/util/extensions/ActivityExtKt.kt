/*
 * Extension helpers on Activity: launching the chat screen by class name, toggling a dark overlay
 * over MainActivity, showing and hiding the soft keyboard, and restarting MainActivity with a deep
 * link. Call the overlay pair in matching order, since exit restores the white status bar and
 * bottom navigation that enter replaced.
 */
package rest.com.rest.util.extensions

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.main.MainActivity
import rest.com.rest.navigation.DeepLink

/**
 * A null first name from the session is sent as an empty extra, not a missing one.
 */
fun Activity.startEvdeDex(firstName: String = MemberSessionManager.getInstance().member.veryFirstName.orEmpty()) {
    // Named, not linked, so that the shell does not need the chat SDK to compile.
    startActivity(Intent().setClassName(this, "rest.com.rest.evdedex.EvdeDexActivity").putExtra("first_name", firstName))
}

fun Activity.enterOverlayMode() {
    (this as? MainActivity)?.also {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.overlay_background_color)

            findViewById<FrameLayout>(R.id.overlayBackground).show()
            it.setBottomNavVisible(false)
        }
    } ?: Log.d(this.javaClass.simpleName, "Expected MainActivity to enter overlay mode.")
}

fun Activity.exitOverlayMode() {
    (this as? MainActivity)?.also {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)

            findViewById<FrameLayout>(R.id.overlayBackground).hide()
            it.setBottomNavVisible(true)
        }
    } ?: Log.d(this.javaClass.simpleName, "Expected MainActivity to exit overlay mode.")
}

fun Activity.hideKeyboard(view: View) {
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.showKeyboard(view: View) {
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Activity.startMainWithDeepLink(deepLink: DeepLink) {
    val intent = Intent(this, MainActivity::class.java).apply {
        // NEW_TASK with CLEAR_TASK drops every existing activity in the task, so MainActivity
        // starts as the new root and gets the link fresh.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        putExtra("EXTRA_DEEPLINK", deepLink)
        putExtra("EXTRA_MESSAGE_SCREEN", deepLink.path)
    }
    startActivity(intent)
}

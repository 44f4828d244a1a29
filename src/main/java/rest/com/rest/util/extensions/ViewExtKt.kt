package rest.com.rest.util.extensions

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.resolveString(@StringRes id: Int): String = context.getString(id)

fun View.resolveColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

fun View.loadDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

fun View.dimenPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun View.dimenToPx(@DimenRes id: Int): Float = resources.getDimension(id)

/** Shows HTML text (CMS content) in the web view. */
fun WebView.loadHtml(html: String?) {
    loadDataWithBaseURL(null, html ?: "", "text/html", "UTF-8", null)
}

/** Settings for web pages the app shows: scripts, storage and fitted layout. */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.configureWebView() {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.loadWithOverviewMode = true
    settings.useWideViewPort = true
}

fun String.isAnyOf(vararg values: String): Boolean = values.contains(this)

/** Groups a bank account number in threes from the left, e.g. "123456789" -> "123 456 789". */
fun String.formatAccountNumber(): String = filter { !it.isWhitespace() }.chunked(3).joinToString(" ")

fun applyHeaderStyle(header: TextView) {
    header.setTypeface(header.typeface, Typeface.BOLD)
}

/** Turns an expand arrow to match its row: down when collapsed, up when expanded. */
fun animateArrow(arrow: View) {
    arrow.animate().rotation(if (arrow.isSelected) 180f else 0f).start()
}

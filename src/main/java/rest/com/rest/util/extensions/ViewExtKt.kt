package rest.com.rest.util.extensions

import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hideView() = hide()

fun View.showView() = show()

fun View.colorOf(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

fun View.getColor(@ColorRes colorRes: Int): Int = colorOf(colorRes)

fun View.resolveColor(@ColorRes colorRes: Int): Int = colorOf(colorRes)

fun View.dimenToPx(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)

fun View.getDrawable(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)

fun View.getString(@StringRes stringRes: Int): String = context.getString(stringRes)

fun View.resolveString(@StringRes stringRes: Int): String = getString(stringRes)

fun viewString(view: View, @StringRes stringRes: Int): String = view.getString(stringRes)

fun viewColor(view: View, @ColorRes colorRes: Int): Int = view.colorOf(colorRes)

/**
 * Turns the arrow back to its collapsed position (see ExpandableTransactionViewHolder, which flips it
 * with scaleY for an expanded row).
 */
fun animateArrow(arrow: ImageView) {
    arrow.animate().scaleY(1f).start()
}

/** Lets the links in the text (URL spans from HTML) open on tap. */
fun TextView.enableLinks() {
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.makeLinksClickable() {
    linksClickable = true
    enableLinks()
}

/** Shows the HTML with the app's assets as its base, so bundled fonts and styles resolve. */
fun WebView.loadHtml(html: String) {
    loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null)
}

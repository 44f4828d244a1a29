package rest.com.rest.util.extensions

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import rest.com.rest.R

/**
 * Gives a button the look of a link: no fill, the app's blue text.
 */
fun MaterialButton.applyStyle() {
    setBackgroundColor(Color.TRANSPARENT)
    setTextColor(ContextCompat.getColor(context, R.color.blue_500))
}

/**
 * Clears the sheet container's default fill, so the sheet's own background (and its corners) shows.
 */
fun BottomSheetDialogFragment.remakeDrawable() {
    (view?.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
}

/**
 * Sets the first occurrence of match in bold; an empty or absent match changes nothing.
 */
fun Spannable.highlightMatch(match: String) {
    val start = indexOf(match)
    if (match.isNotEmpty() && start >= 0) {
        setSpan(StyleSpan(Typeface.BOLD), start, start + match.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

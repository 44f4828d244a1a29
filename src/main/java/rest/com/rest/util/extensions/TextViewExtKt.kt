/*
 * Span helpers for TextView links: swapping URLSpans for callback-driven clickable spans,
 * linkifying bare http text and making it bold, and turning one lowercase phrase into a teal,
 * bold, clickable link. Each sets LinkMovementMethod, because without it spans in a TextView never
 * receive taps.
 */
package rest.com.rest.util.extensions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.text.util.Linkify
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.log.Logger
import rest.com.rest.R
import java.util.Locale
import java.util.regex.Pattern

fun TextView.setUrlClickListener( clickListener: ((String) -> Unit)?) {
    val textWithUrlSpans = text
    val strBuilder = SpannableStringBuilder.valueOf(textWithUrlSpans)
    val urlSpans =
        strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
    for (span in urlSpans) {
        val startStrIx = strBuilder.getSpanStart(span)
        val endStrIx = strBuilder.getSpanEnd(span)
        // Covers the same range as the URLSpan, so a tap goes to clickListener with the span's url
        // instead of opening it. A null listener makes the tap do nothing.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickListener?.invoke(span.url)
            }
        }
        strBuilder.setSpan(
            clickableSpan,
            startStrIx,
            endStrIx,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Removing the original keeps it from also handling the tap.
        strBuilder.removeSpan(span)
    }
    text = strBuilder
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.underlineLinks() {
    // Regex pattern string for links that do not end in </a>.
    val httpsPattern = "(?!<a[^>]*?>)(http[^\\s]+)(?![^<]*?</a>)"
    movementMethod = LinkMovementMethod.getInstance()
    Linkify.addLinks(
        this,
        Pattern.compile(httpsPattern),
        "https://"
    )
    // Copies the spans Linkify just added, so the loop can style each link range.
    val textString = SpannableString(text)
    val pattern =
        textString.getSpans(0, textString.length, URLSpan::class.java)
    for (urlSpan in pattern) {
        // This span turns underlining off, so links show only as bold.
        textString.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(tp: TextPaint) {
                tp.isUnderlineText = false
            }
        }, textString.getSpanStart(urlSpan), textString.getSpanEnd(urlSpan), 0)
        textString.setSpan(
            StyleSpan(Typeface.BOLD),
            textString.getSpanStart(urlSpan),
            textString.getSpanEnd(urlSpan),
            0
        )
    }
    this.text = textString
}

fun TextView.setMessageUsLink(listener: View.OnClickListener?) {
    // The match ignores the text's case, so "Message Us" on screen also counts.
    try {
        setClickableLink("message us", listener)
    } catch (e: RuntimeException) {
        // Only a missing "message us" text is logged; any other failure is rethrown
        if (e.message?.contains("message us") == true) {
            Logger.log("Live person", Log.getStackTraceString(e))
        } else {
            throw RuntimeException(e)
        }
    }
}

fun TextView.setClickableLink(
    linkText: String,
    listener: View.OnClickListener?
) {
    val span =
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
    // Only the text is lowercased, so linkText must already be lowercase. For "Please Message Us"
    // and "message us", startIndex is 7 and endIndex is 17.
    val textString = text.toString().lowercase(Locale.getDefault())
    val startIndex =
        textString.indexOf(linkText)
    if (startIndex < 0) {
        // setMessageUsLink relies on this message containing linkText to tell a missing phrase
        // from other failures.
        throw RuntimeException("Text does not contain $linkText.")
    }
    val endIndex = startIndex + linkText.length
    val color = ContextCompat.getColor(context, R.color.teal)
    text = SpannableStringBuilder(text).apply {
        // INCLUSIVE_INCLUSIVE lets text inserted at either edge join the colored, bold, clickable
        // range.
        setSpan(
            ForegroundColorSpan(color),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        setSpan(span, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

    }
    movementMethod = LinkMovementMethod.getInstance()
}

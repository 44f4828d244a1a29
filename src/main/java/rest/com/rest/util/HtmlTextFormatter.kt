package rest.com.rest.util

import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import androidx.core.text.HtmlCompat
import rest.com.rest.util.bullet.CircleBulletSpan
import rest.com.rest.util.bullet.ListTagHandler

object HtmlTextFormatter {

    /**
     * Converts basic HTML string to Spanned
     * Supports <b>, <i>, <u>, <a>, etc.
     */
    fun toSpanned(source: String): Spanned {
        // FROM_HTML_MODE_LEGACY separates block elements such as <p> with two newlines instead of
        // one.
        return HtmlCompat.fromHtml(
            source,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * Converts HTML and replaces its bullet spans with CircleBulletSpan
     */
    fun toSpannedWithBullets(source: String, resources: Resources): Spanned {
        // Before API 24 list tags are handled by ListTagHandler
        val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the framework parser handles <ul>/<li> on its own and emits BulletSpan
            // for each item.
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY, null, ListTagHandler())
        }
        
        // Replace BulletSpans with CircleBulletSpans
        val builder = SpannableStringBuilder(spanned)
        // Every BulletSpan in the text, one per list item, gets replaced; other spans are left as
        // they are.
        val bulletSpans = builder.getSpans(0, builder.length, BulletSpan::class.java)
        
        for (span in bulletSpans) {
            // Read the range before removeSpan, because a removed span no longer reports its
            // position.
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            builder.removeSpan(span)
            // INCLUSIVE_EXCLUSIVE: text typed at the item's start joins the bullet, text typed at
            // its end does not.
            builder.setSpan(
                CircleBulletSpan(resources),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        
        // The builder is a copy, so the parsed result stays unchanged.
        return builder
    }
}

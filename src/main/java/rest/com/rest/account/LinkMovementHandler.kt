/*
 * Handles URL taps in text by first notifying a LinkClickListener and then starting an ACTION_VIEW
 * intent for the tapped URL from the given context.
 */
package rest.com.rest.account

import android.content.Context
import android.content.Intent
import android.net.Uri
import rest.com.rest.util.UrlClickMovementMethod

class LinkMovementHandler(private val context: Context, private val listener: LinkClickListener) : UrlClickMovementMethod() {

    interface LinkClickListener {
        fun onLinkOpened()
    }

    override fun onUrlClick(url: String?) {
        listener.onLinkOpened()
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

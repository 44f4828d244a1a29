/*
 * Keeps navigation inside the WebView while handing mailto: and tel: links to the email and dialer
 * extension helpers.
 */
package rest.com.rest.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import rest.com.rest.util.extensions.dialPhoneNumber
import rest.com.rest.util.extensions.sendEmail

class LinkWebViewClient : WebViewClient(){

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        url?.let {
            val context = view.context
            when {
                url.startsWith("mailto:") -> context.sendEmail(url)
                url.startsWith("tel:") -> context.dialPhoneNumber(url)
                else -> view.loadUrl(url)
            }
        }
        // Returning true, even for a null url, stops default handling; other urls load explicitly
        // through loadUrl.
        return true
    }
}

package rest.com.rest.changingjobs.activities

import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import rest.com.rest.R
import rest.com.rest.lock.PinActivity
import rest.com.rest.util.ApiEndpoints
import rest.com.rest.util.extensions.configureWebView

/**
 * Shows the standard choice form (fund nomination) in a web view. The changing-jobs screen passes
 * the encrypted member token under "token"; it is appended to the form's address.
 */
class TakeSuperWithMeActivity : PinActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_layout)

        findViewById<ImageView>(R.id.image_view_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.text_view_header).setText(R.string.standard_choice_form)

        findViewById<WebView>(R.id.webView).apply {
            configureWebView()
            loadUrl(ApiEndpoints.fundNominationUrl + intent.getStringExtra("token").orEmpty())
        }
    }
}

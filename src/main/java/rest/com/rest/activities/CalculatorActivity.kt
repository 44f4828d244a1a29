/*
 * Shows a calculator web page in a WebView under a bold header taken from the tips_calculator
 * string. The back image only finishes the activity.
 */
package rest.com.rest.activities

import android.graphics.Typeface
import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import rest.com.rest.R
import rest.com.rest.lock.PinActivity
import rest.com.rest.util.extensions.configureWebView

class CalculatorActivity : PinActivity() {

    companion object

    private var headerView: TextView? =null
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_layout)

        findViewById<ImageView>(R.id.image_view_back).setOnClickListener { onBackClicked() }
        headerView = findViewById(R.id.text_view_header)
        // Passing the view's current typeface keeps its font family and only adds bold.
        headerView?.setTypeface(headerView?.typeface,Typeface.BOLD)
        headerView?.text = resources.getString(R.string.tips_calculator)

        webView = findViewById(R.id.webView)
        // The WebView is configured before loadUrl, so its settings are already in place for the
        // first page load.
        webView?.configureWebView()
        webView?.loadUrl("https://www.superfund.example/calculator-source/supermodeller/index.html")


    }

    private fun onBackClicked() {
       finish()
    }

}

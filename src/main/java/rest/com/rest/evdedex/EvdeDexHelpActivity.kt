/*
 * Shows help text in a WebView. The content is looked up under ApiEndpoints.evdedexHelpPath
 * through GeneralKentikoHelper, wrapped with embedded CSS by KentikoUtil, and loaded with
 * loadHtml. The up arrow behaves like the back button.
 */
package rest.com.rest.evdedex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import rest.com.rest.R
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.kentiko.KentikoUtil
import rest.com.rest.lock.PinActivity
import rest.com.rest.util.ApiEndpoints
import rest.com.rest.util.extensions.loadHtml

class EvdeDexHelpActivity : PinActivity() {

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, EvdeDexHelpActivity::class.java)
    }

    /**
     * The lookup runs on every call, and onCreate calls it once, so the page shows the value as it
     * stood when the activity was created.
     */
    private fun getHelpHtml(): String = KentikoUtil.getCssHtmlEmbeddedString(
        GeneralKentikoHelper.getInstance().getValue(ApiEndpoints.evdedexHelpPath))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evdedex_help)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val webView = findViewById<WebView>(R.id.webViewHelp)
        webView.loadHtml(getHelpHtml())
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}

/*
 * Shows the product disclosure document in a WebView: once the view is created it sets the app bar
 * title, enables the drawer, asks the presenter for the document HTML, wraps it with embedded CSS
 * and loads it.
 */
package rest.com.rest.account.pds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import rest.com.rest.R
import rest.com.rest.kentiko.KentikoUtil
import rest.com.rest.util.extensions.enableDrawerForFragment
import rest.com.rest.util.extensions.loadHtml
import rest.com.rest.util.extensions.setAppBarTitleRes

class ProductDisclosureFragment : Fragment(),
    ProductDisclosurePresenter.ProductDisclosureView {

    private var webView: WebView? = null

    /**
     * Built together with the fragment, so the presenter's init attaches its screen tracking to
     * this fragment's lifecycle from the start.
     */
    private val presenter = ProductDisclosurePresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_product_disclosure,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAppBarTitleRes(R.string.product_disclosure_documents)
        enableDrawerForFragment()

        webView = view.findViewById<WebView>(R.id.webViewPDS).apply {
            with(settings) {
                javaScriptEnabled = true
                // Overview mode with a wide viewport, together with an initial scale of 1, zooms
                // the page out so its full width fits the screen.
                loadWithOverviewMode = true
                useWideViewPort = true
            }

            setInitialScale(1)
            val newPdsMessage = presenter.getPdsData()
            val cssHtmlEmbeddedString = KentikoUtil.getCssHtmlEmbeddedString(newPdsMessage)
            loadHtml(cssHtmlEmbeddedString)
        }
    }
}

package rest.com.rest.menutools

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import rest.com.rest.R
import rest.com.rest.util.extensions.setAppBarTitle
import rest.com.rest.webview.LinkWebViewClient

/**
 * The tools web view that the FHSS calculator card opens: the page of the toolsType argument,
 * under the barTitle argument.
 */
class ToolsWebViewFragment : Fragment() {

    private val args by lazy { ToolsWebviewArgs.fromBundle(requireArguments()) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            id = R.id.webView
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = LinkWebViewClient()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as WebView).loadUrl(args.toolsType)
    }

    override fun onResume() {
        super.onResume()
        setAppBarTitle(args.barTitle, R.color.white)
    }
}

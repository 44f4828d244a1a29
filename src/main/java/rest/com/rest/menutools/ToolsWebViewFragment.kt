package rest.com.rest.menutools

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import rest.com.rest.R
import rest.com.rest.databinding.FragmentWebviewBinding
import rest.com.rest.util.extensions.configureWebView
import rest.com.rest.util.extensions.setAppBarTitle
import rest.com.rest.webview.LinkWebViewClient

/**
 * The tools web view that the FHSS calculator card opens: the page of the toolsType argument,
 * under the barTitle argument.
 */
class ToolsWebViewFragment : Fragment(R.layout.fragment_webview) {

    private val args by lazy { ToolsWebviewArgs.fromBundle(requireArguments()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentWebviewBinding.bind(view).webView.apply {
            configureWebView()
            webViewClient = LinkWebViewClient()
            loadUrl(args.toolsType)
        }
    }

    override fun onResume() {
        super.onResume()
        setAppBarTitle(args.barTitle, R.color.white)
    }
}

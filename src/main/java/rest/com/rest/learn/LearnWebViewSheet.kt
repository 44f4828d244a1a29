/*
 * Shows a web page in a bottom sheet, taking the URL and the screen-tracking name from fragment
 * arguments. The web view's scroll listener records the content's vertical offset in scrollY. The
 * sheet callback reads that offset to stop a drag from pulling the sheet down while the page is
 * not at its top. Screen tracking is tied to the view lifecycle.
 */
package rest.com.rest.learn

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import rest.com.rest.R
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.util.extensions.setOnShowCallback
import rest.com.rest.util.extensions.configureWebView
import rest.com.rest.webview.ObservableWebView

class LearnWebViewSheet : BottomSheetDialogFragment(), ScreenTracking.ScreenProvider {
    /**
     * Empty when the fragment has no arguments or no SCREEN_TRACKING entry.
     */
    override val screen: String get() {
        return arguments?.getString("SCREEN_TRACKING").orEmpty()
    }

    private val screenTracking by lazy { ScreenTracking(this) }

    /**
     * Latest top offset from the web view; 0 means the page is at its top, the only case where
     * dragging may move the sheet.
     */
    private var scrollY = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // While the web content is scrolled, dragging keeps the sheet expanded
                if (newState == BottomSheetBehavior.STATE_DRAGGING && scrollY > 0) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_learn_webview, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.bottomSheetToolbar)
        toolbar.setNavigationOnClickListener {
            dismiss()
        }

        val webView: ObservableWebView = view.findViewById(R.id.fragmentWebview)
        webView.configureWebView()
        webView.listener = object : ObservableWebView.ScrollListener {
            override fun onScrolled(l: Int, t: Int, oldl: Int, oldt: Int) {
                scrollY = t
            }
        }

        // Without a URL argument the web view stays blank.
        arguments?.getString("URL")?.let { url ->
            webView.loadUrl(url)
        }

        // Observing the view lifecycle, not the fragment's, keeps tracking in step with the
        // sheet's view being created and destroyed.
        viewLifecycleOwner.lifecycle.addObserver(screenTracking)
    }

    companion object {
        val logTag = LearnWebViewSheet::class.simpleName
    }
}

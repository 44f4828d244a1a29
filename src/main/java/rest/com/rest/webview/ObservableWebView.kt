/*
 * A WebView that reports each scroll position change to an optional ScrollListener, after the base
 * WebView has handled it.
 */
package rest.com.rest.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ObservableWebView : WebView {

    var listener: ScrollListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The base class runs first; with no listener set, only that base handling happens.
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        listener?.onScrolled(scrollX, scrollY, oldScrollX, oldScrollY)
    }

    interface ScrollListener {
        fun onScrolled(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }
}

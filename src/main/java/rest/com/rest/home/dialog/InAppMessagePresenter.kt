/*
 * Turns a repository message into display values and routes its action button. The message is
 * fetched once at construction, and every getter reads it null-safely. A missing message therefore
 * yields null text, empty strings and GONE visibility.
 */
package rest.com.rest.home.dialog

import android.net.Uri
import android.view.View
import au.com.pelrilix.konductor.model.InAppMessage
import rest.com.rest.inbox.InAppMessageRepository
import rest.com.rest.navigation.DeepLink

class InAppMessagePresenter(val view: InAppMessageView, messageId: String) {
    private var message: InAppMessage? = InAppMessageRepository.findMessage(messageId)
    val body
        get() = message?.body
    val imageUrl
        get() = message?.imageURL ?: ""
    val imageVisibility: Int
        get() = if (message?.imageURL?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

    val actionLabel: String
        get() = message?.let { it.action.label } ?: ""

    val actionLabelVisibility: Int
        get() = if (message?.let { it.action.label }?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

    val title
        get() = message?.title

    fun bindOrDismiss() {
        if (message == null) view.close() else view.bindContent()
    }

    fun onActionClicked() {
        message?.also {
            when {
                // Action types match case-insensitively, so DEEPLINK or Link also work; any other
                // value does nothing and the dialog stays open.
                it.action.action.equals("deeplink", ignoreCase = true) -> {
                    // If the URI resolves to no DeepLink, openDeepLink is not called and the
                    // dialog remains shown.
                    DeepLink.resolveUri(Uri.parse(it.action.url))?.also(view::openDeepLink)
                }

                it.action.action.equals("link", ignoreCase = true) -> {
                    view.openUrl(it.action.url)
                }
            }
        }
    }

    interface InAppMessageView {
        fun openUrl(url: String)
        fun openDeepLink(deepLink: DeepLink)
        fun close()
        fun bindContent()
    }

    companion object
}

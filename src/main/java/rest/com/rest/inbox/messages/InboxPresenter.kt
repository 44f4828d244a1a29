/*
 * Turns MessagesState updates into InboxView calls. Each InboxMessage is wrapped in a list item
 * whose click logs analytics and sends the message action to a URL or a deep link. The view is
 * also the LifecycleOwner, so init attaches screen tracking and clears the refresh Handler on
 * destroy. Each state's isRefresh flag chooses between replacing and appending items, and between
 * showing an error and keeping the current content.
 */
package rest.com.rest.inbox.messages

import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import au.com.pelrilix.konductor.model.InboxMessage
import rest.com.rest.MemberSessionManager
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.inbox.InboxListItem
import rest.com.rest.inbox.InboxMessageItem
import rest.com.rest.inbox.MessagesState
import rest.com.rest.navigation.DeepLinkListener
import rest.com.rest.network.model.member.Member
import rest.com.rest.util.extensions.handleActionClick
import rest.com.rest.util.extensions.handleInboxMessageClick

class InboxPresenter(
    val view: InboxView,
    private val savedState: Bundle?,
    member: Member = MemberSessionManager.getInstance().member
) : ScreenTracking.ScreenProvider {

    /**
     * The no-argument constructor binds it to the looper of the thread that builds the presenter.
     * The ON_DESTROY observer empties it, so a refresh still pending at destroy does not reach the
     * destroyed view.
     */
    private var handler = Handler()
    private val member: Member

    /**
     * Although lazy, it is created in init by addObserver, so it exists from construction.
     */
    val tracking by lazy {
        ScreenTracking(this)
    }

    init {
        this.member = member
        view.lifecycle.addObserver(tracking)
        view.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) handler.removeCallbacksAndMessages(null)
        })
    }

    override val screen: String
        get() = AnalyticsUtils.toPath("messages")

    /**
     * Being a LifecycleOwner lets init attach observers, and being a DeepLinkListener lets
     * trackMessage pass deep links straight to the view.
     */
    interface InboxView : DeepLinkListener, LifecycleOwner {
        fun showContent()
        fun hideLoading()
        fun loading()
        fun refreshList()
        fun showIdle()
        fun showItems(items: List<InboxListItem>)
        fun appendItems(items: List<InboxListItem>)
        fun removeMessage(item: InboxMessage)
        fun openUrl(url: String)
        fun showError(message: String?)


        fun showEmptyState()
    }

    // Debounces refresh requests: only the last one within a second runs
    fun scheduleRefresh() {
        handler.removeCallbacksAndMessages(null)
        // Example: calls at 0 ms and 600 ms leave a single refreshList running at about 1600 ms.
        handler.postDelayed({ view.refreshList() }, 1000L)
    }

    private fun toItems(messages: List<InboxMessage>): List<InboxListItem> {
        return messages.map { message ->
            InboxMessageItem(message) {
                handleMessage(message)
            }
        }.toMutableList()
    }

    private fun handleMessage(inboxMessage: InboxMessage) {
        // The first callback logs and runs the action, and the second removes the message from the
        // view; handleInboxMessageClick decides which one runs.
        inboxMessage.handleInboxMessageClick({ trackMessage(inboxMessage) }, { view.removeMessage(inboxMessage) })
    }

    private fun trackMessage(inboxMessage: InboxMessage) {
        ServiceLocator.getAnalyticsTracker().logCustomEvent("messages", hashMapOf("cta" to AnalyticsUtils.toPath("messages", AnalyticsUtils.sanitizeName(inboxMessage.title))))
        // A message without an action only produces the analytics event.
        inboxMessage.action?.let {
            it.handleActionClick({ url -> view.openUrl(url) }, { deeplink -> view.onDeepLink(deeplink) })
        }
    }

    fun render(state: MessagesState) {
        if (state is MessagesState.LoadingState) {
            renderLoading(state)
        } else if (state is MessagesState.ErrorState) {
            renderError(state)
        } else if (state is MessagesState.SuccessState) {
            renderMessages(state)
        }
    }

    private fun renderError(errorState: MessagesState.ErrorState) {
        // A failed refresh keeps the current list instead of swapping in the error; errorMessage
        // may be null.
        if (!errorState.isRefresh) {
            view.showError(errorState.errorMessage)
        } else {
            view.showContent()
        }
    }

    private fun renderLoading(loadingState: MessagesState.LoadingState) {
        if (!loadingState.isRefresh) {
            view.hideLoading()
        } else {
            view.loading()
        }
    }

    private fun renderMessages(successState: MessagesState.SuccessState) {
        // A first load replaces the list even when the data is empty; only a refresh with no data
        // shows the empty state.
        if (!successState.isRefresh) {
            view.showItems(toItems(successState.data))
        } else {
            if (successState.data.isEmpty()) {
                view.showEmptyState()
            } else {
                view.appendItems(toItems(successState.data))
            }
        }
    }

    fun onScreenShown() {
        view.showIdle()
    }

    companion object
}

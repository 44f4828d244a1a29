/*
 * Keeps inbox paging state in a singleton and passes results from the SDK's InboxManager on to a
 * view callback. fetchMessages loads the first page and records whether more pages exist, whether
 * any message is unread, and the total count. fetchMoreMessages only goes ahead after a result has
 * reported more pages. A shared loading flag stops fetches from overlapping, and whichever
 * callback finishes clears it. markAllAsRead calls the SDK only when the last first-page load
 * found an unread message.
 */
package rest.com.rest.inbox

import au.com.pelrilix.konductor.callback.DefaultCallback
import au.com.pelrilix.konductor.callback.InboxCallback
import au.com.pelrilix.konductor.inbox.InboxManager
import au.com.pelrilix.konductor.model.InboxResult
import java.util.Date

object InboxRepositoryImpl : InboxRepository {
    private var loading: Boolean = false
    private var hasUnread: Boolean = false
    /**
     * Starts false, so fetchMoreMessages does nothing until a first-page load reports more pages.
     */
    private var hasMore: Boolean = false
    private var totalRecords: Int = 0

    override fun hasUnreadMessages(): Boolean {
        return hasUnread
    }

    override fun fetchMoreMessages(callback: InboxRepository.InboxViewCallback) {
        // Does nothing while a fetch runs or once the server reports no more pages. No
        // callback fires in that case.
        if (!loading && hasMore) {
            loading = true
            callback.onLoadingStarted()
            InboxManager.getInstance().fetchMoreMessages(
                MoreFetchCallback(
                    callback
                )
            )
        }
    }

    override fun getTotalRecords(): Int {
        return totalRecords
    }

    class MoreFetchCallback internal constructor(private val callback: InboxRepository.InboxViewCallback) : InboxCallback {
        override fun success(inboxResult: InboxResult) {
            loading = false
            // Next-page results update hasMore only, so hasUnread and totalRecords keep their
            // first-page values.
            hasMore = inboxResult.hasMoreMessages()
            val messages = inboxResult.messages
            callback.onMessagesLoaded(messages)
        }

        override fun failure(errorCode: Int, errorMessage: String?) {
            loading = false
            callback.onError(errorMessage ?: "", errorCode)
        }
    }

    override fun markAllAsRead() {
        if (!hasUnread) {
            return
        }
        // Passes the current time, and hasUnread is cleared only after the SDK reports success.
        InboxManager.getInstance().markAsRead(Date(), MarkAllReadCallback())
    }

    class MarkAllReadCallback : DefaultCallback {
        override fun success() {
            hasUnread = false
        }

        override fun failure(errorCode: Int, errorMessage: String?) {

        }
    }

    class InitialFetchCallback internal constructor(private val callback: InboxRepository.InboxViewCallback) : InboxCallback {
        override fun success(inboxResult: InboxResult) {
            val messages = inboxResult.messages
            hasMore = inboxResult.hasMoreMessages()
            totalRecords = inboxResult.totalRecords

            // check if any are un-read
            hasUnread = messages.any { !it.isRead }

            // loading is still true while this runs, so a fetch started from inside
            // onMessagesLoaded is ignored.
            callback.onMessagesLoaded(messages)
            loading = false
        }

        override fun failure(errorCode: Int, errorMessage: String?) {
            callback.onError(errorMessage ?: "", errorCode)
            loading = false
        }
    }

    override fun fetchMessages(callback: InboxRepository.InboxViewCallback) {
        if (loading) {
            return
        }

        loading = true
        callback.onLoadingStarted()

        InboxManager.getInstance().fetchMessages(true, InitialFetchCallback(callback))
    }
}

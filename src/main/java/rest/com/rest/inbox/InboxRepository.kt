package rest.com.rest.inbox

import au.com.pelrilix.konductor.model.InboxMessage

/**
 * Results come back through InboxViewCallback rather than as return values, so every fetch method
 * takes one.
 */
interface InboxRepository {

    fun hasUnreadMessages() : Boolean

    /**
     * Callback interface for view to interact with this
     */
    interface InboxViewCallback {
        fun onLoadingStarted()
        fun onError(errorMessage: String, errorCode: Int)
        fun onMessagesLoaded(messages: List<InboxMessage>)
    }

    /**
     * Fetches first page of messages.
     * Results are sent to the given [callback]
     */
    fun fetchMessages(callback: InboxViewCallback)

    /**
     * Mark all messages as read
     */
    fun markAllAsRead()

    fun getTotalRecords() : Int

    /**
     * Fetches the next page of messages when there are more on the server and nothing is loading.
     * Results are sent to the given [callback]
     */
    fun fetchMoreMessages(callback: InboxViewCallback)
}

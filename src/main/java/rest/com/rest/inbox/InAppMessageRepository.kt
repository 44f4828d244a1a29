package rest.com.rest.inbox

import au.com.pelrilix.konductor.callback.DefaultCallback
import au.com.pelrilix.konductor.callback.InAppMessagesCallback
import au.com.pelrilix.konductor.messages.InAppMessagesManager
import au.com.pelrilix.konductor.model.InAppMessage

/**
 * Holds onto in app messages, which are fetched from the SDK.
 */
object InAppMessageRepository {

    /**
     * Set only when a fetch returns at least one message. An empty result leaves it false, so the
     * next call fetches again.
     */
    private var loaded: Boolean = false

    /**
     * List of in-app messages obtained from the Konductor SDK. Only the first message of a fetch is added.
     */
    private val messages : MutableList<InAppMessage> = ArrayList()

    /**
     * Fetch messages unless already loaded and notify listener with the id of the first message
     */
    fun fetchMessages(listener: MessagesListener) {
        // Once loaded, later calls do nothing and the listener is not called; clearMessages resets
        // this.
        if (!loaded) {
            InAppMessagesManager.getInstance().fetchMessages(MessagesFetchCallback(listener))
        }
    }

    /**
     * Returns null when no kept message has this id, for example after clearMessages.
     */
    fun findMessage(messageId: String) = messages.firstOrNull { it.id == messageId }

    fun clearMessages() {
        loaded = false
        messages.clear()
    }

    /**
     * Marks the given message as read
     */
    fun markAsRead(messageId: String) {
        // The result is ignored and the local list is left unchanged.
        InAppMessagesManager.getInstance().markMessageAsRead(messageId, MarkReadCallback())
    }

    interface MessagesListener {
        fun onMessageLoaded(messageId: String)
    }

    class MessagesFetchCallback(private val listener: MessagesListener) : InAppMessagesCallback {

        override fun success(list: List<InAppMessage>) {
            if (list.isNotEmpty()) {
                loaded = true
                val message = list[0]
                messages.add(message)
                listener.onMessageLoaded(message.id)
            }
        }

        override fun failure(errorCode: Int, errorMessage: String) {

        }
    }

    class MarkReadCallback : DefaultCallback {
        override fun failure(statusCode: Int, message: String) {
        }

        override fun success() {
        }
    }
}

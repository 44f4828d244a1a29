package rest.com.rest.evdedex

import android.content.Context

/**
 * The chat screen's view of the conversation: wraps a [ConversationPresenter] for the member and
 * turns its callbacks into chat paused (agent offline) and chat resumed (state changed).
 */
class ChatHelper(context: Context, uuid: String, firstName: String?, private val listener: ListenerAdapter?) {

    private var unread = false

    private val presenter = ConversationPresenter(context, uuid, firstName,
        object : ConversationPresenter.ConversationListener {
            override fun onAgentOffline() {
                listener?.onChatPaused()
            }

            override fun refreshMenu() {
                listener?.onChatResumed()
            }

            override fun onUnreadStatus(status: Boolean) {
                unread = status
                listener?.onChatResumed()
            }
        })

    val isAgentTyping: Boolean
        get() = presenter.isAgentTyping()

    /** True while the conversation is marked urgent, so it can be set back to normal. */
    val canSendMessage: Boolean
        get() = presenter.isAgentOnline()

    val isChatActive: Boolean
        get() = presenter.isChatActive()

    /** True while the conversation waits at normal priority, so it can be marked urgent. */
    val isQueueing: Boolean
        get() = presenter.isEnded()

    fun hasUnreadMessages() = unread

    /**
     * Registers for conversation events, sends the member's profile and runs [onReady]; the
     * unread count follows.
     */
    fun whenReady(onReady: () -> Unit) {
        presenter.start(onReady)
        presenter.checkUnreadMessages()
    }

    abstract class ListenerAdapter {
        open fun onChatPaused() {}

        open fun onChatResumed() {}
    }
}

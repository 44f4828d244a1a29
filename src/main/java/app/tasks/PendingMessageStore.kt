package app.tasks

import java.util.concurrent.ConcurrentHashMap

/**
 * The dialogs whose events are being queried from the server.
 */
object PendingMessageStore {

    private val pending: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun add(dialogId: String) {
        pending.add(dialogId)
    }

    fun contains(dialogId: String): Boolean = pending.contains(dialogId)

    @JvmStatic
    fun remove(dialogId: String) {
        pending.remove(dialogId)
    }
}

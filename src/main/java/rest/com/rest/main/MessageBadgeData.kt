package rest.com.rest.main

/**
 * Holds the state of the message badges
 */
data class MessageBadgeData(
    val hasNewInboxMessages: Boolean = false,
    val hasEvdeDexMessage: Boolean = false,
    val hasNotification: Boolean = false
) {

    /**
     * The notification stays on while a live-person message remains, even when the inbox flag is
     * cleared.
     */
    fun withNewInboxMessages(value: Boolean): MessageBadgeData {
        return copy(hasNewInboxMessages = value, hasNotification = value || hasEvdeDexMessage)
    }

    fun withEvdeDexMessage(value: Boolean): MessageBadgeData {
        // The notification stays on while inbox messages remain, even when the live-person flag is
        // cleared.
        return copy(hasEvdeDexMessage = value, hasNotification = hasNewInboxMessages || value)
    }

    companion object {

        /**
         * One shared instance; all fields are vals, so every caller gets the same unchanging
         * object.
         */
        private val defaultInstance = MessageBadgeData()

        fun getDefault(): MessageBadgeData = defaultInstance

    }

}

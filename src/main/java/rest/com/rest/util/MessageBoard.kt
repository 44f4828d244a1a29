package rest.com.rest.util

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The last push message received (its data keys as sent: "screen", "notification-title",
 * "notification-body", "campaign_id") and the screen that the launch asked for. One shared
 * instance; it is passed to the push dialog as a Parcelable.
 */
@Parcelize
class MessageBoard(private val data: MutableMap<String, String?> = mutableMapOf()) : Parcelable {

    val screen: String
        get() = data[SCREEN] ?: ""

    val title: String
        get() = data[TITLE] ?: ""

    val body: String
        get() = data[BODY] ?: ""

    val id: String?
        get() = data[CAMPAIGN_ID]

    var messageScreen: String?
        get() = data[MESSAGE_SCREEN]
        set(value) {
            data[MESSAGE_SCREEN] = value
        }

    fun setData(values: MutableMap<String, String?>) {
        data.putAll(values)
    }

    fun clear() {
        data.clear()
    }

    fun dismiss() {
        clear()
    }

    fun setNotificationExtras(extras: Bundle) {
        for (key in extras.keySet()) {
            (extras.get(key) as? String)?.let { data[key] = it }
        }
    }

    fun setNotificationBody(value: String?) {
        data[BODY] = value
    }

    fun setNotificationTitle(value: String?) {
        data[TITLE] = value
    }

    fun setCampaignId(value: String?) {
        data[CAMPAIGN_ID] = value
    }

    /** The screen's target, the part before a "/" (e.g. "offer" of "offer/42"). */
    fun deepLinkTarget(): String? = screen.ifEmpty { null }?.substringBefore("/")

    /** The screen's argument, the part after the first "/", if any. */
    fun deepLinkArgument(): String? = screen.substringAfter("/", "").ifEmpty { null }

    companion object {
        private const val SCREEN = "screen"
        private const val TITLE = "notification-title"
        private const val BODY = "notification-body"
        private const val CAMPAIGN_ID = "campaign_id"
        private const val MESSAGE_SCREEN = "message_screen"

        private val instance = MessageBoard()

        @JvmStatic
        fun getInstance(): MessageBoard = instance

        /** The stored message, or null when no push message is held. */
        @JvmStatic
        fun getLastMessage(): MessageBoard? = instance.takeIf { it.title.isNotEmpty() || it.body.isNotEmpty() }

        @JvmStatic
        fun getRewardsMessage(): MessageBoard? = getLastMessage()
    }
}

package messaging.conversation.event

import app.conversation.notify.MessagingEventNotificationHandler
import app.errors.RequestException
import com.evdedex.infra.errors.ErrorCode
import com.evdedex.infra.logging.LPLogger
import d.e.messaging.MessagingManager
import messaging.conversation.BaseResponse
import org.json.JSONException
import org.json.JSONObject

/**
 * This class representing a MessagingEventNotification with changes notification event type (ms.MessagingEventNotification)
 */
class ChangesNotification @Throws(JSONException::class) constructor(json: JSONObject) : BaseResponse<ArrayList<ConversationEvent>>(json) {


    companion object {
        private const val MESSAGING_EVENT_NOTIFICATION = "ms.MessagingEventNotification"
        private const val MESSAGE_BODY = "body"
        private const val CHANGES = "changes"

        /**
         *
         * Create the notification handler for the given messaging manager.
         *
         * @param messagingManager this particular messagingManager.
         * @return the constructed MessagingEventNotificationHandler.
         */
        @JvmStatic
        fun create(messagingManager: MessagingManager): MessagingEventNotificationHandler {
            return MessagingEventNotificationHandler(messagingManager)
        }


        /**
         *
         * get MessagingEventNotification event type.
         *
         * @return MessagingEventNotification event type.
         */
        @JvmStatic
        fun getEventType(): String {
            return MESSAGING_EVENT_NOTIFICATION
        }

    }

    val changes: ArrayList<ConversationEvent>

    /*
     * Reads the changes of the body as a list of ConversationEvent.
     * A change that cannot be parsed is logged and skipped.
     */
    init
    {

        // getJSONObject and getJSONArray throw JSONException when "body" or "changes" is missing,
        // so the constructor fails instead of yielding an empty list.
        val body= json.getJSONObject(MESSAGE_BODY)
        val jsonArray = body.getJSONArray(CHANGES)
        // The capacity equals the array length, but skipped entries can leave the list shorter
        // than the array.
        changes = ArrayList<ConversationEvent>(jsonArray.length())

        for (i in 0 until jsonArray.length()) {

            // Only RequestException is caught. A JSONException from getJSONObject(i), such as for
            // an entry that is not an object, escapes the constructor.
            try {
                changes.add(ConversationEvent(jsonArray.getJSONObject(i)))
            } catch (e: RequestException) {
                LPLogger.INSTANCE.error("MessagingEventNotification", ErrorCode.ERR_000000AE, "Bad message : ", e)

            }


        }
    }

}

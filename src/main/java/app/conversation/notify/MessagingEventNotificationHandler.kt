/*
 * Handles server change notifications for a dialog. parse builds a ChangesNotification from the
 * JSON. handle takes the dialog id from the first change, reads that dialog's urgent and pending
 * flags from the pending-message store, and asks the dialog manager to update the dialog with all
 * the changes. Once that update returns the dialog in onSuccess, each change is checked:
 * chat-state and accept-status events become an "agent_typing" broadcast plus a typing call to the
 * conversation dispatcher, and other event types are ignored.
 */
package app.conversation.notify

import com.evdedex.infra.logging.LPLogger
import com.evdedex.infra.errors.ErrorCode

import android.os.Bundle
import d.e.messaging.MessagingManager
import com.evdedex.infra.e_2
import com.evdedex.infra.SocketResponseHandler
import com.evdedex.infra.SocketRequest
import com.evdedex.infra.model.status.ActivityState
import com.evdedex.infra.utils.BroadcastSender
import com.evdedex.messaging.model.Dialog
import messaging.conversation.event.ChangesNotification
import messaging.conversation.model.EventPayload
import org.json.JSONException
import org.json.JSONObject

class MessagingEventNotificationHandler(val sdkContext: MessagingManager) :
    SocketResponseHandler<ChangesNotification, SocketRequest<*, *>>() {

    /**
     * Only JSONException is caught; it is logged and null is returned, so the caller gets no model
     * instead of an exception.
     */
    override fun parse(json: JSONObject): ChangesNotification? {
        var result: ChangesNotification? = null
        try {
            result = ChangesNotification(json)
        } catch (e: JSONException) {
            LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_00000056, "Error parsing JSON", e)
        }

        return result
    }

    override fun handle(notification: ChangesNotification): Boolean {
        // Check if empty
        if (notification.changes.isEmpty()) {
            // An empty change list returns true before any lookup, so no dialog is updated and
            // nothing is broadcast.
            return true
        }

        // Only the first change's dialog id drives the flag lookups and the update, so every
        // change in one notification is treated as belonging to that dialog.
        val dialogId = notification.changes[0].dialogId

        val isUrgent = sdkContext.pendingMessages.isUrgent(dialogId)
        val isPending = sdkContext.pendingMessages.isPending(dialogId)
        sdkContext.dialogManager.updatePciState(dialogId, notification.changes, isUrgent,
            isPending, object : e_2<Dialog, Exception> {
                override fun onSuccess(result: Dialog?) {
                    // Each change's originator is compared with this contact value below; the
                    // result is asserted non-null, so a null dialog throws here.
                    val contactId = sdkContext.getContactValue(result!!.getTargetId())
                    for (conversationEvent in notification.changes) {
                        LPLogger.INSTANCE.debug(TAG, "saving message in dialog $dialogId")
                        val event = conversationEvent.event
                        val originatorId = conversationEvent.originatorId

                        when (event.type) {
                            EventPayload.Type.ChatStateEvent -> {
                                // Typing events whose originator equals the contact value are
                                // skipped; only events from another originator produce a
                                // broadcast.
                                if (originatorId != contactId) {
                                    // Only COMPOSING maps to true; every other ActivityState
                                    // yields false, so any other state clears the typing
                                    // indicator.
                                    val isTyping = when (event.state) {
                                        ActivityState.COMPOSING -> true
                                        else -> false
                                    }
                                    // The broadcast and the dispatcher call carry the same flag,
                                    // which keeps broadcast listeners and the dispatcher in step.
                                    Bundle().apply {
                                        putBoolean("is_typing", isTyping)
                                        putString("originator_id", originatorId)
                                        BroadcastSender.sendBroadcast("agent_typing", this)
                                    }

                                    sdkContext.conversationDispatcher.onAgentTyping(isTyping)
                                }
                            }

                            // An accept-status event always clears typing, whoever the originator
                            // is, using the same broadcast and dispatcher pair.
                            EventPayload.Type.AcceptStatusEvent -> {
                                Bundle().apply {
                                    putBoolean("is_typing", false)
                                    putString("originator_id", originatorId)
                                    BroadcastSender.sendBroadcast("agent_typing", this)
                                }

                                sdkContext.conversationDispatcher.onAgentTyping(false)
                            }

                            else -> {}
                        }
                    }
                }

                override fun a(exception: Exception?) {}
            })
        // Returns true as soon as the update has been started; the per-event work runs later,
        // inside onSuccess.
        return true
    }

    override fun getMessageType() = "ms.MessagingEventNotification"

    companion object {
        private const val TAG = "MessagingEventNotificationHandler"
    }
}

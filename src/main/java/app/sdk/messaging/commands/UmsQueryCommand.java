/*
 * Asks over the socket for a dialog's events that follow a given sequence. execute marks the
 * dialog in a shared pending store, sends the request, and clears the mark in both the success and
 * error callbacks, so the mark lasts exactly as long as the request. The inherited listener, when
 * set, then hears success or a QUERY_MESSAGES error.
 */
package app.sdk.messaging.commands;

import com.evdedex.infra.SocketRequestCallback;
import com.evdedex.infra.SocketManager;

import app.messaging.request.SubscribeMessagingEventsRequest;
import app.requests.SubscribeMessagingEvents;
import app.tasks.PendingMessageStore;

import d.e.messaging.MessagingManager;
import d.e.messaging.RequestType;

/**
 * Asks the server (ms.SubscribeMessagingEvents) for a dialog's events after the last sequence the
 * store holds; they come back as ms.MessagingEventNotification and the notification handler
 * stores them.
 */
public class UmsQueryCommand extends MessagingCommand {

    private final int lastSequence;

    public UmsQueryCommand(MessagingManager messaging, String brandId, String conversationId, String dialogId, int lastSequence, boolean appendHistory) {
        super(messaging, brandId, conversationId, dialogId, appendHistory);
        this.lastSequence = lastSequence;
    }

    @Override
    public void execute() {
        // The mark is added before the send so it is already in place when any reply arrives.
        PendingMessageStore.INSTANCE.add(dialogId);
        SubscribeMessagingEventsRequest request = new SubscribeMessagingEventsRequest(
                messaging.dataStore.getConnectionUrl(accountId), accountId, dialogId, Math.max(lastSequence + 1, 0));
        request.setResponseCallback(new SocketRequestCallback<SubscribeMessagingEvents.Response>() {
            @Override
            public void onSuccess(SubscribeMessagingEvents.Response response) {
                PendingMessageStore.INSTANCE.remove(dialogId);
                // The listener is read when the reply arrives, so one set after execute but before
                // the reply still hears it. With no listener, the reply only clears the mark.
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError() {
                PendingMessageStore.INSTANCE.remove(dialogId);
                if (listener != null) {
                    listener.onError(RequestType.QUERY_MESSAGES, new Exception("Query of dialog " + dialogId + " failed"));
                }
            }
        });
        SocketManager.getInstance().send(request);
    }
}

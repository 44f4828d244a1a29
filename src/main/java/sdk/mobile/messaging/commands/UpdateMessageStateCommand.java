package sdk.mobile.messaging.commands;

import com.evdedex.infra.SocketManager;

import java.util.Collections;

import app.messaging.request.DeliveryStatusUpdateRequest;
import chat.conversation.ChatEventType;

/**
 * Tells the server the consumer's state of one message (accept status: ACCEPT, READ, ...), by the
 * message's sequence in the dialog.
 */
public class UpdateMessageStateCommand {

    private final String url;
    private final String dialogId;
    private final int sequence;
    private final ChatEventType status;

    public UpdateMessageStateCommand(String url, String dialogId, int sequence, int statusType) {
        this.url = url;
        this.dialogId = dialogId;
        this.sequence = sequence;
        this.status = ChatEventType.values()[statusType];
    }

    public void execute() {
        // The main dialog carries the conversation's id.
        SocketManager.getInstance().send(new DeliveryStatusUpdateRequest(url, dialogId, dialogId, status, Collections.singletonList(sequence)));
    }
}

/*
 * Resolves a conversation in one of two ways, chosen by closingDialog. The local way marks it
 * closed by the consumer and closes its open dialogs. The remote way sends a resolve request over
 * the socket with the callback attached. If the store says the conversation is not open, neither
 * way runs and the callback is never called. Call setCallback and setClosingDialog before execute,
 * because execute reads both.
 */
package d.e.messaging.commands;

import com.evdedex.infra.logging.LPLogger;

import com.evdedex.infra.Request2;
import com.evdedex.infra.Callback2;
import com.evdedex.messaging.model.Conversation;
import com.evdedex.messaging.model.ConversationStore;
import com.evdedex.messaging.model.ConversationUpdate;
import com.evdedex.messaging.model.Dialog;

import chat.conversation.CloseReason;
import d.e.messaging.SdkHolder;
import app.messaging.request.ResolveConversationRequest;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class ResolveConversationCommand implements Request2 {
    private final ConversationStore conversation;
    private String conversationId;
    private String consumerId;
    private Callback2<String, Throwable> callback;
    /**
     * Defaults to false, so unless setClosingDialog(true) is called, execute takes the
     * socket-request path.
     */
    private boolean closingDialog = false;


    public ResolveConversationCommand(ConversationStore conversation, String conversationId, @Nullable String consumerId) {
        this.conversation = conversation;
        this.consumerId = consumerId;
        this.conversationId = conversationId;
    }

    public void setCallback(Callback2<String, Throwable> callback) {
        this.callback = callback;
    }

    public void setClosingDialog(boolean closingDialog) {
        this.closingDialog = closingDialog;
    }

    @Override
    public void execute() {
        if (!conversation.isConversationOpen(conversationId)) {
            LPLogger.INSTANCE.warning("ResolveConversationCommand", "No open conversation found. aborting resolve conversation command");
            return;
        }
        Conversation localConversation = conversation.getConversation(conversationId);
        if (closingDialog) {
            // The close details record CONSUMER as the reason and the current wall-clock time in
            // milliseconds as the end time.
            ConversationUpdate closingDialogInfo = new ConversationUpdate(conversationId, localConversation);

            closingDialogInfo.closeReason = CloseReason.CONSUMER;
            closingDialogInfo.endTimestamp = System.currentTimeMillis();

            // Filled by the pre-query lambda and then read by the result lambda, which gets the
            // same list object.
            ArrayList<Dialog> closedDialogs = new ArrayList<>();
            this.conversation.prepareConversationClose(closingDialogInfo, false).setPreQueryOnBackground(() -> {
                // Looks up dialogs through the manager held by SdkHolder, so connect, start or
                // initialize must already have created it.
                ArrayList<Dialog> dialogs = SdkHolder.getInstance().getConnector().dialogManager.getDialogsByConversationId(closingDialogInfo.conversationId).executeSynchronously();
                closedDialogs.addAll(dialogs);
                closingDialogInfo.setDialogs(closedDialogs);
            }).setOnResult(updatedConversation -> updateClosedDialogs(closedDialogs, closingDialogInfo, updatedConversation)).execute();
        } else {
            // Socket path: the request carries the consumer id, which may be null, and the stored
            // conversation's id. Replies go to the callback set earlier.
            ResolveConversationRequest request = new ResolveConversationRequest(consumerId, localConversation.getConversationId());

            request.setCallback(this.callback);
            com.evdedex.infra.SocketManager.getInstance().send(request);
        }
    }

    private void updateClosedDialogs(ArrayList<Dialog> closedDialogs, ConversationUpdate closingDialogInfo, Conversation localConversation) {
        // Only open dialogs are rewritten. A null conversation skips this loop, but
        // the callback still receives success.
        if (localConversation != null) {
            for (Dialog dialog : closedDialogs) {
                if (dialog.isOpen()) {
                    // Rewrites each open dialog as closed with the same close details; the
                    // returned dialog's id is only logged.
                    Dialog dialog2 = SdkHolder.getInstance().getConnector().dialogManager.updateClosedDialog(closingDialogInfo, dialog, false).executeSynchronously();
                    LPLogger.INSTANCE.debug("ResolveConversationCommand", "Updating closed dialog. " + dialog2.getDialogId());
                }
            }
        }
        if (callback != null) {
            callback.onSuccess("");
        }
    }
}

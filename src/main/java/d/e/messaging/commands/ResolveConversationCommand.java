package d.e.messaging.commands;

import com.evdedex.infra.logging.LPLogger;

import com.evdedex.infra.b_2;
import com.evdedex.infra.e_2;
import com.evdedex.messaging.model.b4;
import com.evdedex.messaging.model.q3;
import com.evdedex.messaging.model.x3;
import com.evdedex.messaging.model.y3;

import chat.conversation.CloseReason;
import d.e.messaging.SdkHolder;
import app.messaging.request.ResolveConversationRequest;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * Resolves a conversation either locally, as closed by the consumer, or by sending a resolve
 * request, depending on closingDialog.
 */
public class ResolveConversationCommand implements b_2 {
    private final q3 conversation;
    private String conversationId;
    private String consumerId;
    private e_2<String, Throwable> callback;
    private boolean closingDialog = false;


    public ResolveConversationCommand(q3 conversation, String conversationId, @Nullable String consumerId) {
        this.conversation = conversation;
        this.consumerId = consumerId;
        this.conversationId = conversationId;
    }

    public void setCallback(e_2<String, Throwable> callback) {
        this.callback = callback;
    }

    public void setClosingDialog(boolean closingDialog) {
        this.closingDialog = closingDialog;
    }

    @Override
    public void execute() {
        // With no open conversation for the id, nothing happens and the callback is never invoked.
        if (!conversation.T(conversationId)) {
            LPLogger.INSTANCE.warning("ResolveConversationCommand", "No open conversation found. aborting resolve conversation command");
            return;
        }
        x3 localConversation = conversation.G(conversationId);
        if (closingDialog) {
            y3 closingDialogInfo = new y3(conversationId, localConversation);

            closingDialogInfo.o = CloseReason.CONSUMER;
            closingDialogInfo.p = System.currentTimeMillis();

            ArrayList<b4> closedDialogs = new ArrayList<>();
            // The first step fills closedDialogs and the second step reads it. The list lives
            // outside both lambdas so they can share it.
            this.conversation.o1(closingDialogInfo, false).i(() -> {
                ArrayList<b4> dialogs = (ArrayList<b4>) SdkHolder.getInstance().getConnector().dialogManager.M0(closingDialogInfo.c).b();
                closedDialogs.addAll(dialogs);
                closingDialogInfo.e(closedDialogs);
            }).g(updatedConversation -> updateClosedDialogs(closedDialogs, closingDialogInfo, updatedConversation)).a();
        } else {
            // The request carries the callback only if setCallback ran before execute.
            ResolveConversationRequest request = new ResolveConversationRequest(consumerId, localConversation.c());

            request.setCallback(this.callback);
            com.evdedex.infra.f0.d.o.c().j(request);
        }
    }

    private void updateClosedDialogs(ArrayList<b4> closedDialogs, y3 closingDialogInfo, x3 localConversation) {
        // Only dialogs whose u() is true are rewritten. A null conversation skips this loop, but
        // the callback still receives success.
        if (localConversation != null) {
            for (b4 dialog : closedDialogs) {
                if (dialog.u()) {
                    b4 dialog2 = (b4) SdkHolder.getInstance().getConnector().dialogManager.h1(closingDialogInfo, dialog, false).b();
                    LPLogger.INSTANCE.debug("ResolveConversationCommand", "Updating closed dialog. " + dialog2.g());
                }
            }
        }
        if (callback != null) {
            callback.onSuccess("");
        }
    }
}

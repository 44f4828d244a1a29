/*
 * Cleans up a brand's unfinished state. Pending messages are marked failed inside a
 * BrandScopedWork; then pending conversations and dialogs are closed, success is reported, and the
 * closed-conversation notice is sent last.
 */
package app.tasks;

import com.evdedex.infra.logging.LPLogger;

import com.evdedex.messaging.model.BrandScopedWork;
import com.evdedex.messaging.model.ConversationStore;
import com.evdedex.messaging.model.DialogManager;
import com.evdedex.messaging.model.MessageManager;

import d.e.messaging.MessagingManager;
import sdk.mobile.messaging.controllers.ConnectionController;

public class HandlePendingMessagesTask extends BaseTask {
    private static final String TAG = "HandlePendingMessagesTask";

    private MessageManager messageModel;
    private ConversationStore conversationModel;
    private DialogManager agentModel;
    /**
     * Holds the connection controller, which is only passed to BrandScopedWork.
     */
    private ConnectionController messageStore;



    public HandlePendingMessagesTask(MessagingManager context) {
        this.messageModel = context.messageManager;
        this.conversationModel = context.conversationManager;
        this.agentModel = context.dialogManager;
        this.messageStore = context.connectionManager;
    }

    @Override
    public void execute() {

            LPLogger.INSTANCE.debug(TAG, "Running mark all pending messages as failed task...");

        // Pending messages are failed inside the BrandScopedWork callback, so their timing follows when BrandScopedWork runs
        // it.
        new BrandScopedWork(messageStore,brandId,() ->

                failPendingMessages()
        ).execute();


        // Conversations are closed before dialogs for this brand.
        conversationModel.closePendingConversations(brandId);
        agentModel.closePendingDialogs(brandId);

        // Success is reported before the closed-conversation notice, so the finisher runs ahead of
        // whatever that notice triggers.
        finisher.onTaskSuccess();
        conversationModel.notifyClosedConversation(brandId);
    }

    private void failPendingMessages() {
        messageModel.markPendingMessagesAsFailed(brandId);
    }

}

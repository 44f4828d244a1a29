/*
 * Refreshes a brand's conversations that the conversation manager reports as needing an update.
 * The task reports success at once. Later, the BrandScopedWork callback queries those
 * conversations, refreshes each one not already refreshing, and asks for the brand's UMS
 * conversations.
 */
package app.tasks;

import com.evdedex.infra.logging.LPLogger;

import com.evdedex.messaging.model.BrandScopedWork;
import com.evdedex.messaging.model.Conversation;

import java.util.List;

import d.e.messaging.MessagingManager;

public class RefreshNotUpdatedConversationsTask extends BaseTask {
    private static final String TAG = "RefreshNotUpdatedConversationsTask";

    private final MessagingManager context;



    public RefreshNotUpdatedConversationsTask(MessagingManager context) {
        this.context = context;
    }

    @Override
    public void execute() {
        // Success is reported right away. The refresh runs later from the BrandScopedWork callback and does not
        // hold up the task.
        new BrandScopedWork(context.connectionManager, brandId, () -> fetchUnupdatedConversations()).execute();
        finisher.onTaskSuccess();
    }

    private void fetchUnupdatedConversations() {
        LPLogger.INSTANCE.debug(TAG, "run RefreshNotUpdatedConversationsTask");
        // The query result goes to refreshStaleConversations; fetchUmsConversations is called
        // after the query task's execute returns.
        context.conversationManager.getConversationsWithRequestsTask(brandId).setOnResult(conversations -> refreshStaleConversations(conversations)).execute();

        context.conversationManager.fetchUmsConversations(brandId);
    }

    private void refreshStaleConversations(List conversationsList) {
        // One refresher serves every conversation in this result.
        ConversationRefresher conversationRefresher = new ConversationRefresher(context);
        // A null or empty result only logs that nothing needs refreshing.
        if (conversationsList == null || conversationsList.size() == 0) {
            LPLogger.INSTANCE.debug(TAG, "All conversation are up to date.");
        } else {
            for (Conversation conv : (List<Conversation>) conversationsList) {
                // A conversation that is already being refreshed is skipped, so it is not
                // requested twice.
                if (context.conversationManager.isClosedConversationRefreshing(conv.getConversationId())) {
                    LPLogger.INSTANCE.debug(TAG, "Conversation is already been refreshed: " + conv.getConversationId());
                } else {
                    LPLogger.INSTANCE.debug(TAG, "refreshing conversation : " + conv.getConversationId());
                    String conversationId = conv.getConversationId();
                    // The id is recorded as an update in progress, with 0, before its refresh
                    // starts.
                    context.conversationManager.addUpdateRequestInProgress(conversationId,0);
                    conversationRefresher.refreshConversation(conv);
                }
            }
            LPLogger.INSTANCE.debug(TAG, "finished refreshing " + conversationsList.size() + " conversations");
        }
    }


}

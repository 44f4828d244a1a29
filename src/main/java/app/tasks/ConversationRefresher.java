package app.tasks;

import com.evdedex.infra.logging.LPLogger;
import com.evdedex.messaging.model.Conversation;
import com.evdedex.messaging.model.ConversationUpdate;
import com.evdedex.messaging.model.Dialog;

import app.messaging.requests.IncaHistoryCommand;
import app.sdk.messaging.commands.Command;
import app.sdk.messaging.commands.UmsQueryCommand;
import app.sdk.messaging.commands.tasks.TaskCallback;

import chat.conversation.LocalConversationState;

import d.e.messaging.MessagingManager;
import d.e.messaging.RequestType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Brings conversations and their messages up to date: stores the conversations of a full list
 * (the first notification after subscribing) with their dialogs, and asks for each dialog's
 * messages — from the messaging server (UMS) or from the history service (INCA), by where the
 * conversation is kept. onRefreshFinished runs when every query has answered.
 */
public class ConversationRefresher {

    private static final String TAG = "ConversationRefresher";

    /**
     * Where a conversation's messages are read from.
     */
    public enum Source {
        UMS, INCA
    }

    /**
     * Where a conversation is kept, by its age.
     */
    public enum StorageMode {
        UMS, INCA
    }

    private final MessagingManager messaging;
    private final AtomicInteger pending = new AtomicInteger();

    public ConversationRefresher(MessagingManager messaging) {
        this.messaging = messaging;
    }

    public void fetchConversations(String brandId, List<ConversationUpdate> umsConversations, List<ConversationUpdate> incaConversations) {
        pending.incrementAndGet();
        fetch(umsConversations, Source.UMS);
        if (incaConversations != null) {
            fetch(incaConversations, Source.INCA);
        }
        LPLogger.INSTANCE.debug(TAG, "Fetching " + umsConversations.size() + " conversations of brand " + brandId);
        done();
    }

    private void fetch(List<ConversationUpdate> conversations, Source source) {
        for (ConversationUpdate update : conversations) {
            // After Clear history, a closed conversation the device no longer holds is not brought back.
            if (update.state == LocalConversationState.CLOSE && messaging.isHistoryCleared(update.brandId)
                    && messaging.conversationManager.getConversationById(update.conversationId) == null) {
                continue;
            }
            update.source = source;
            messaging.conversationManager.createOrUpdateConversation(update);
            for (Dialog dialog : messaging.dialogManager.updateConversation(update)) {
                query(dialog, source);
            }
        }
    }

    public void refreshConversation(Conversation conversation) {
        refreshConversation(conversation.getConversationId());
    }

    public void refreshConversation(String conversationId) {
        pending.incrementAndGet();
        messaging.dialogManager.getDialogsByConversationId(conversationId).setOnResult(dialogs -> {
            for (Dialog dialog : dialogs == null ? new ArrayList<Dialog>() : dialogs) {
                query(dialog, Source.UMS);
            }
            done();
        }).execute();
    }

    private void query(Dialog dialog, Source source) {
        pending.incrementAndGet();
        Command command = source == Source.INCA
                ? new IncaHistoryCommand(messaging, dialog.getBrandId(), dialog.getConversationId(), dialog.getDialogId(), true)
                : new UmsQueryCommand(messaging, dialog.getBrandId(), dialog.getConversationId(), dialog.getDialogId(), dialog.getLastServerSequence(), true);
        command.setCallback(new TaskCallback() {
            @Override
            public void onSuccess() {
                done();
            }

            @Override
            public void onError(RequestType type, Throwable error) {
                LPLogger.INSTANCE.warning(TAG, "Query of dialog " + dialog.getDialogId() + " failed", error);
                done();
            }
        });
        command.execute();
    }

    private void done() {
        if (pending.decrementAndGet() == 0) {
            onRefreshFinished();
        }
    }

    public void onRefreshFinished() {
        LPLogger.INSTANCE.debug(TAG, "Conversations are up to date");
        messaging.messageManager.refresh();
    }
}

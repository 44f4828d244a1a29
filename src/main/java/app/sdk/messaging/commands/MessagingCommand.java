package app.sdk.messaging.commands;

import app.sdk.messaging.commands.tasks.TaskCallback;

import d.e.messaging.MessagingManager;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Base of the commands that fetch a conversation's messages: the conversation and dialog they
 * read, whether the result is appended to the history, and the listener.
 */
public abstract class MessagingCommand implements Command {

    private static final AtomicLong NEXT_REQUEST_ID = new AtomicLong();

    protected final MessagingManager messaging;
    protected final String accountId;
    protected final String conversationId;
    protected final String dialogId;
    protected final boolean appendHistory;
    protected final long requestId = NEXT_REQUEST_ID.incrementAndGet();
    protected TaskCallback listener;

    protected MessagingCommand(MessagingManager messaging, String accountId, String conversationId, String dialogId, boolean appendHistory) {
        this.messaging = messaging;
        this.accountId = accountId;
        this.conversationId = conversationId;
        this.dialogId = dialogId;
        this.appendHistory = appendHistory;
    }

    @Override
    public void setCallback(TaskCallback callback) {
        this.listener = callback;
    }
}

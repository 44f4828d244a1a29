/*
 * Wraps a ConversationRefresher as a Kotlin Function0, so calling the function runs the
 * refresher's finish step. invoke returns null because no value is produced.
 */
package app.tasks;

import kotlin.jvm.functions.Function0;

/**
 * Calls {@link ConversationRefresher#onRefreshFinished()} when invoked.
 */
public final class TaskFinisher implements Function0 {
    public final ConversationRefresher refresher;

    public TaskFinisher(ConversationRefresher conversationRefresher) {
        this.refresher = conversationRefresher;
    }

    @Override
    public final Object invoke() {
        this.refresher.onRefreshFinished();
        return null;
    }
}

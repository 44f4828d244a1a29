/*
 * A task that, when executed, asks its conversation store to remove the temporary conversation
 * asynchronously and returns null.
 */
package com.evdedex.messaging.model;

import com.evdedex.infra.data.Tasks;

public final class ClearDataTask implements Tasks.Task {
    public final ConversationStore owner;

    public ClearDataTask(ConversationStore owner) {
        this.owner = owner;
    }

    @Override
    public final Object execute() {
        owner.removeTempConversationAsync();

        return null;
    }
}

/*
 * A task wrapper that, when the task runner executes it, hands the stored argument to its
 * controller's processArgument and returns null.
 */
package com.evdedex.messaging.model;

import com.evdedex.infra.data.Tasks;

public final class ArgumentTask implements Tasks.Task {
    public final ConversationController owner;
    public final String argument;

    public ArgumentTask(ConversationController owner, String argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object execute() {
        owner.processArgument(argument);

        return null;
    }
}

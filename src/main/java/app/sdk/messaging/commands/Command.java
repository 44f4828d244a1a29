package app.sdk.messaging.commands;

import app.sdk.messaging.commands.tasks.TaskCallback;

/**
 * A messaging command: setCallback, then execute.
 */
public interface Command {

    void setCallback(TaskCallback callback);

    void execute();
}

package app.sdk.messaging.commands.tasks;

import d.e.messaging.RequestType;

/**
 * Outcome of a messaging command.
 */
public interface TaskCallback {

    void onSuccess();

    void onError(RequestType type, Throwable error);
}

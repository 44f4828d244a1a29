package app.response;

import app.dispatch.Command;
import app.intercept.ApiError;

/**
 * Receives the outcome of each command that reached the network and hands it to the command's
 * callback.
 */
public interface ResponseDelivery {
    void deliver(Command command, ApiError result);
}

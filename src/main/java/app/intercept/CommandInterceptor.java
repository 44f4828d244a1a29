package app.intercept;

import app.dispatch.Command;

/**
 * This interface is intended to conditionally prevent certain commands from being executed.
 * Implement this class if you want to stop certain commands from going to the dispatcher's handlers.
 * <br/><br/>
 * The {@link #intercept(Command)} method should return true if the command was intercepted and must not
 * be dispatched, and false if it should be executed.
 */
public interface CommandInterceptor {

    /**
     * Called on the caller's thread before the command is queued. Returning true drops the
     * command, and its callback is never invoked.
     */
    boolean intercept(Command command);
}

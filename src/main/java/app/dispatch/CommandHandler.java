package app.dispatch;

/**
 * Interface for handling commands; returns true if the command was handled
 */
public interface CommandHandler {
    /**
     * Called on a dispatcher worker thread. Returning true ends the handler chain for this
     * command.
     */
    boolean handle(final Command command);
}

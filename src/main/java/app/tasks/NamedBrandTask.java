package app.tasks;

/**
 * A connection stage that runs before the socket is open. A blocking one completes only when
 * its connection's task callback fires (the socket opened or failed), not from execute.
 */
public abstract class NamedBrandTask extends BaseTask {

    public abstract String getTaskName();

    public boolean isBlocking() {
        return false;
    }
}

package app.context;

/**
 * Gives the action id that a command is created with. Every caller runs in the one default
 * context, so each accessor returns the same id.
 */
public final class CommandContext {

    public static final int DEFAULT = 0;

    private CommandContext() {
    }

    public static int getDefault() {
        return DEFAULT;
    }

    public static int getContext() {
        return DEFAULT;
    }

    public static int getCurrent() {
        return DEFAULT;
    }

    public static int current() {
        return DEFAULT;
    }

    public static int getInstance() {
        return DEFAULT;
    }

    public static int get() {
        return DEFAULT;
    }

    public static int getId() {
        return DEFAULT;
    }

    public static int create() {
        return DEFAULT;
    }

    public static int getMemberId() {
        return DEFAULT;
    }
}

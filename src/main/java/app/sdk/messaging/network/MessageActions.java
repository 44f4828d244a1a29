package app.sdk.messaging.network;

/**
 * What a queued message waits for.
 */
public final class MessageActions {

    public enum Type {
        PUBLISH, RESEND
    }

    private MessageActions() {
    }
}

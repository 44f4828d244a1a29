package messaging.conversation.model;

/**
 * The channel a dialog runs on: a messaging dialog, or a co-browse session.
 */
public enum ChannelType {
    MESSAGING,
    COBROWSE;

    /** Unknown or empty names are a messaging dialog. */
    public static ChannelType parse(String name) {
        for (ChannelType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return MESSAGING;
    }
}

package com.evdedex.messaging.model;

/**
 * A structured-content message: its text is the JSON of the card/buttons/carousel to render.
 */
public class StructuredMessage {

    /**
     * The raw structured content of a message.
     */
    public static class StructuredContent {
        private final String json;

        public StructuredContent(String json) {
            this.json = json;
        }

        public String getJson() {
            return json;
        }
    }

    private final MessagingChatMessage message;

    public StructuredMessage(MessagingChatMessage message) {
        this.message = message;
    }

    public MessagingChatMessage getMessage() {
        return message;
    }

    public StructuredContent getStructuredContent() {
        return new StructuredContent(message.getText());
    }
}

/*
 * Holds in-app messages read from the "data" key. toString joins them into one text block with a
 * blank line after each message.
 */
package au.com.pelrilix.konductor.network.model;

import au.com.pelrilix.konductor.model.InAppMessage;
import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class InAppMessageResponse extends BaseViewModel {

    @JsonProperty("data")
    private List<InAppMessage> messages;

    @Override
    public int getUniqueId() {
        return 0;
    }

    @Override
    public boolean isValid() {
        // Only a missing list fails; an empty list still counts as valid.
        return messages != null;
    }

    public List<InAppMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<InAppMessage> messages) {
        this.messages = messages;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // With no list the result is the empty string rather than "null".
        if (messages == null) {
            return result.toString();
        }
        // Each message's text is followed by a blank line, so messages A and B give "A\n\nB\n\n".
        for (InAppMessage msg : messages) {
            // append 2 line to distinguish different messages.
            result.append(msg.toString()).append("\n");
            result.append("\n");
        }

        return result.toString();
    }

}

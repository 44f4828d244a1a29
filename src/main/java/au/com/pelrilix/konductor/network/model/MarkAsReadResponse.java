/*
 * Holds a mark-as-read reply with a single message field. The reply is valid only when message
 * equals "success" in any letter case, so "SUCCESS" passes while "ok" or null fails.
 */
package au.com.pelrilix.konductor.network.model;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MarkAsReadResponse extends BaseViewModel {

    @JsonProperty("message")
    private String message;

    @Override
    public int getUniqueId() {
        return 0;
    }

    @Override
    public boolean isValid() {
        return message != null && message.equalsIgnoreCase("success");
    }
}

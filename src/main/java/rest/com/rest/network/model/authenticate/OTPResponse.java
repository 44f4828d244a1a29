/*
 * Maps the reply to a one-time-password request: a message string and a nested ResourceResponse,
 * both filled by Jackson. Validity comes from the nested status, not from the message.
 */
package rest.com.rest.network.model.authenticate;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import rest.com.rest.network.model.ResourceResponse;

public class OTPResponse extends BaseViewModel {

    @JsonProperty("message")
    private String message;

    @JsonProperty("resource")
    private ResourceResponse resource;

    public String getMessage() {
        return message;
    }

    public ResourceResponse getResource() {
        return resource;
    }

    /**
     * Valid when the resource status equals success, ignoring case, so SUCCESS and Success both
     * pass. It expects resource and its status to be set before it is called.
     */
    @Override
    public boolean isValid() {
        return resource.getStatus().equalsIgnoreCase("success");
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResource(ResourceResponse resource) {
        this.resource = resource;
    }

    /**
     * Returns 0 for every instance.
     */
    @Override
    public int getUniqueId() {
        return 0;
    }
}

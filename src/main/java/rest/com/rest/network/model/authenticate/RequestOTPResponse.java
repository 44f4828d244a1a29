package rest.com.rest.network.model.authenticate;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import rest.com.rest.network.model.ResourceResponse;

/**
 * Reply to a request to send a one-time password; valid when it carries a resource.
 */
public class RequestOTPResponse extends BaseViewModel {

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

    @Override
    public boolean isValid() {
        return resource != null;
    }

    @Override
    public int getUniqueId() {
        return 0;
    }
}

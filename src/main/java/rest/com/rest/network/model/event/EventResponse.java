/*
 * Reads the success flag from an event reply and exposes it through BaseViewModel's isValid and
 * the Response interface's isSuccessful. isSuccessful simply delegates to isValid.
 */
package rest.com.rest.network.model.event;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import rest.com.rest.network.Response;

public class EventResponse extends BaseViewModel implements Response {

    @JsonProperty("success")
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

    @Override
    public boolean isSuccessful() {
        return isValid();
    }

    /**
     * A missing success key leaves the flag null, which counts as failure instead of throwing on
     * unboxing.
     */
    @Override
    public boolean isValid() {
        return success != null && success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    @Override
    public int getUniqueId() {
        return 0;
    }
}

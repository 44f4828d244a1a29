package rest.com.rest.network.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The resource of a one-time-password reply: its status, e.g. "sent" or "success".
 */
public class ResourceResponse {

    @JsonProperty("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

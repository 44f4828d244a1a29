/*
 * Holds the active and locked state of one application instance as read from JSON, with its
 * instance id kept as a plain string.
 */
package rest.com.rest.login.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LockedResource {

    @JsonProperty("isActive")
    private Boolean isActive ;

    @JsonProperty("applicationInstanceId")
    private String applicationInstanceId;

    @JsonProperty("isLocked")
    private Boolean isLocked ;

    /**
     * Boolean wrappers stay null when their key is absent, so callers that unbox getActive or
     * getLocked must check for null first.
     */
    public Boolean getActive() {
        return isActive;
    }

    public String getApplicationInstanceId() {
        return applicationInstanceId;
    }

    public Boolean getLocked() {
        return isLocked;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setApplicationInstanceId(String applicationInstanceId) {
        this.applicationInstanceId = applicationInstanceId;
    }

    public void setLocked(Boolean locked) {
        isLocked = locked;
    }
}

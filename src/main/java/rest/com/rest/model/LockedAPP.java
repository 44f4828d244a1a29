/*
 * Maps an app's lock flag, plan member id and plan code from JSON.
 */
package rest.com.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LockedAPP {

    /**
     * A primitive boolean, so a missing "isLocked" key leaves it false rather than null, unlike
     * the Boolean in LockedResource.
     */
    @JsonProperty("isLocked")
    private boolean isLocked;

    public String getPlanMemberId() {
        return planMemberId;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    @JsonProperty("planMemberId")
    private String planMemberId;   // member id

    @JsonProperty("planCode")
    private String planCode;

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setPlanMemberId(String planMemberId) {
        this.planMemberId = planMemberId;
    }
}

/*
 * Maps the "status" string of a tracking note reply and exposes it through a getter and setter
 * alongside the framework's validity check.
 */
package rest.com.rest.login.models;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TrackingNoteResponse extends BaseViewModel {

    @JsonProperty("status")
    private String mStatus;


    public String getStatus() {
        return mStatus;
    }

    @Override
    public int getUniqueId() {
        return 0;
    }

    @Override
    public boolean isValid() {
        return mStatus.isEmpty();
    }

    public void setStatus(String status) {
        mStatus = status;
    }
}

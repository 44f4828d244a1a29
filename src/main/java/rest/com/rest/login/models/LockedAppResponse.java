/*
 * Maps the JSON "resource" object of an app lock query into a LockedResource.
 */
package rest.com.rest.login.models;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LockedAppResponse extends BaseViewModel {

    @JsonProperty("resource")
    private LockedResource mLockedResource;


    public LockedResource getLockedResource() {
        return mLockedResource;
    }

    /**
     * Valid means the resource exists and says the app is locked, so an unlocked app reads as
     * invalid.
     */
    @Override
    public boolean isValid() {
        return (mLockedResource != null && mLockedResource.getLocked());
    }

     public void setLockedResource(LockedResource lockedResource) {
        mLockedResource = lockedResource;
     }

    @Override
    public int getUniqueId() {
        return 0;
    }
}

/*
 * Jackson-mapped reply whose "resource" array becomes a list of AdditionalDataResourceItem
 * entries, with success judged by whether that list holds anything.
 */
package rest.com.rest.login.models;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import rest.com.rest.network.Response;

/**
 * Model for additional member data request
 */
public class MemberDetailsAdditionalDataResponse extends BaseViewModel implements Response {

    /**
     * Starts as an empty list, so isValid can run on a new instance before any data is set.
     */
    @JsonProperty("resource")
    private List<AdditionalDataResourceItem> mAdditionalDataResourceItems = new ArrayList<>();

    public List<AdditionalDataResourceItem> getAdditionalDataResourceItems() {
        return mAdditionalDataResourceItems;
    }

    @Override
    public int getUniqueId() {
        return 0;
    }

    @Override
    public boolean isSuccessful() {
        return isValid();
    }

    /**
     * An empty resource array gives false here and also through isSuccessful.
     */
    @Override
    public boolean isValid() {
        return !mAdditionalDataResourceItems.isEmpty();
    }

    public void setAdditionalDataResourceItems(List<AdditionalDataResourceItem> additionalDataResourceItem) {
        mAdditionalDataResourceItems = additionalDataResourceItem;
    }
}

/*
 * Wraps the "data" object of an inbox message detail response. isValid is false when that object
 * is absent, and getUniqueId returns 0 for every response.
 */
package au.com.pelrilix.konductor.network.model;

import au.com.pelrilix.konductor.model.InboxMessageDetail;
import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class InboxMessageDetailResponse extends BaseViewModel {

    @JsonProperty("data")
    private InboxMessageDetail data;

    public InboxMessageDetail getData() {
        return data;
    }

    @Override
    public int getUniqueId() {
        return 0;
    }

    @Override
    public boolean isValid() {
        return data != null;
    }
}

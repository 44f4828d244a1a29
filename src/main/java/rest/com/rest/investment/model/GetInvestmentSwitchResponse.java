/*
 * Response body for an investment switch request: a message plus a list of SwitchResource entries
 * under resource. It counts as successful only when isValid holds, and its unique id is always 0.
 */
package rest.com.rest.investment.model;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import rest.com.rest.network.Response;

public class GetInvestmentSwitchResponse extends BaseViewModel implements Response {

    @JsonProperty("message")
    private String mMessage;

    @JsonProperty("resource")
    private List<SwitchResource> mSwitchResources;

    public String getMessage() {
        return mMessage;
    }

    public List<SwitchResource> getSwitchResources() {
        return mSwitchResources;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setSwitchResources(List<SwitchResource> switchResources) {
        this.mSwitchResources = switchResources;
    }

    @Override
    public boolean isSuccessful() {
        return isValid();
    }

    @Override
    public int getUniqueId() {
        return 0;
    }

    /**
     * Checks only the first resource. The list must be non-empty, and its first entry must have
     * both a transaction split and an effective date. Later entries are never inspected, so a null
     * or incomplete second entry still passes.
     */
    @Override
    public boolean isValid() {
        return (mSwitchResources != null)
                && (!mSwitchResources.isEmpty())
                && (mSwitchResources.get(0) != null)
                && (mSwitchResources.get(0).getTransactionSplit() != null)
                && (mSwitchResources.get(0).getEffectiveDate() != null);
    }
}

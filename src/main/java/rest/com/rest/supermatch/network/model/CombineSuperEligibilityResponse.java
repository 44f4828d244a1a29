package rest.com.rest.supermatch.network.model;

import androidx.annotation.VisibleForTesting;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CombineSuperEligibilityResponse extends BaseViewModel {

    public CombineSuperEligibilityResponse() { }

    /**
     * Eligible only when the status matches "eligible" ignoring case. A null status gives false
     * rather than throwing.
     */
    public boolean isEligible() {
        if (superMatchStatus == null) return false;
        return superMatchStatus.toLowerCase().equals("eligible");
    }

    /**
     * Determine if this is model is valid. This is dependent on the status of the response model
     * containing any data.
     *
     * @return true if the data is valid, false otherwise
     */
    @Override
    public boolean isValid() {
        // Only the presence of a status is checked. An ineligible status still counts as valid.
        return superMatchStatus != null;
    }

    @VisibleForTesting
    public void setSuperMatchStatus(String superMatchStatus) {
        this.superMatchStatus = superMatchStatus;
    }

    @Override
    public int getUniqueId() {
        // Every instance reports the same id, 0.
        return 0;
    }

    @JsonProperty("superMatchStatus")
    private String superMatchStatus;

    @JsonProperty("superMatchReasons")
    private List<SuperMatchReason> reasons;
}

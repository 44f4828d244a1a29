package rest.com.rest.supermatch.network.model;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CombineSuperResponse extends BaseViewModel {

    public List<RolloversResponse> getRolloversResponse() {
        return rolloversResponse;
    }

    /**
     * Determine if this is model is valid. This is dependent on the status of the response model
     * containing any data.
     *
     * @return true if the data is valid, false otherwise
     */
    @Override
    public boolean isValid() {
        // The list starts empty, so a response without the key is invalid instead of failing.
        return !rolloversResponse.isEmpty();
    }

    @Override
    public int getUniqueId() {
        // Every instance reports the same id, 0.
        return 0;
    }

    @JsonProperty("rolloversResponse")
    private List<RolloversResponse> rolloversResponse = new ArrayList<>();
}

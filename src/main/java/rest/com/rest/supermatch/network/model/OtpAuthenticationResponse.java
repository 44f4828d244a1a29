package rest.com.rest.supermatch.network.model;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OtpAuthenticationResponse extends BaseViewModel {

    public String getSearchId() {
        return searchId;
    }

    public String getUsi() {
        return usi;
    }

    /**
     * Determine if this is model is valid. This is dependent on the JSON data being parsed
     * successfully and all required data being present and in the required format.
     *
     * @return true if the data is valid, false otherwise
     */
    @Override
    public boolean isValid() {
        // Both values must be non-null and non-empty. The search id stays a string here, and
        // SuperSearchRequest later parses it as an int.
        return searchId != null && !searchId.isEmpty()
                && usi != null && !usi.isEmpty();
    }

    /**
     * Get the unique item id for this item. If two items have the same id, then
     * they both represent the same model.
     *
     * @return a unique id for the model
     */
    @Override
    public int getUniqueId() {
        // Every instance reports the same id, 0.
        return 0;
    }


    @JsonProperty("searchID")
    private String searchId;
    @JsonProperty("USI")
    private String usi;


}

package rest.com.rest.supermatch.network.model;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SuperMatchErrorResponse extends BaseViewModel {

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    /**
     * Determine if this is model is valid. This is dependent on the JSON data being parsed
     * successfully and all required data being present and in the required format.
     *
     * @return true if the data is valid, false otherwise
     */
    @Override
    public boolean isValid() {
        // Valid only with a non-empty error code. The error text may still be null.
        return errorCode != null && !errorCode.isEmpty();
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



    @JsonProperty("errorCode")
    private String errorCode;
    @JsonProperty("errorText")
    private String errorText;


}

/*
 * Holds the long description text bound from JSON, as used by ChoiceTransactionSplit; it is null
 * when the key is absent.
 */
package rest.com.rest.investment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Description {

    @JsonProperty("longDescription")
    private String mLongDescription;

    public String getLongDescription() {
        return mLongDescription;
    }

    public void setLongDescription(String longDescription) {
        this.mLongDescription = longDescription;
    }
}

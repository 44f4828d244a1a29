/*
 * Reply carrying one "success" string. It is valid whenever that string is non-null and non-empty,
 * so any text, even "false", counts as valid.
 */
package au.com.pelrilix.konductor.network.model;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SimpleResponse extends BaseViewModel {


    @JsonProperty("success")
    private String success;

    @Override
    public int getUniqueId() {
        return 0;
    }

    @Override
    public boolean isValid() {
        return success != null && !success.isEmpty();
    }

}

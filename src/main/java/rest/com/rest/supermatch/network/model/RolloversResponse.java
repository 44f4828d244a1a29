/*
 * Reads one rollover result from JSON: a success flag, a sequence number and an error object, with
 * unknown keys skipped.
 */
package rest.com.rest.supermatch.network.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RolloversResponse implements Serializable {

    public RolloverErrorResponse getError() {
        return error;
    }

    public Integer getSequence() {
        return sequence;
    }

    /**
     * Returns a boxed Boolean, which is null when the key is absent, so unboxing it directly can
     * throw.
     */
    public Boolean isSuccess() {
        return success;
    }


    @JsonProperty("success")
    private Boolean success;
    @JsonProperty("sequence")
    private Integer sequence;
    @JsonProperty("error")
    private RolloverErrorResponse error;
}

/*
 * Package-private holder for one code and reason pair read from JSON, with unknown keys skipped;
 * the eligibility response keeps a list of these.
 */
package rest.com.rest.supermatch.network.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
class SuperMatchReason {
    public Integer getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    @JsonProperty("code")
    private Integer code;
    @JsonProperty("reason")
    private String reason;
}

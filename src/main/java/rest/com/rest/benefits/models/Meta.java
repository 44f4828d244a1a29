package rest.com.rest.benefits.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "meta" block of a reward or competition response: the member's status for it, such as
 * claimed or joined.
 */
public class Meta {

    @JsonProperty("status")
    private String status;

    public String getStatus() {
        return status;
    }
}

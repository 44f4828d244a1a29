package rest.com.rest.beneficiaries.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One entry of a response's "_links": the relation and its address.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Link {

    @JsonProperty("rel")
    private String rel;

    @JsonProperty("href")
    private String href;

    public String getRel() {
        return rel;
    }

    public String getHref() {
        return href;
    }
}

package au.com.pelrilix.konductor.network.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Paging links of an inbox page; next is null on the last page.
 */
public class Links {

    @JsonProperty("next")
    private String next;

    public String getNext() {
        return next;
    }
}

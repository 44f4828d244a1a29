/*
 * Holds an outage notice's title and body, which Jackson fills from the JSON keys "title" and
 * "body"; either stays null when its key is absent.
 */
package au.com.pelrilix.konductor.network.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AppOutageInfo {

    @JsonProperty("body")
    private String mBody;

    @JsonProperty("title")
    private String mTitle;

    public String getBody() {
        return mBody;
    }
    public String getTitle() {
        return mTitle;
    }
}

/*
 * Key/value content pair bound from JSON. The getters turn a missing field into an empty string,
 * so the shared INVALID instance, which has neither field set, yields two empty strings.
 */
package rest.com.rest.investment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Content {

    public static Content INVALID = new Content();

    @JsonProperty("key")
    private String mKey;

    @JsonProperty("value")
    private String mValue;

    public String getKey() {
        return mKey == null ? "" : mKey;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public void setValue(String value) {
        this.mValue = value;
    }
}

package rest.com.rest.login.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One name/value pair of a member's additional data, such as PDS_APP_RECEIVED = "1".
 */
public class AdditionalDataResourceItem {

    @JsonProperty("name")
    private String name;

    @JsonProperty("value")
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

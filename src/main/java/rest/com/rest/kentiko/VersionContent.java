package rest.com.rest.kentiko;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A versioned CMS entry, such as the terms and conditions whose version the member must accept.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VersionContent {

    @JsonProperty("key")
    private String key;

    @JsonProperty("value")
    private String value;

    @JsonProperty("version")
    private int version;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getVersion() {
        return version;
    }
}

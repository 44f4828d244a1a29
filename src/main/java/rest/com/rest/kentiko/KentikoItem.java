package rest.com.rest.kentiko;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One CMS text: the key the screens ask for and its value (plain text, HTML or markdown).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class KentikoItem {

    @JsonProperty("key")
    private String key;

    @JsonProperty("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

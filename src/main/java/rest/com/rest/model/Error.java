package rest.com.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One entry of the reference content's error list: an error code and the message to show.
 */
public class Error {

    @JsonProperty("code")
    private String code;

    @JsonProperty("message")
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

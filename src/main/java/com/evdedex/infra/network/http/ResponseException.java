package com.evdedex.infra.network.http;

/**
 * A response whose HTTP status is not 2xx: the status code and the body the server sent.
 */
public class ResponseException extends Exception {

    private final int code;
    private final String responseBody;

    public ResponseException(int code, String responseBody) {
        super("HTTP " + code + ": " + responseBody);
        this.code = code;
        this.responseBody = responseBody;
    }

    public int getCode() {
        return code;
    }

    public String getResponseBody() {
        return responseBody;
    }
}

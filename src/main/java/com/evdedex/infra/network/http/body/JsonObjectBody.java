/*
 * Wraps a JSONObject as a request body whose bytes are the object's JSON text in UTF-8, rebuilt on
 * each get() call.
 */
package com.evdedex.infra.network.http.body;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * A JSON object sent as application/json.
 */
public class JsonObjectBody extends HttpRequestBody {

    private final JSONObject json;

    public JsonObjectBody(JSONObject json) {
        this.json = json;
    }

    @Override
    public String getContentType() {
        return "application/json";
    }

    @Override
    public byte[] get() {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}

package com.evdedex.infra.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Reads claims from a JWT's payload (no signature check; the server checks it): the consumer id is
 * "sub", the original consumer id "original_sub" when present, else "sub".
 */
public final class JwtParser {

    private JwtParser() {
    }

    public static String getConsumerId(String jwt) {
        return payload(jwt).optString("sub", null);
    }

    public static String getOriginalConsumerId(String jwt) {
        JSONObject payload = payload(jwt);
        return payload.optString("original_sub", payload.optString("sub", null));
    }

    private static JSONObject payload(String jwt) {
        try {
            String[] parts = jwt.split("\\.");
            byte[] bytes = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}

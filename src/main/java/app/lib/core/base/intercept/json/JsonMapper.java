package app.lib.core.base.intercept.json;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.log.Logger;

/**
 * Jackson-backed JSON conversion shared by the commands and mappers. Failures are logged and give
 * null, so callers treat unreadable JSON as no result.
 */
public class JsonMapper {

    private static final String TAG = "JsonMapper";

    private static final ObjectMapper objectMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private static final JsonMapper instance = new JsonMapper();

    public static JsonMapper getInstance() {
        return instance;
    }

    public static JsonMapper create() {
        return new JsonMapper();
    }

    public static ObjectMapper getObjectMapper() {
        return objectMapper;
    }

    public String mapToJson(Object value) {
        try {
            return objectMapper.writeValueAsString(value);
        } catch (Exception e) {
            Logger.error(TAG, e);
            return null;
        }
    }

    public String toJson(Object value) {
        return mapToJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return objectMapper.readValue(json, type);
        } catch (Exception e) {
            Logger.error(TAG, e);
            return null;
        }
    }
}

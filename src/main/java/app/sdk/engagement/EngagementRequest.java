package app.sdk.engagement;

import org.json.JSONObject;

/**
 * One engagement asked for; with no attributes the server answers with the brand's default
 * engagement.
 */
public class EngagementRequest {
    private final JSONObject attributes = new JSONObject();

    public JSONObject toJson() {
        return attributes;
    }
}

/*
 * Reads the engagement response body into three ids and a list of EngagementDetail objects, built
 * one for each array element in array order.
 */
package app.sdk.engagement;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The engagement response body: page, session and visitor ids and the engagements.
 */
public class PageData {
    private final String pageId;
    private final String sessionId;
    private final String visitorId;
    private final List<EngagementDetail> engagementDetails;

    public PageData(JSONObject json) {
        // A missing page id becomes empty text, while the missing session and visitor ids become
        // null.
        pageId = json.optString(EngagementKeys.pageIdKey);
        sessionId = json.optString(EngagementKeys.sessionIdKey, null);
        visitorId = json.optString(EngagementKeys.visitorIdKey, null);
        JSONArray details = json.optJSONArray(EngagementKeys.engagementDetailsKey);
        // A missing engagement array leaves the list null rather than empty, so callers can tell
        // an absent key from [].
        if (details == null) {
            engagementDetails = null;
        } else {
            engagementDetails = new ArrayList<>();
            for (int i = 0; i < details.length(); i++) {
                // Each element is expected to be an object; optJSONObject hands over null for
                // anything else.
                engagementDetails.add(new EngagementDetail(details.optJSONObject(i)));
            }
        }
    }

    public String getPageId() {
        return pageId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public List<EngagementDetail> getEngagementDetails() {
        return engagementDetails;
    }
}

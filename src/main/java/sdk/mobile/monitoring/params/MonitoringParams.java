package sdk.mobile.monitoring.params;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * What an engagement is asked for: the page (null for a new one), the entry points (e.g. "app")
 * and the engagement attributes (events).
 */
public class MonitoringParams {
    private final String pageId;
    private final JSONArray entryPoints;
    private final JSONArray engagementAttributes;

    public MonitoringParams(String pageId, JSONArray entryPoints, JSONArray engagementAttributes) {
        this.pageId = pageId;
        this.entryPoints = entryPoints;
        this.engagementAttributes = engagementAttributes;
    }

    public String getPageId() {
        return pageId;
    }

    public ArrayList<String> getEntryPoints() {
        ArrayList<String> names = new ArrayList<>();
        if (entryPoints != null) {
            for (int i = 0; i < entryPoints.length(); i++) {
                names.add(entryPoints.optString(i));
            }
        }
        return names;
    }

    public JSONArray getEngagementAttributes() {
        return engagementAttributes != null ? engagementAttributes : new JSONArray();
    }
}

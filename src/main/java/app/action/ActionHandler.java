/*
 * Receives clicked-action outcomes: open a link, navigate to coordinates, publish text, or report
 * a state change as JSON.
 */
package app.action;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ActionHandler {

    public abstract void onLinkClicked(String uri, JSONArray metadata);
    public abstract void onNavigate(String lat, String lng, JSONArray metadata);
    public abstract void onPublishText(String text, JSONArray metadata);
    public abstract void onStateChanged(JSONObject data);

}

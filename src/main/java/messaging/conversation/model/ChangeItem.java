/*
 * Parses one change entry; a missing "type" or "result" throws JSONException, and ChangeResult may
 * throw ConfigurationError.
 */
package messaging.conversation.model;

import app.errors.ConfigurationError;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeItem {
    public String type;
    public ChangeResult result;

    public ChangeItem(JSONObject object) throws ConfigurationError, JSONException {
        this.type = object.getString("type");
        this.result = new ChangeResult(object.getJSONObject("result"));
    }
}

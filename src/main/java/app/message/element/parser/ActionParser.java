package app.message.element.parser;

import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.logging.LPLogger;

import java.util.ArrayList;
import java.util.List;

import chat.message.action.ChatAction;
import chat.message.action.LocationAction;
import chat.message.action.NoOpAction;
import chat.message.action.TextAction;
import chat.message.action.UriAction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the actions of a structured-content element's "click" from their "type": "publishText",
 * "link" and "navigate"; other types do nothing.
 */
public final class ActionParser {

    private ActionParser() {
    }

    public static List<ChatAction> parse(JSONArray actions, JSONArray metadata) {
        List<ChatAction> result = new ArrayList<>();
        for (int i = 0; i < actions.length(); i++) {
            JSONObject action = actions.optJSONObject(i);
            if (action == null) {
                continue;
            }
            try {
                switch (action.optString("type")) {
                    case "publishText":
                        result.add(new TextAction(action, metadata));
                        break;
                    case "link":
                        result.add(new UriAction(action));
                        break;
                    case "navigate":
                        result.add(new LocationAction(action));
                        break;
                    default:
                        result.add(new NoOpAction(action));
                        break;
                }
            } catch (JSONException e) {
                LPLogger.INSTANCE.error("ActionParser", ErrorCode.ERR_00000058, "Skipping a malformed action", e);
            }
        }
        return result;
    }
}

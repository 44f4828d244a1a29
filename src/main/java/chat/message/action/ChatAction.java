/*
 * Base for chat actions parsed as message elements, each supplying the title text it is shown
 * with.
 */
package chat.message.action;

import app.message.element.MessageElement;

import org.json.JSONObject;

public abstract class ChatAction extends MessageElement {
    public ChatAction(JSONObject jsonObject) {
        super(jsonObject);
    }

    public abstract String getTitle();
}

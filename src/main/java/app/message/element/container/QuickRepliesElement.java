package app.message.element.container;

import app.action.visitor.ContentVisitor;
import app.message.element.MessageElement;
import app.message.element.TooltipElement;
import app.message.element.basic.ButtonElement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reply buttons under a message: {"type":"quickReplies","itemsPerRow":n,"replies":[buttons]}.
 */
public class QuickRepliesElement extends TooltipElement {
    private final List<MessageElement> elements = new ArrayList<>();
    private final int maxPerRow;

    public QuickRepliesElement(JSONObject json) {
        super(json);
        maxPerRow = Math.max(1, json.optInt("itemsPerRow", 8));
        JSONArray replies = json.optJSONArray("replies");
        for (int i = 0; replies != null && i < replies.length(); i++) {
            JSONObject reply = replies.optJSONObject(i);
            if (reply != null) {
                ButtonElement button = new ButtonElement(reply);
                button.setParent(this);
                elements.add(button);
            }
        }
    }

    public List<MessageElement> getElements() {
        return elements;
    }

    public int getMaxPerRow() {
        return maxPerRow;
    }

    @Override
    public void setVisitor(ContentVisitor visitor) {
        visitor.visitFooter(this);
    }

    @Override
    public String toString() {
        return "QuickRepliesElement{" + elements + "}";
    }
}

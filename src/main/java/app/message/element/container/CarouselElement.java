package app.message.element.container;

import app.action.visitor.ContentVisitor;
import app.message.element.MessageElement;
import app.message.element.TooltipElement;
import app.message.element.parser.ElementFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Cards shown side by side and swiped: {"type":"carousel","padding":spacing,"elements":[...]}.
 */
public class CarouselElement extends TooltipElement {
    private final List<MessageElement> items = new ArrayList<>();
    private final int spacing;

    public CarouselElement(JSONObject json) {
        super(json);
        spacing = json.optInt("padding");
        JSONArray children = json.optJSONArray("elements");
        for (int i = 0; children != null && i < children.length(); i++) {
            MessageElement child = ElementFactory.Companion.createElement(children.optJSONObject(i));
            if (child != null) {
                child.setParent(this);
                items.add(child);
            }
        }
    }

    public List<MessageElement> getItems() {
        return items;
    }

    public int getSpacing() {
        return spacing;
    }

    @Override
    public void setVisitor(ContentVisitor visitor) {
        visitor.visitAttachment(this);
    }

    @Override
    public String toString() {
        return "CarouselElement{" + items + "}";
    }
}

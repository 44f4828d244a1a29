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
 * A vertical or horizontal layout of elements: {"type":"vertical","border":"border|borderLess|
 * dropShadow","percentages":[...],"elements":[...]}. Unknown child elements are left out.
 */
public class HeaderElement extends TooltipElement {
    private final List<MessageElement> elements = new ArrayList<>();
    private final List<Integer> weights = new ArrayList<>();
    private final String layoutType;

    public HeaderElement(JSONObject json) {
        super(json);
        layoutType = json.optString("border");
        JSONArray children = json.optJSONArray("elements");
        for (int i = 0; children != null && i < children.length(); i++) {
            MessageElement child = ElementFactory.Companion.createElement(children.optJSONObject(i));
            if (child != null) {
                child.setParent(this);
                elements.add(child);
            }
        }
        JSONArray percentages = json.optJSONArray("percentages");
        for (int i = 0; percentages != null && i < percentages.length(); i++) {
            weights.add(percentages.optInt(i));
        }
    }

    public List<MessageElement> getElements() {
        return elements;
    }

    public List<Integer> getWeights() {
        return weights;
    }

    public String getLayoutType() {
        return layoutType;
    }

    /** Every layout is framed unless it says "borderLess". */
    public boolean isBordered() {
        return !"borderLess".equals(layoutType);
    }

    public boolean isShadowed() {
        return "dropShadow".equals(layoutType);
    }

    @Override
    public void setVisitor(ContentVisitor visitor) {
        visitor.visitHeader(this);
    }

    @Override
    public String toString() {
        return "HeaderElement{" + type + ", " + elements + "}";
    }
}

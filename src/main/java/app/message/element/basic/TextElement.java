package app.message.element.basic;

import app.action.visitor.ContentVisitor;
import app.message.element.ActionableElement;

import org.json.JSONObject;

/**
 * A text element: {"type":"text","text":...,"style":{...}}.
 */
public class TextElement extends ActionableElement {
    private final String text;
    private final ElementStyle style;
    private final String contentDescription;

    public TextElement(JSONObject json) {
        super(json);
        text = json.optString("text");
        style = new ElementStyle(json.optJSONObject("style"));
        contentDescription = json.optString("accessibility");
    }

    public String getText() {
        return text;
    }

    public ElementStyle getStyle() {
        return style;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    @Override
    public void setVisitor(ContentVisitor visitor) {
        visitor.visitGroup(this);
    }

    @Override
    public String toString() {
        return "TextElement{" + text + "}";
    }
}

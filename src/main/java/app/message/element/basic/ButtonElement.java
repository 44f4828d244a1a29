package app.message.element.basic;

import app.action.visitor.ContentVisitor;
import app.message.element.ActionableElement;

import org.json.JSONObject;

/**
 * A button: {"type":"button","title":...,"click":{"actions":[...]},"style":{...}}. Its
 * buttonStyle is "button" for a filled button, or "text" (the default) for a link-like one.
 */
public class ButtonElement extends ActionableElement {
    private final String title;
    private final ElementStyle style;
    private final String styleType;
    private final String contentDescription;

    public ButtonElement(JSONObject json) {
        super(json);
        title = json.optString("title");
        style = new ElementStyle(json.optJSONObject("style"));
        styleType = json.optString("buttonStyle", "text");
        contentDescription = json.optString("accessibility");
    }

    public String getText() {
        return title;
    }

    public String getLabel() {
        return title;
    }

    public String getValue() {
        return title;
    }

    public ElementStyle getStyle() {
        return style;
    }

    public ElementStyle.Size getSize() {
        return style.getSize();
    }

    public String getStyleType() {
        return styleType;
    }

    /** A text-style button is shown underlined, like a link. */
    public boolean isUnderlined() {
        return "text".equals(styleType);
    }

    public String getContentDescription() {
        return contentDescription;
    }

    @Override
    public void setVisitor(ContentVisitor visitor) {
        visitor.visitButton(this);
    }

    @Override
    public String toString() {
        return "ButtonElement{" + title + "}";
    }
}

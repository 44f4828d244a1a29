package app.message.element.basic;

import app.action.visitor.ContentVisitor;
import app.message.element.ActionableElement;

import org.json.JSONObject;

/**
 * An image: {"type":"image","url":...,"caption":...}.
 */
public class ImageElement extends ActionableElement {
    private final String url;
    private final String caption;

    public ImageElement(JSONObject json) {
        super(json);
        url = json.optString("url");
        caption = json.optString("caption");
    }

    public String getUrl() {
        return url;
    }

    public String getContentDescription() {
        return caption;
    }

    @Override
    public void setVisitor(ContentVisitor visitor) {
        visitor.visitMedia(this);
    }

    @Override
    public String toString() {
        return "ImageElement{" + url + "}";
    }
}

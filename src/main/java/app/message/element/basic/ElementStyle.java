package app.message.element.basic;

import android.graphics.Color;

import org.json.JSONObject;

/**
 * The "style" of a structured-content element: bold, italic, size, colours and corner radius.
 * A colour that is absent or unreadable is null, so the renderer's default applies.
 */
public class ElementStyle {

    public enum Size {
        small,
        medium,
        large
    }

    private final boolean bold;
    private final boolean italic;
    private final Size size;
    private final Integer textColor;
    private final Integer backgroundColor;
    private final Integer borderColor;
    private final Integer borderRadius;

    public ElementStyle(JSONObject style) {
        JSONObject json = style != null ? style : new JSONObject();
        bold = json.optBoolean("bold");
        italic = json.optBoolean("italic");
        Size parsed = Size.small;
        for (Size value : Size.values()) {
            if (value.name().equalsIgnoreCase(json.optString("size"))) {
                parsed = value;
            }
        }
        size = parsed;
        textColor = color(json, "color");
        backgroundColor = color(json, "background-color");
        borderColor = color(json, "border-color");
        borderRadius = json.has("border-radius") ? json.optInt("border-radius") : null;
    }

    private static Integer color(JSONObject json, String key) {
        try {
            return json.has(key) ? Color.parseColor(json.optString(key)) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public Size getSize() {
        return size;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public Integer getBorderColor() {
        return borderColor;
    }

    /** The border colour is the stroke of a button. */
    public Integer getStrokeColor() {
        return borderColor;
    }

    public Integer getBorderRadius() {
        return borderRadius;
    }

    public Integer getCornerRadius() {
        return borderRadius;
    }
}

package app.message.element.basic;

import app.action.visitor.ContentVisitor;
import app.message.element.ActionableElement;

import org.json.JSONObject;

/**
 * A map location: {"type":"map","la":latitude,"lo":longitude,"title":...}.
 */
public class MapElement extends ActionableElement {
    private final double latitude;
    private final double longitude;
    private final String label;

    public MapElement(JSONObject json) {
        super(json);
        latitude = json.optDouble("la");
        longitude = json.optDouble("lo");
        label = json.optString("title");
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLabel() {
        return label;
    }

    public String getContentDescription() {
        return label;
    }

    @Override
    public void setVisitor(ContentVisitor visitor) {
        visitor.visitContainer(this);
    }

    @Override
    public String toString() {
        return "MapElement{" + latitude + "," + longitude + "}";
    }
}

/*
 * Holds one in-app message as Jackson maps it from JSON. Each field is filled from the property
 * named in its annotation, and there are only getters, so deserialisation is the only way these
 * fields get set.
 */
package au.com.pelrilix.konductor.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One message of the "/in-app-messages" list, shown once as a dialog.
 */
public class InAppMessage {
    @JsonProperty("id")
    private String id;
    @JsonProperty("title")
    private String title;
    @JsonProperty("body")
    private String body;
    @JsonProperty("image_url")
    private String imageURL;
    @JsonProperty("cta")
    private Action action;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getImageURL() {
        return imageURL;
    }

    public Action getAction() {
        return action;
    }

    @Override
    public String toString() {
        // Leaves out id, image and action, and prints a missing title or body as "null".
        return "title: " + title + "\n" + "body: " + body;
    }
}

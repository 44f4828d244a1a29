/*
 * Jackson-mapped call-to-action with an action value, an optional label and a target taken from
 * the JSON "value" key.
 */
package au.com.pelrilix.konductor.model;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Action {
    @JsonProperty("action")
    private String action;
    @JsonProperty("label")
    @Nullable
    private String label;
    /**
     * The JSON key is "value", but the field is exposed through getUrl and setUrl.
     */
    @JsonProperty("value")
    private String url;

    public String getAction() {
        return action;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

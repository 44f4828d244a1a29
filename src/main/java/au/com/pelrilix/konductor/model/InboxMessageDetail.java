/*
 * Jackson-mapped detail of one inbox message: title, subtitle, body, image and banner URLs, and a
 * call-to-action read from the JSON "cta" object. Each field maps to the snake-case key named in
 * its annotation.
 */
package au.com.pelrilix.konductor.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class InboxMessageDetail {
    @JsonProperty("cta")
    private Action action;
    @JsonProperty("banner_url")
    private String bannerURL;
    @JsonProperty("body")
    private String body;
    @JsonProperty("image_url")
    private String imageURL;
    /**
     * Stored as subTitle but read from the JSON key "subtitle".
     */
    @JsonProperty("subtitle")
    private String subTitle;
    @JsonProperty("title")
    private String title;

    public Action getAction() {
        return action;
    }

    public String getBannerURL() {
        return bannerURL;
    }

    public String getBody() {
        return body;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setBannerURL(String bannerURL) {
        this.bannerURL = bannerURL;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints the text and URL fields one per line; the call-to-action is left out, and null fields
     * print as "null".
     */
    @Override
    public String toString() {
        return "title: " + title + "\n" +
                "subtitle: " + subTitle + "\n" +
                "image_url: " + imageURL + "\n" +
                "body: " + body + "\n" +
                "banner_url: " + bannerURL;
    }
}

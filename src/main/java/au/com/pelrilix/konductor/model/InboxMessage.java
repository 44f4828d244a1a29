/*
 * Maps one inbox entry from JSON with Jackson. Every field but read comes from its annotated
 * property, and read is the only field with a setter, so it is the only state that changes after
 * parsing.
 */
package au.com.pelrilix.konductor.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * One inbox message of a "/inbox" page. The read flag is not sent: InboxResponse sets it from the
 * page's last-read time.
 */
public class InboxMessage {
    @JsonProperty("id")
    private String id;
    @JsonProperty("title")
    private String title;
    @JsonProperty("subtitle")
    private String subTitle;
    @JsonProperty("image_url")
    private String imageURL;
    @JsonProperty("type")
    private String type;
    @JsonProperty("cta")
    private Action action;
    /**
     * Jackson parses "created_at" into a Date, and which text formats it accepts depends on the
     * ObjectMapper's date settings.
     */
    @JsonProperty("created_at")
    private Date creationDate;
    /**
     * JsonIgnore keeps read out of both parsing and writing, so it is false until setRead is
     * called.
     */
    @JsonIgnore
    private boolean read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getType() {
        return type;
    }

    public Action getAction() {
        return action;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    @Override
    public String toString() {
        return "title: " + title + "\n" + "subtitle: " + subTitle;
    }
}

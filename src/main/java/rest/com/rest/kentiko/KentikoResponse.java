/*
 * Holds the CMS payload that Jackson fills by the JsonProperty keys: key/value items, a
 * modification date and two further lists. Only the two later lists have setters, so content and
 * lastModified are set only by deserialization.
 */
package rest.com.rest.kentiko;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

public class KentikoResponse {

    @JsonProperty("content")
    private List<KentikoItem> content;

    @JsonProperty("lastModified")
    private Date lastModified;

    /**
     * The JSON key general_content_with_version fills versionContents, and non_registered fills
     * welcomeTiles.
     */
    @JsonProperty("general_content_with_version")
    private List<VersionContent> versionContents;

    @JsonProperty("non_registered")
    private List<WelcomeTile> welcomeTiles;


    public List<KentikoItem> getContent() {
        return content;
    }

    public Date getLastModified() {
        return lastModified;
    }


    public List<VersionContent> getVersionContents() {
        return versionContents;
    }

    public List<WelcomeTile> getWelcomeTiles() {
        return welcomeTiles;
    }

    public void setVersionContents(List<VersionContent> versionContents) {
        this.versionContents = versionContents;
    }

    public void setWelcomeTiles(List<WelcomeTile> welcomeTiles) {
        this.welcomeTiles = welcomeTiles;
    }
}

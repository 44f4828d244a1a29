/*
 * Bundle of investment content bound through Gson names: general content pairs, versioned content
 * entries, non-registered entries and a last-modified value kept as raw text. Unlike the getters
 * on Content, these list getters return null when a key is absent, so callers must check for null
 * before iterating. No list is copied on get or set, so callers share the same list instance.
 */
package rest.com.rest.investment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvestmentContentResponse {

    @SerializedName("content")
    private List<Content> mContent;

    @SerializedName("general_content_with_version")
    private List<GeneralContentWithVersion> mGeneralContentWithVersion;

    @SerializedName("lastModified")
    private String mLastModified;

    @SerializedName("non_registered")
    private List<NonRegistered> mNonRegistered;

    public List<Content> getContent() {
        return mContent;
    }

    public List<GeneralContentWithVersion> getGeneralContentWithVersion() {
        return mGeneralContentWithVersion;
    }

    public String getLastModified() {
        return mLastModified;
    }

    public List<NonRegistered> getNonRegistered() {
        return mNonRegistered;
    }

    public void setContent(List<Content> content) {
        this.mContent = content;
    }

    public void setGeneralContentWithVersion(List<GeneralContentWithVersion> generalContentWithVersion) {
        this.mGeneralContentWithVersion = generalContentWithVersion;
    }

    public void setLastModified(String lastModified) {
        this.mLastModified = lastModified;
    }

    public void setNonRegistered(List<NonRegistered> nonRegistered) {
        this.mNonRegistered = nonRegistered;
    }
}

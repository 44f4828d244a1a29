/*
 * Plain holder of seven strings with getters and setters: code, description, key, media title,
 * thumbnail, type and URL. Unlike the other models here, its keys are declared with Gson's
 * @SerializedName. The underscore key media_title therefore maps to mMediaTitle only when Gson
 * reads or writes the object, because Jackson does not read these annotations.
 */
package rest.com.rest.investment.model;

import com.google.gson.annotations.SerializedName;

public class NonRegistered
{
    @SerializedName("code")
    private String mCode;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("key")
    private String mKey;

    @SerializedName("media_title")
    private String mMediaTitle;

    @SerializedName("thumbnail")
    private String mThumbnail;

    @SerializedName("type")
    private String mType;

    @SerializedName("url")
    private String mUrl;

    /**
     * No-argument constructor that Gson can run before it populates the fields, leaving any key
     * missing from the JSON as null.
     */
    public NonRegistered()
    {

    }

    public String getCode()
    {
        return mCode;
    }

    public String getDescription()
    {
        return mDescription;
    }

    public String getKey()
    {
        return mKey;
    }

    public String getMediaTitle()
    {
        return mMediaTitle;
    }

    public String getThumbnail()
    {
        return mThumbnail;
    }

    public String getType()
    {
        return mType;
    }

    public String getUrl()
    {
        return mUrl;
    }

    public void setCode(final String code)
    {
        mCode = code;
    }

    public void setDescription(final String description)
    {
        mDescription = description;
    }

    public void setKey(final String key)
    {
        mKey = key;
    }

    public void setMediaTitle(final String mediaTitle)
    {
        mMediaTitle = mediaTitle;
    }

    public void setThumbnail(final String thumbnail)
    {
        mThumbnail = thumbnail;
    }

    public void setType(final String type)
    {
        mType = type;
    }

    public void setUrl(final String url)
    {
        mUrl = url;
    }
}

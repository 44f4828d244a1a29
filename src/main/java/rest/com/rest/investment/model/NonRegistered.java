package rest.com.rest.investment.model;

import d.d.c.y.c_2;

/**
 * Plain holder of seven string fields with no defaults and no checks.
 */
public class NonRegistered
{
    @c_2("code")
    private String mCode;

    @c_2("description")
    private String mDescription;

    @c_2("key")
    private String mKey;

    @c_2("media_title")
    private String mMediaTitle;

    @c_2("thumbnail")
    private String mThumbnail;

    @c_2("type")
    private String mType;

    @c_2("url")
    private String mUrl;

    /**
     * Every getter returns null until its field is set. The setters store values as given, with no
     * validation or trimming.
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

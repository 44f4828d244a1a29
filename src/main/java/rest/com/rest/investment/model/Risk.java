/*
 * Parcelable pair of a description and a level, read from JSON by Jackson. The Parcel constructor
 * reads the two strings in the order writeToParcel writes them, description first.
 */
package rest.com.rest.investment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Risk implements Parcelable
{
    /**
     * Android finds this static field by name; it hands the Parcel to the protected constructor.
     */
    public static final Creator<Risk> CREATOR = new Creator<Risk>()
    {
        @Override
        public Risk createFromParcel(final Parcel parcel)
        {
            return new Risk(parcel);
        }

        @Override
        public Risk[] newArray(final int size)
        {
            return new Risk[size];
        }
    };

    @JsonProperty("description")
    private String mDescription;

    /**
     * The level is a free string; nothing here limits it to a fixed set of values.
     */
    @JsonProperty("level")
    private String mLevel;

    public Risk()
    {
    }

    public String getDescription()
    {
        return mDescription;
    }

    public String getLevel()
    {
        return mLevel;
    }

    public void setDescription(final String description)
    {
        mDescription = description;
    }

    public void setLevel(final String level)
    {
        mLevel = level;
    }

    @Override
    public int describeContents()
    {
        // Zero flags, meaning the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeString(this.mDescription);
        dest.writeString(this.mLevel);
    }

    protected Risk(final Parcel in)
    {
        this.mDescription = in.readString();
        this.mLevel = in.readString();
    }
}

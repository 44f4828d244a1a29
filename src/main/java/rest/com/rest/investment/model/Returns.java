/*
 * Parcelable pair of a description and a percentage, read from JSON by Jackson. writeToParcel
 * writes the description first and then the percentage. The protected Parcel constructor reads
 * them back in that same order, so swapping either side would put each value into the other field.
 */
package rest.com.rest.investment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Returns implements Parcelable
{
    /**
     * Android reads this static field by name to rebuild single instances and arrays.
     */
    public static final Creator<Returns> CREATOR = new Creator<Returns>()
    {
        @Override
        public Returns createFromParcel(final Parcel parcel)
        {
            return new Returns(parcel);
        }

        @Override
        public Returns[] newArray(final int size)
        {
            return new Returns[size];
        }
    };

    @JsonProperty("description")
    private String mDescription;

    /**
     * Kept as the raw string from the JSON; nothing here parses it or checks it as a number.
     */
    @JsonProperty("percentage")
    private String mPercentage;

    public Returns()
    {
    }

    public String getDescription()
    {
        return mDescription;
    }

    public String getPercentage()
    {
        return mPercentage;
    }

    public void setDescription(final String description)
    {
        mDescription = description;
    }

    public void setPercentage(final String percentage)
    {
        mPercentage = percentage;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeString(this.mDescription);
        dest.writeString(this.mPercentage);
    }

    protected Returns(final Parcel in)
    {
        this.mDescription = in.readString();
        this.mPercentage = in.readString();
    }
}

/*
 * Holds one investment choice that Jackson reads from JSON through the @JsonProperty keys and that
 * Android passes between components as a Parcelable. The CREATOR rebuilds an instance through the
 * protected Parcel constructor. That constructor must read the six values in exactly the order
 * writeToParcel writes them. Detail travels as a nested Parcelable.
 */
package rest.com.rest.investment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class InvestmentOption implements Parcelable
{
    /**
     * Android finds this static field by name when unparcelling; createFromParcel hands the Parcel
     * to the protected constructor.
     */
    public static final Creator<InvestmentOption> CREATOR = new Creator<InvestmentOption>()
    {
        @Override
        public InvestmentOption createFromParcel(final Parcel parcel)
        {
            return new InvestmentOption(parcel);
        }

        @Override
        public InvestmentOption[] newArray(final int size)
        {
            return new InvestmentOption[size];
        }
    };

    @JsonProperty("description")
    private String mDescription;

    @JsonProperty("detail")
    private Detail mDetail;

    @JsonProperty("icon_url")
    private String mIconUrl;

    @JsonProperty("id")
    private String mId;

    @JsonProperty("name")
    private String mName;

    @JsonProperty("type")
    private String mType;

    /**
     * No-argument constructor that Jackson runs before it fills the annotated fields.
     */
    public InvestmentOption()
    {

    }

    public String getDescription()
    {
        return mDescription;
    }

    public Detail getDetail()
    {
        return mDetail;
    }

    public String getIconUrl()
    {
        return mIconUrl;
    }

    public String getId()
    {
        return mId;
    }

    public String getName()
    {
        return mName;
    }

    public String getType()
    {
        // Never returns null: a missing or null type reads as an empty string, so callers can
        // compare it without a null check.
        return mType == null ? "" : mType;
    }

    public void setDescription(final String description)
    {
        mDescription = description;
    }

    public void setDetail(final Detail detail)
    {
        mDetail = detail;
    }

    public void setIconUrl(final String iconUrl)
    {
        mIconUrl = iconUrl;
    }

    public void setId(final String id)
    {
        mId = id;
    }

    public void setName(final String name)
    {
        mName = name;
    }

    public void setType(final String type)
    {
        mType = type;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // The write order is description, detail, iconUrl, id, name, type; changing it on only one
        // side shifts every later field.
        dest.writeString(this.mDescription);
        dest.writeParcelable(this.mDetail, flags);
        dest.writeString(this.mIconUrl);
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeString(this.mType);
    }

    protected InvestmentOption(final Parcel in)
    {
        this.mDescription = in.readString();
        // Uses Detail's class loader so the nested Parcelable's class can be resolved while
        // reading.
        this.mDetail = in.readParcelable(Detail.class.getClassLoader());
        this.mIconUrl = in.readString();
        this.mId = in.readString();
        this.mName = in.readString();
        this.mType = in.readString();
    }
}

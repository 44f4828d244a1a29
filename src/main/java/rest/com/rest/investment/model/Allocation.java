/*
 * Holds one named allocation, with its name and percentage both kept as strings as bound by
 * Jackson. It can be passed between Android components as a Parcelable, with the parcel holding
 * the name first and then the percentage.
 */
package rest.com.rest.investment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Allocation implements Parcelable {

    @JsonProperty("name")
    private String mName;

    @JsonProperty("percentage")
    private String mPercentage;

    public Allocation() {
    }

    public String getName() {
        return mName;
    }

    public String getPercentage() {
        return mPercentage;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setPercentage(String percentage) {
        this.mPercentage = percentage;
    }

    public static final Parcelable.Creator<Allocation> CREATOR = new Parcelable.Creator<Allocation>() {
        @Override
        public Allocation createFromParcel(Parcel in) {
            return new Allocation(in);
        }

        @Override
        public Allocation[] newArray(int size) {
            return new Allocation[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mPercentage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read in the same order that writeToParcel writes, name then percentage; swapping the
     * two reads would put the percentage into the name.
     */
    protected Allocation(Parcel in) {
        mName = in.readString();
        mPercentage = in.readString();
    }
}

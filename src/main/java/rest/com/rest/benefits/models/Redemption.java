/*
 * Jackson fills both fields from the JSON keys, and the object can travel in a Parcel.
 * writeToParcel and the Parcel constructor must keep the same order: title, then body.
 */
package rest.com.rest.benefits.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * How a benefit is redeemed: the title and body shown on the offer screen.
 */
public class Redemption implements Parcelable {

    @JsonProperty("title")
    private String title;
    @JsonProperty("body")
    private String body;

    /**
     * A shared instance whose fields are both null. The class has no setters, so its code never
     * changes this instance.
     */
    public static final Redemption INVALID = new Redemption();

    /**
     * Jackson needs this no-argument constructor to create an instance before it fills the fields.
     */
    public Redemption() {
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.body);
    }

    protected Redemption(Parcel in) {
        this.title = in.readString();
        this.body = in.readString();
    }

    public static final Creator<Redemption> CREATOR = new Creator<Redemption>() {
        @Override
        public Redemption createFromParcel(Parcel source) {
            return new Redemption(source);
        }

        @Override
        public Redemption[] newArray(int size) {
            return new Redemption[size];
        }
    };
}

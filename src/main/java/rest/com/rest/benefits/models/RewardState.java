/*
 * Jackson fills the three text fields from the JSON keys, and Parcelable lets a state travel
 * inside a Bundle or Intent. The Parcel constructor reads the fields back in the same order that
 * writeToParcel wrote them.
 */
package rest.com.rest.benefits.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One state of a reward or competition (available, after, already claimed or joined): its title, subtitle and button label.
 */
public class RewardState implements Parcelable {

    @JsonProperty("title")
    private String title;
    @JsonProperty("subtitle")
    private String subtitle;
    @JsonProperty("label")
    private String label;


    public RewardState() {
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        // A new field must be written here and read at the same position in the Parcel
        // constructor, or every field after it reads a shifted value.
        dest.writeString(this.label);
    }

    protected RewardState(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.label = in.readString();
    }

    public static final Creator<RewardState> CREATOR = new Creator<RewardState>() {
        @Override
        public RewardState createFromParcel(Parcel source) {
            return new RewardState(source);
        }

        @Override
        public RewardState[] newArray(int size) {
            // Only allocates the array, and its elements start null.
            return new RewardState[size];
        }
    };
}

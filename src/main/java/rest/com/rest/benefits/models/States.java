/*
 * Groups a reward's per-state display texts (available, after, already claimed and already
 * joined), each a RewardState bound from its JSON key. Reward reads its initial texts from
 * available, its alert texts from after and its claimed texts from already claimed; none of
 * Reward's getters read already joined. Parceling writes the four entries in a fixed order, and
 * the protected constructor reads them back in that order.
 */
package rest.com.rest.benefits.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class States implements Parcelable {

    @JsonProperty("available")
    private RewardState available;
    @JsonProperty("after")
    private RewardState after;
    @JsonProperty("already_claimed")
    private RewardState alreadyClaimed;
    /**
     * An entry missing from the JSON stays null, and writeParcelable and readParcelable carry that
     * null through a Parcel.
     */
    @JsonProperty("already_joined")
    private RewardState alreadyJoined;

    public States() {
    }

    public RewardState getAfter() {
        return after;
    }

    public RewardState getAlreadyClaimed() {
        return alreadyClaimed;
    }

    public RewardState getAlreadyJoined() {
        return alreadyJoined;
    }

    public RewardState getAvailable() {
        return available;
    }

    public void setAfter(RewardState after) {
        this.after = after;
    }

    public void setAlreadyClaimed(RewardState alreadyClaimed) {
        this.alreadyClaimed = alreadyClaimed;
    }

    public void setAlreadyJoined(RewardState alreadyJoined) {
        this.alreadyJoined = alreadyJoined;
    }

    public void setAvailable(RewardState available) {
        this.available = available;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.available, flags);
        dest.writeParcelable(this.after, flags);
        dest.writeParcelable(this.alreadyClaimed, flags);
        dest.writeParcelable(this.alreadyJoined, flags);
    }

    /**
     * Each read passes RewardState's class loader so the nested creator can be found; swapping two
     * reads would swap those states' texts.
     */
    protected States(Parcel in) {
        this.available = in.readParcelable(RewardState.class.getClassLoader());
        this.after = in.readParcelable(RewardState.class.getClassLoader());
        this.alreadyClaimed = in.readParcelable(RewardState.class.getClassLoader());
        this.alreadyJoined = in.readParcelable(RewardState.class.getClassLoader());
    }

    public static final Creator<States> CREATOR = new Creator<States>() {
        @Override
        public States createFromParcel(Parcel source) {
            return new States(source);
        }

        @Override
        public States[] newArray(int size) {
            return new States[size];
        }
    };
}

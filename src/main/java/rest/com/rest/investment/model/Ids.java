/*
 * Holds three option ids, bound from the JSON keys super, pension and pension_ttr, and travels as
 * a Parcelable. It can test whether a given id is one of the three, or pick one of them from
 * account flags.
 */
package rest.com.rest.investment.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Ids implements Parcelable {

    @JsonProperty("super")
    public String mSuper;

    @JsonProperty("pension")
    public String mPension;

    @JsonProperty("pension_ttr")
    public String mPensionTtr;

    public Ids() {
    }

    /**
     * Case-insensitive match against any of the three ids. equalsIgnoreCase returns false for a
     * null field, so unset ids never match, and a null argument gives false despite the NonNull
     * mark.
     */
    final boolean containsId(@NonNull String id) {
        return (id != null) && ((id.equalsIgnoreCase(mSuper))
                || (id.equalsIgnoreCase(mPension)
                || id.equalsIgnoreCase(mPensionTtr)));
    }

    /**
     * isPension chooses between the pension ids and mSuper, and isDefined takes priority over
     * isTtr. For example, (true, true, true) returns mPension, while a pension call with neither
     * flag set returns "". For super, the other two flags are ignored.
     */
    public final String getId(boolean isPension, boolean isDefined, boolean isTtr) {
        if (isPension) {
            if (isDefined) {
                return mPension;
            } else if (isTtr) {
                return mPensionTtr;
            } else {
                return "";
            }
        } else {
            return mSuper;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mSuper);
        dest.writeString(mPension);
        dest.writeString(mPensionTtr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Ids> CREATOR = new Parcelable.Creator<Ids>() {
        @Override
        public Ids createFromParcel(Parcel in) {
            return new Ids(in);
        }

        @Override
        public Ids[] newArray(int size) {
            return new Ids[size];
        }
    };

    protected Ids(Parcel in) {
        mSuper = in.readString();
        mPension = in.readString();
        mPensionTtr = in.readString();
    }
}

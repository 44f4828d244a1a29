package com.evdedex.infra.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.logging.LPLogger;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A quick reply option: a title, a description sent when it is tapped, and optional JSON metadata.
 */
public final class MessageOption implements Parcelable {

    private String title;
    private String description;
    private JSONArray metadata;

    public MessageOption(@NonNull String title, @NonNull String description) {
        this.title = title;
        // For example, ("Yes", "  ") stores "Yes" as the description.
        if (description.trim().length() == 0) {  // description is optional, and when missing we will use 'title'
            this.description = title;
        } else {
            this.description = description;
        }
    }

    public String getTitle() {
        return title;
    }

    public JSONArray getMetadata() {
        return metadata;
    }

    public String getDescription() {
        return description;
    }

    // parcelable

    public static final Creator CREATOR = new Creator() {
        public MessageOption createFromParcel(Parcel in) {
            return new MessageOption(in);
        }

        public MessageOption[] newArray(int size) {
            return new MessageOption[size];
        }
    };

    /**
     * Reads title, description, then the metadata string, matching the order in writeToParcel.
     */
    private MessageOption(Parcel parcel) {
        title = parcel.readString();
        description = parcel.readString();

        String metadataString = parcel.readString();
        // An empty string means there is no metadata. Unparsable metadata is logged and left null.
        if (!TextUtils.isEmpty(metadataString)) {
            try {
                metadata = new JSONArray(metadataString);
            } catch (JSONException e) {
                LPLogger.INSTANCE.error("MessageOption", ErrorCode.ERR_00000043, "Failed to parse JSON.", e);
            }
        }
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshaled by the
     * Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        // Null metadata is written as "" because the reading constructor treats an empty string as
        // absent.
        dest.writeString(this.metadata == null ? "" : this.metadata.toString());
    }
}

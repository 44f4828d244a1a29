/*
 * Describes how a reward is redeemed: its type, content, link, error text and expiry date, bound
 * from JSON and passed between Android components as a Parcelable. A static helper turns an HTTP
 * status code into a localized message from the app's string resources. The Parcel writer and the
 * protected constructor share one field order and use a sentinel long for a missing date.
 */
package rest.com.rest.benefits.models;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.HttpURLConnection;
import java.util.Date;

import rest.com.rest.R;

public class RewardRedemption implements Parcelable {

    @JsonProperty("type")
    private String type;
    @JsonProperty("content")
    private String content;
    @JsonProperty("url")
    private String url;
    /**
     * Error text from the server's error key, kept apart from the static helper that builds a
     * message from a status code.
     */
    @JsonProperty("error")
    private String errorMessage;
    @JsonProperty("expiration_date")
    private Date expirationDate;

    public RewardRedemption() {
    }

    /**
     * Maps 410 Gone to the allocation-exhausted message and 409 Conflict to the already-claimed
     * message; every other code, including success codes, falls back to the generic error string.
     */
    public static String getErrorMessage(final Resources resources, final int errorCode) {
        switch (errorCode) {
            case HttpURLConnection.HTTP_GONE:
                return resources.getString(R.string.allocation_exhausted);
            case HttpURLConnection.HTTP_CONFLICT:
                return resources.getString(R.string.already_claimed);
            default:
                return resources.getString(R.string.something_went_wrong);
        }
    }

    public String getContent() {
        return content;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.content);
        dest.writeString(this.url);
        dest.writeString(this.errorMessage);
        // A null date is written as -1 and reads back as null.
        dest.writeLong(this.expirationDate != null ? this.expirationDate.getTime() : -1);
    }

    /**
     * Must read the four strings in the writer's order before the long, because a read out of
     * order would silently swap field values.
     */
    protected RewardRedemption(Parcel in) {
        this.type = in.readString();
        this.content = in.readString();
        this.url = in.readString();
        this.errorMessage = in.readString();
        long tmpExpirationDate = in.readLong();
        this.expirationDate = tmpExpirationDate == -1 ? null : new Date(tmpExpirationDate);
    }

    /**
     * Reward's readParcelable uses this creator to rebuild its nested redemption.
     */
    public static final Creator<RewardRedemption> CREATOR = new Creator<RewardRedemption>() {
        @Override
        public RewardRedemption createFromParcel(Parcel source) {
            return new RewardRedemption(source);
        }

        @Override
        public RewardRedemption[] newArray(int size) {
            return new RewardRedemption[size];
        }
    };
}

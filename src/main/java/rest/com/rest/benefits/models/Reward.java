/*
 * Holds one reward or competition offer bound from JSON through Jackson field annotations, and
 * carries it between Android components as a Parcelable. The nested States object supplies the
 * title, subtitle and button label for each screen state. RewardRedemption supplies the redemption
 * type, the link and the date used by the formatted expiry string. Status and date helpers
 * classify a reward as claimed, unclaimed or expired, and the list response uses them to filter,
 * order and flag rewards. writeToParcel and the protected Parcel constructor must keep the same
 * field order.
 */
package rest.com.rest.benefits.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Reward implements Parcelable {

    @JsonProperty("id")
    private Integer id;
    @JsonProperty("title")
    private String title;
    @JsonProperty("subtitle")
    private String subtitle;
    @JsonProperty("body")
    private String body;
    @JsonProperty("image_url")
    private String imageUrl;
    @JsonProperty("banner_url")
    private String bannerUrl;
    @JsonProperty("states")
    private States states;
    @JsonProperty("tnc")
    private String tnc;
    @JsonProperty("expiration_date")
    private Date expirationDate;
    @JsonProperty("redemption")
    private RewardRedemption redemption;
    @JsonProperty("is_expired")
    private boolean isExpired;
    @JsonProperty("status")
    private String mStatus;
    @JsonProperty("type")
    private String type;

    /**
     * Display-only flag set by the list response; it has no JSON key and is not parcelled, so a
     * copy rebuilt from a Parcel reads false.
     */
    private boolean mShowPreviousHeader;

    private static final String TYPE_GIFTPAY = "giftpay";
    private static final String UNCLAIMED = "unclaimed";
    private static final String CLAIMED = "claimed";

    /**
     * Shared sentinel built by the empty constructor, so every field is null or false; its
     * state-text getters throw NullPointerException because states is null.
     */
    public static final Reward INVALID = new Reward();

    public Reward() {
    }

    /**
     * The alert texts come from the after state; states and its after entry must both be non-null,
     * or this throws.
     */
    public String getAlertBody() {
        return states.getAfter().getSubtitle();
    }

    public String getAlertButtonText() {
        return states.getAfter().getLabel();
    }

    public String getAlertTitle() {
        return states.getAfter().getTitle();
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getBody() {
        return body;
    }

    public String getClaimedBody() {
        return states.getAlreadyClaimed().getSubtitle();
    }

    public String getClaimedButtonText() {
        return states.getAlreadyClaimed().getLabel();
    }

    public String getClaimedTitle() {
        return states.getAlreadyClaimed().getTitle();
    }

    /**
     * Formats the redemption's expiration date, not this reward's own expirationDate, as two-digit
     * day, English short month and four-digit year. Returns null when that date is absent and
     * throws if redemption itself is null. A formatter is created on each call, so no
     * SimpleDateFormat instance is shared between calls.
     */
    public String getExpirationDateString() {

        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.US);

        String reward = null;

        if (redemption.getExpirationDate() != null) {
            reward = formatter.format(redemption.getExpirationDate());
        }

        return reward;

    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public Integer getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The initial texts come from the available state and need the same non-null entries as the
     * alert getters.
     */
    public String getInitialBody() {
        return states.getAvailable().getSubtitle();
    }

    public String getInitialButtonText() {
        return states.getAvailable().getLabel();
    }

    public String getInitialTitle() {
        return states.getAvailable().getTitle();
    }

    public RewardRedemption getRedemption() {
        return redemption;
    }

    public States getStates() {
        return states;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTnc() {
        return tnc;
    }

    public String getType() {
        return type;
    }

    /**
     * True only for a non-null, non-empty URL; hasBannerUrl applies the same test.
     */
    public boolean hasBanner() {
        return bannerUrl != null && !bannerUrl.isEmpty();
    }

    public boolean hasBannerUrl() {
        return bannerUrl != null && !bannerUrl.isEmpty();
    }

    public boolean hasIcon() {
        return imageUrl != null && !imageUrl.isEmpty();
    }

    public boolean hasImageUrl() {
        return imageUrl != null && !imageUrl.isEmpty();
    }

    /**
     * Only checks that a link exists; an empty url string still counts.
     */
    public boolean hasRedemptionUrl() {
        return redemption != null && redemption.getUrl() != null;
    }

    /**
     * The status match ignores case; a null or any other status makes both isClaimed and
     * isUnclaimed false.
     */
    public boolean isClaimed() {
        return CLAIMED.equalsIgnoreCase(mStatus);
    }

    /**
     * type must be non-null or this throws; the match is case-sensitive, unlike the status checks.
     */
    public boolean isCompetitionType() {
        return type.equals("competition");
    }

    /**
     * Returns the server's is_expired flag, while isExpiredBasedOnExpirationDate compares the date
     * with the device clock.
     */
    public boolean isExpired() {
        return isExpired;
    }

    /**
     * Expired only when the date is strictly earlier than now in epoch milliseconds; a null
     * expirationDate throws NullPointerException.
     */
    public boolean isExpiredBasedOnExpirationDate() {
        return this.expirationDate.getTime() < new Date().getTime();
    }

    /**
     * Compares the redemption's type, not this reward's type, ignoring case; redemption must be
     * non-null.
     */
    public boolean isGiftPay() {
        return TYPE_GIFTPAY.equalsIgnoreCase(redemption.getType());
    }

    public boolean isRewardType() {
        return type.equals("reward");
    }

    public boolean isUnclaimed() {
        return UNCLAIMED.equalsIgnoreCase(mStatus);
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setRedemption(RewardRedemption redemption) {
        this.redemption = redemption;
    }

    public void setShowPreviousHeader(boolean showPreviousHeader) {
        mShowPreviousHeader = showPreviousHeader;
    }

    public void setStates(States states) {
        this.states = states;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean showPreviousHeader() {
        return mShowPreviousHeader;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte comes before the int so that a null id can be told apart from any int
        // value; the constructor reads them in the same order.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.body);
        dest.writeString(this.imageUrl);
        dest.writeString(this.bannerUrl);
        dest.writeParcelable(this.states, flags);
        dest.writeString(this.tnc);
        // A presence byte lets a null date round-trip as null.
        dest.writeByte(this.expirationDate != null ? (byte) 1 : (byte) 0);
        dest.writeLong(this.expirationDate != null ? this.expirationDate.getTime() : 0);
        dest.writeParcelable(this.redemption, flags);
        dest.writeByte(this.isExpired ? (byte) 1 : (byte) 0);
        dest.writeString(this.mStatus);
        dest.writeString(this.type);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so a new field must be added to
     * both methods at the same position or every later field is misread.
     */
    protected Reward(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.title = in.readString();
        this.subtitle = in.readString();
        this.body = in.readString();
        this.imageUrl = in.readString();
        this.bannerUrl = in.readString();
        this.states = in.readParcelable(States.class.getClassLoader());
        this.tnc = in.readString();
        boolean hasExpirationDate = in.readByte() != 0;
        // The long is always present, written as 0 when there is no date, so it must be read
        // before the redemption.
        long expirationTime = in.readLong();
        this.expirationDate = hasExpirationDate ? new Date(expirationTime) : null;
        this.redemption = in.readParcelable(RewardRedemption.class.getClassLoader());
        this.isExpired = in.readByte() != 0;
        this.mStatus = in.readString();
        this.type = in.readString();
    }

    /**
     * Android uses this creator to rebuild a Reward, or an array of them, from a Parcel.
     */
    public static final Creator<Reward> CREATOR = new Creator<Reward>() {
        @Override
        public Reward createFromParcel(Parcel source) {
            return new Reward(source);
        }

        @Override
        public Reward[] newArray(int size) {
            return new Reward[size];
        }
    };
}

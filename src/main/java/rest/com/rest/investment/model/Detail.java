/*
 * Carries an investment option's detail content bound from JSON: links, description, returns, risk
 * and allocation text, a numeric risk band and banner copy. Several getters substitute values. An
 * empty banner link becomes a placeholder, missing more-information text becomes an empty string,
 * and the risk band is turned into two display strings. It is Parcelable, writing twelve fields in
 * a fixed order that the parcel constructor reads back.
 */
package rest.com.rest.investment.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Detail implements Parcelable {

    @JsonProperty("url")
    private String mUrl;

    @JsonProperty("banner_url")
    private String mBannerUrl;

    @JsonProperty("description")
    private String mDescription;

    @JsonProperty("returns_header")
    private String mReturnHeader;

    @JsonProperty("returns_body")
    private String mReturnBody;

    @JsonProperty("risk_header")
    private String mRiskHeader;

    @JsonProperty("risk_body")
    private String mRiskBody;

    @JsonProperty("risk_band")
    private Integer mRiskBand;

    @JsonProperty("allocations_header")
    private String mAllocationsHeader;

    @JsonProperty("allocations_body")
    private String mAllocationsBody;

    @JsonProperty("more_information")
    private String mMoreInformation;

    @JsonProperty("banner_copy")
    private String mBanner;

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one yields the "invalid_link"
     * placeholder instead of a usable URL.
     */
    public String getBannerUrl() {
        return TextUtils.isEmpty(mBannerUrl) ? "invalid_link" : mBannerUrl;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getReturnHeader() {
        return mReturnHeader;
    }

    public String getReturnBody() {
        return mReturnBody;
    }

    public String getRiskHeader() {
        return mRiskHeader;
    }

    /**
     * Built from the band, not from the risk_body field. For example, band 3 gives "Band 3 of 7",
     * and a null band gives "Band null of 7" through string concatenation.
     */
    public String getRiskBody() {
        return "Band " + mRiskBand + " of 7";
    }

    public Integer getRiskBand() {
        return mRiskBand;
    }

    public String getAllocationsHeader() {
        return mAllocationsHeader;
    }

    public String getAllocationsBody() {
        return mAllocationsBody;
    }

    public String getMoreInformation() {
        return mMoreInformation != null ? mMoreInformation : "";
    }

    public String getBanner() {
        return mBanner;
    }

    public void setMoreInformation(final String url) {
        mMoreInformation = url;
    }

    public void setBannerUrl(final String bannerUrl) {
        mBannerUrl = bannerUrl;
    }

    public void setDescription(final String description) {
        mDescription = description;
    }

    public void setBanner(final String banner) {
        mBanner = banner;
    }

    public void setUrl(final String url) {
        mUrl = url;
    }

    /**
     * Maps bands 1 to 7 onto labels, so 4 gives "Risk: Medium". Null or any value outside 1 to 7
     * gives an empty string. Each comparison unboxes the Integer, so the null check has to come
     * first.
     */
    public String getRiskLevel() {

        if (mRiskBand == null) {
            return "";
        } else if (mRiskBand == 1) {
            return "Risk: Very low";
        } else if (mRiskBand == 2) {
            return "Risk: Low";
        } else if (mRiskBand == 3) {
            return "Risk: Low to medium";
        } else if (mRiskBand == 4) {
            return "Risk: Medium";
        } else if (mRiskBand == 5) {
            return "Risk: Medium to high";
        } else if (mRiskBand == 6) {
            return "Risk: High";
        } else if (mRiskBand == 7) {
            return "Risk: Very high";
        } else {
            return "";
        }
    }

    public String getUrl() {
        return mUrl;
    }

    public Detail() {
    }

    /**
     * This order, starting with the banner link rather than following declaration order, is the
     * contract with the parcel constructor. A new field must be added at the same position in both
     * places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mBannerUrl);
        dest.writeString(mDescription);
        dest.writeString(mUrl);
        dest.writeString(mReturnHeader);
        dest.writeString(mReturnBody);
        dest.writeString(mRiskHeader);
        dest.writeString(mRiskBody);
        // writeValue is used instead of writeInt so that a null band survives the round trip;
        // readValue in the constructor returns it as null.
        dest.writeValue(mRiskBand);
        dest.writeString(mAllocationsHeader);
        dest.writeString(mAllocationsBody);
        dest.writeString(mMoreInformation);
        dest.writeString(mBanner);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected Detail(Parcel in) {
        mBannerUrl = in.readString();
        mDescription = in.readString();
        mUrl = in.readString();
        mReturnHeader = in.readString();
        mReturnBody = in.readString();
        mRiskHeader = in.readString();
        mRiskBody = in.readString();
        mRiskBand = (Integer) in.readValue(Integer.class.getClassLoader());
        mAllocationsHeader = in.readString();
        mAllocationsBody = in.readString();
        mMoreInformation = in.readString();
        mBanner = in.readString();
    }

    public static final Creator<Detail> CREATOR = new Creator<Detail>() {
        @Override
        public Detail createFromParcel(Parcel in) {
            return new Detail(in);
        }

        @Override
        public Detail[] newArray(int size) {
            return new Detail[size];
        }
    };

}

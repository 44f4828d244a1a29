/*
 * Represents one benefit that Jackson parses from JSON, mapping snake_case keys such as
 * preview_title and is_featured onto fields, and passes it between Android components as a
 * Parcelable. The nested redemption and CTA objects start as their INVALID instances, so a benefit
 * parsed without those keys still has non-null objects to query. The has* checks let callers skip
 * optional images and terms when a value is null or empty. The reward list has no JsonProperty
 * annotation and starts as an empty list.
 */
package rest.com.rest.benefits.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Model to represent an instance of a benefit
 */
public class Benefit implements Parcelable {

	/**
	 * Shared instance built with the no-argument constructor, so every field holds its default:
	 * null strings, false, the INVALID redemption and CTA, and an empty reward list.
	 */
	public static Benefit INVALID = new Benefit();

	@JsonProperty("id")
	private String id;
	@JsonProperty("preview_title")
	private String previewTitle;
	@JsonProperty("preview_excerpt")
	private String previewExcerpt;
	@JsonProperty("preview_thumbnail")
	private String previewThumbnail;
	@JsonProperty("title")
	private String title;
	@JsonProperty("subtitle")
	private String subtitle;
	@JsonProperty("body")
	private String body;
	@JsonProperty("icon")
	private String icon;
	@JsonProperty("banner")
	private String banner;
	@JsonProperty("is_featured")
	private boolean isFeatured;
	@JsonProperty("redemption")
	private Redemption redemption = Redemption.INVALID;
	@JsonProperty("cta")
	private Cta cta = Cta.INVALID;
	@JsonProperty("tnc")
	private String tnc;

	private List<Reward> mRewardList = new ArrayList<>();

	public Benefit() {
	}

	public String getBanner() {
		return banner;
	}

	public String getBody() {
		return body;
	}

	public Cta getCta() {
		return cta;
	}

	public String getIcon() {
		return icon;
	}

	public String getId() {
		return id;
	}

	public String getPreviewExcerpt() {
		return previewExcerpt;
	}

	public String getPreviewThumbnail() {
		return previewThumbnail;
	}

	public String getPreviewTitle() {
		return previewTitle;
	}

	public Redemption getRedemption() {
		return redemption;
	}

	public List<Reward> getRewardList() {
		return mRewardList;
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

	public boolean hasBanner() {
		// Null and the empty string both count as no banner, and the other has* checks use the
		// same rule.
		return banner != null && !banner.isEmpty();
	}

	public boolean hasIcon() {
		return icon != null && !icon.isEmpty();
	}

	public boolean hasPreviewThumbnail() {
		return previewThumbnail != null && !previewThumbnail.isEmpty();
	}

	public boolean hasTnc() {
		return tnc != null && !tnc.isEmpty();
	}

	public boolean isFeatured() {
		return isFeatured;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setCta(Cta cta) {
		this.cta = cta;
	}

	public void setFeatured(boolean featured) {
		isFeatured = featured;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPreviewExcerpt(String previewExcerpt) {
		this.previewExcerpt = previewExcerpt;
	}

	public void setPreviewThumbnail(String previewThumbnail) {
		this.previewThumbnail = previewThumbnail;
	}

	public void setPreviewTitle(String previewTitle) {
		this.previewTitle = previewTitle;
	}

	public void setRedemption(Redemption redemption) {
		this.redemption = redemption;
	}

	public void setRewardList(List<Reward> rewardList) {
		mRewardList = rewardList;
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

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.previewTitle);
		dest.writeString(this.previewExcerpt);
		dest.writeString(this.previewThumbnail);
		dest.writeString(this.title);
		dest.writeString(this.subtitle);
		dest.writeString(this.body);
		dest.writeString(this.icon);
		dest.writeString(this.banner);
		// The boolean is written as one byte, 1 or 0, and the constructor turns it back with != 0.
		dest.writeByte(this.isFeatured ? (byte) 1 : (byte) 0);
		dest.writeParcelable(this.redemption, flags);
		dest.writeParcelable(this.cta, flags);
		dest.writeString(this.tnc);
		// A null reward list is written as a length of -1 and comes back as null from
		// createTypedArrayList, while an empty list comes back empty.
		dest.writeTypedList(this.mRewardList);
	}

	protected Benefit(Parcel in) {
		// Fields must be read in exactly the order writeToParcel wrote them, from id first to the
		// reward list last, or every later field shifts.
		this.id = in.readString();
		this.previewTitle = in.readString();
		this.previewExcerpt = in.readString();
		this.previewThumbnail = in.readString();
		this.title = in.readString();
		this.subtitle = in.readString();
		this.body = in.readString();
		this.icon = in.readString();
		this.banner = in.readString();
		this.isFeatured = in.readByte() != 0;
		this.redemption = in.readParcelable(Redemption.class.getClassLoader());
		// Cta.CREATOR always builds a new Cta, so after a Parcel round trip the restored cta is a
		// separate object and an identity check against Cta.INVALID no longer matches.
		this.cta = in.readParcelable(Cta.class.getClassLoader());
		this.tnc = in.readString();
		this.mRewardList = in.createTypedArrayList(Reward.CREATOR);
	}

	public static final Parcelable.Creator<Benefit> CREATOR = new Parcelable.Creator<Benefit>() {
		@Override
		public Benefit createFromParcel(Parcel source) {
			return new Benefit(source);
		}

		@Override
		public Benefit[] newArray(int size) {
			return new Benefit[size];
		}
	};
}

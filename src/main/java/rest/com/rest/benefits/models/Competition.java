/*
 * Represents one competition parsed from JSON and passed between Android components as a
 * Parcelable. It also holds a States object with three entries (available, already joined and
 * after), each supplying a title, subtitle and button label. The Initial, Joined and Alert getters
 * read the matching entry. isJoined is local state kept alongside the JSON data and is included in
 * the Parcel.
 */
package rest.com.rest.benefits.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Competition implements Parcelable {

	/**
	 * Shared instance from the no-argument constructor whose states is null, so the state-based
	 * getters cannot be called on it.
	 */
	public static Competition INVALID = new Competition();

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
	@JsonProperty("tnc")
	private String tnc;
	@JsonProperty("expiration_date")
	private String expirationDate;
	@JsonProperty("is_expired")
	private boolean isExpired;
	@JsonProperty("states")
	private States states;

	/**
	 * Starts false and is changed only through setJoined or when restored from a Parcel.
	 */
	private boolean isJoined = false;


	public Competition() {
	}

	/**
	 * Requires states and its after entry to be non-null. The Alert getters read the after state,
	 * taking body from its subtitle and button text from its label.
	 */
	public String getAlertBody() {
		return this.states.getAfter().getSubtitle();
	}

	public String getAlertButtonText() {
		return this.states.getAfter().getLabel();
	}

	public String getAlertTitle() {
		return this.states.getAfter().getTitle();
	}

	public String getBannerUrl() {
		return bannerUrl;
	}

	public String getBody() {
		return body;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public Integer getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * The Initial getters read the available state with the same mapping: subtitle to body and
	 * label to button text.
	 */
	public String getInitialBody() {
		return this.states.getAvailable().getSubtitle();
	}

	public String getInitialButtonText() {
		return this.states.getAvailable().getLabel();
	}

	public String getInitialTitle() {
		return this.states.getAvailable().getTitle();
	}

	/**
	 * The Joined getters read the already-joined state, again using subtitle for body and label
	 * for button text.
	 */
	public String getJoinedBody() {
		return this.states.getAlreadyJoined().getSubtitle();
	}

	public String getJoinedButtonText() {
		return this.states.getAlreadyJoined().getLabel();
	}

	public String getJoinedTitle() {
		return this.states.getAlreadyJoined().getTitle();
	}

	public States getStates() {
		return states;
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
		return bannerUrl != null && !bannerUrl.isEmpty();
	}

	/**
	 * Icon presence is judged by imageUrl, and null and empty both count as absent.
	 */
	public boolean hasIcon() {
		return imageUrl != null && !imageUrl.isEmpty();
	}

	public boolean isExpired() {
		return isExpired;
	}

	public boolean isJoined() {
		return isJoined;
	}

	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setExpirationDate(String expirationDate) {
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

	public void setJoined(boolean joined) {
		this.isJoined = joined;
	}

	public void setStates(States states) {
		this.states = states;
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
		// The nullable Integer id is written as a presence byte, followed by the int only when it
		// is present. For example, id 42 gives byte 1 then 42, while a null id gives just byte 0.
		// The constructor reads the byte first to know whether an int follows.
		if (this.id == null) {
			dest.writeByte((byte) 0);
		}
		else {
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
		dest.writeString(this.expirationDate);
		dest.writeByte(this.isExpired ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isJoined ? (byte) 1 : (byte) 0);
	}

	/**
	 * Reads in the exact order writeToParcel wrote, ending with the expired and joined flags
	 * stored as bytes and compared with 0.
	 */
	protected Competition(Parcel in) {
		this.id = in.readByte() == 0 ? null : in.readInt();
		this.title = in.readString();
		this.subtitle = in.readString();
		this.body = in.readString();
		this.imageUrl = in.readString();
		this.bannerUrl = in.readString();
		this.states = in.readParcelable(States.class.getClassLoader());
		this.tnc = in.readString();
		this.expirationDate = in.readString();
		this.isExpired = in.readByte() != 0;
		this.isJoined = in.readByte() != 0;
	}

	public static final Parcelable.Creator<Competition> CREATOR = new Parcelable.Creator<Competition>() {
		@Override
		public Competition createFromParcel(Parcel source) {
			return new Competition(source);
		}

		@Override
		public Competition[] newArray(int size) {
			return new Competition[size];
		}
	};
}

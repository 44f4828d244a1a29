/*
 * Holds the text and image URLs for one banner (title, body, button label, banner image and icon)
 * and carries them between Android components as a Parcelable. Fields are filled either by the
 * five-argument constructor or by the setters. writeToParcel and the Parcel constructor move the
 * same five strings in one fixed order, and CREATOR uses that order to rebuild an instance.
 */
package rest.com.rest.benefits.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerViewModel implements Parcelable {

	private String bannerTitle;

	private String bannerBody;

	private String bannerButtonLabel;

	private String bannerImageUrl;

	private String iconImageUrl;
	
	public String getBannerBody() {
		return bannerBody;
	}

	public String getBannerButtonLabel() {
		return bannerButtonLabel;
	}

	public String getBannerImageUrl() {
		return bannerImageUrl;
	}

	public String getBannerTitle() {
		return bannerTitle;
	}

	public String getIconImageUrl() {
		return iconImageUrl;
	}

	public void setBannerBody(String bannerBody) {
		this.bannerBody = bannerBody;
	}

	public void setBannerButtonLabel(String bannerButtonLabel) {
		this.bannerButtonLabel = bannerButtonLabel;
	}

	public void setBannerImageUrl(String bannerImageUrl) {
		this.bannerImageUrl = bannerImageUrl;
	}

	public void setBannerTitle(String bannerTitle) {
		this.bannerTitle = bannerTitle;
	}

	public void setIconImageUrl(String iconImageUrl) {
		this.iconImageUrl = iconImageUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order (title, body, button label, banner image, icon) must match the reads in
		// the Parcel constructor exactly, because swapping two lines would quietly put one string
		// into another field.
		dest.writeString(this.bannerTitle);
		dest.writeString(this.bannerBody);
		dest.writeString(this.bannerButtonLabel);
		dest.writeString(this.bannerImageUrl);
		dest.writeString(this.iconImageUrl);
	}

	public BannerViewModel() {
	}

	public BannerViewModel(String bannerTitle, String bannerBody, String bannerButtonLabel, String bannerImageUrl,
	                       String iconImageUrl) {
		this.bannerTitle = bannerTitle;
		this.bannerBody = bannerBody;
		this.bannerButtonLabel = bannerButtonLabel;
		this.bannerImageUrl = bannerImageUrl;
		this.iconImageUrl = iconImageUrl;
	}

	protected BannerViewModel(Parcel in) {
		// Reads back in the order writeToParcel wrote, and a null string round-trips as null.
		this.bannerTitle = in.readString();
		this.bannerBody = in.readString();
		this.bannerButtonLabel = in.readString();
		this.bannerImageUrl = in.readString();
		this.iconImageUrl = in.readString();
	}

	public static final Parcelable.Creator<BannerViewModel> CREATOR
			= new Parcelable.Creator<BannerViewModel>() {
		public BannerViewModel createFromParcel(Parcel source) {
			return new BannerViewModel(source);
		}

		public BannerViewModel[] newArray(int size) {
			return new BannerViewModel[size];
		}
	};
}

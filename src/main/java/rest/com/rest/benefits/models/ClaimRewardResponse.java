/*
 * Wraps the reply to a reward claim. Jackson puts the data object into a RewardRedemption, and the
 * claim counts as successful exactly when that object is present. The reply can also cross Android
 * components as a Parcelable that carries only that one nested object.
 */
package rest.com.rest.benefits.models;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import rest.com.rest.network.Response;

public class ClaimRewardResponse extends BaseViewModel implements Parcelable, Response {

	@JsonProperty("data")
	private RewardRedemption data;

	public ClaimRewardResponse() {
	}

	public RewardRedemption getRewardRedemption() {
		return data;
	}

	public boolean isSuccessful() {
		return isValid();
	}

	public boolean isValid() {
		// isSuccessful delegates here, so a body with no data key, or with data set to null,
		// reports failure.
		return data != null;
	}

	public void setRewardRedemption(RewardRedemption data) {
		this.data = data;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.data, flags);
	}

	protected ClaimRewardResponse(Parcel in) {
		this.data = in.readParcelable(RewardRedemption.class.getClassLoader());
	}

	@Override
	public int getUniqueId() {
		return 0;
	}

	public static final Parcelable.Creator<ClaimRewardResponse> CREATOR = new Parcelable.Creator<ClaimRewardResponse>() {
		@Override
		public ClaimRewardResponse createFromParcel(Parcel source) {
			return new ClaimRewardResponse(source);
		}

		@Override
		public ClaimRewardResponse[] newArray(int size) {
			return new ClaimRewardResponse[size];
		}
	};
}

/*
 * Holds the reply to a request to join a competition, where Jackson reads the error and message
 * keys. The join counts as successful when message equals success ignoring case, so SUCCESS or
 * Success also pass. The static helper turns an HTTP status code into a user-facing string from
 * app resources. Both strings also travel through a Parcel, error first.
 */
package rest.com.rest.benefits.models;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.HttpURLConnection;

import rest.com.rest.R;
import rest.com.rest.network.Response;

public class CompetitionJoinResponse extends BaseViewModel implements Parcelable, Response {

	@JsonProperty("error")
	private String errorMessage;
	@JsonProperty("message")
	private String message;

	public CompetitionJoinResponse() {
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public boolean isSuccessful() {
		return isValid();
	}

	public boolean isValid() {
		// The null check comes first, so a body without a message is a failure rather than an
		// exception.
		return message != null && message.equalsIgnoreCase("success");
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.errorMessage);
		dest.writeString(this.message);
	}

	protected CompetitionJoinResponse(Parcel in) {
		this.errorMessage = in.readString();
		this.message = in.readString();
	}

	@Override
	public int getUniqueId() {
		return 0;
	}

	public static final Parcelable.Creator<CompetitionJoinResponse> CREATOR = new Parcelable.Creator<CompetitionJoinResponse>() {
		@Override
		public CompetitionJoinResponse createFromParcel(Parcel source) {
			return new CompetitionJoinResponse(source);
		}

		@Override
		public CompetitionJoinResponse[] newArray(int size) {
			return new CompetitionJoinResponse[size];
		}
	};

	/**
	 * Helper method to get a given error message depending on an error code.
	 *
	 * @param errorCode The response error code.
	 *
	 * @return The error message.
	 */
	public static String getErrorMessage(Resources resources, int errorCode) {

		// 409 Conflict maps to the already-joined text and 410 Gone to the allocation-exhausted
		// text. Any other code, for example 500, falls through to the generic error text.
		switch (errorCode) {

			case HttpURLConnection.HTTP_CONFLICT:
				return resources.getString(R.string.already_joined);

			case HttpURLConnection.HTTP_GONE:
				return resources.getString(R.string.allocation_exhausted);

			default:
				return resources.getString(R.string.something_went_wrong);
		}
	}
}

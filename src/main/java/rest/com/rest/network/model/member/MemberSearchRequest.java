/*
 * Search criteria for finding a member. It is serialised to JSON with null fields dropped, so only
 * the criteria a caller filled in are sent. It is also Parcelable, so it can be passed between
 * Android components: writeToParcel flattens the six strings, and CREATOR rebuilds an instance
 * through the protected Parcel constructor.
 */
package rest.com.rest.network.model.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class MemberSearchRequest implements Parcelable{

	@JsonProperty(value = "addressPostCode")
	private String addressPostCode;

	@JsonProperty(value = "planMemberReference")
	private String planMemberReference;

	@JsonProperty(value = "addressSuburb")
	private String addressSuburb;

	@JsonProperty(value = "dateOfBirth")
	private String dateOfBirth;

	@JsonProperty(value = "givenName")
	private String givenName;

	@JsonProperty(value = "surname")
	private String surname;



	/**
	 * Leaves every criterion null, so a fresh request serialises to an empty JSON object.
	 */
	public MemberSearchRequest() {}

	public String getAddressPostCode() {
		return addressPostCode;
	}

	public String getAddressSuburb() {
		return addressSuburb;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public String getGivenName() {
		return givenName;
	}

	public String getPlanMemberReference() {
		return planMemberReference;
	}

	public String getSurname() {
		return surname;
	}

	public void setAddressPostCode(String addressPostCode) {
		this.addressPostCode = addressPostCode;
	}

	public void setAddressSuburb(String addressSuburb) {
		this.addressSuburb = addressSuburb;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public void setGivenName(String givenName) {
		this.givenName = givenName;
	}

	public void setPlanMemberReference(String planMemberReference) {
		this.planMemberReference = planMemberReference;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	@Override
	public int describeContents() {return 0;}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is givenName, dateOfBirth, postcode, member reference, surname, suburb.
		// The Parcel constructor must read in exactly this order, because Parcel strings carry no
		// field names and any mismatch silently swaps values between fields.
		dest.writeString(givenName);
		dest.writeString(dateOfBirth);
		dest.writeString(addressPostCode);
		dest.writeString(planMemberReference);
		dest.writeString(surname);
		dest.writeString(addressSuburb);
	}

	/**
	 * Reads the six strings back in the same sequence writeToParcel wrote them; a null written by
	 * writeString comes back as null.
	 */
	protected MemberSearchRequest(Parcel in) {
		this.givenName = in.readString();
		this.dateOfBirth = in.readString();
		this.addressPostCode = in.readString();
		this.planMemberReference = in.readString();
		this.surname = in.readString();
		this.addressSuburb = in.readString();
	}

	/**
	 * Parcelable requires this so the platform can unmarshal single instances and arrays of this
	 * type.
	 */
	public static final Creator<MemberSearchRequest> CREATOR = new Creator<MemberSearchRequest>() {
		@Override
		public MemberSearchRequest createFromParcel(Parcel in) {
			return new MemberSearchRequest(in);
		}

		@Override
		public MemberSearchRequest[] newArray(int size) {
			return new MemberSearchRequest[size];
		}
	};
}

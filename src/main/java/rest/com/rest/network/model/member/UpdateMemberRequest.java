/*
 * Body for updating a member's contact details: addresses, email, phone numbers and tfn. NON_EMPTY
 * inclusion leaves out null fields, empty strings and an empty address list, so only the values a
 * caller actually sets are sent.
 */
package rest.com.rest.network.model.member;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class UpdateMemberRequest {

	@JsonProperty("addresses")
	private ArrayList<Address> addresses = new ArrayList<>();

	@JsonProperty("email")
	private String email;

	@JsonProperty("mobileNumber")
	private String mobileNumber;

	@JsonProperty("phoneNumber")
	private String phoneNumber;

	@JsonProperty("tfn")
	private String tfn;

	public ArrayList<Address> getAddresses() {
		return addresses;
	}

	public String getEmail() {
		return email;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getTfn() {
		return tfn;
	}

	public void setAddresses(ArrayList<Address> addresses) {
		this.addresses = addresses;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setTfn(String tfn) {
		this.tfn = tfn;
	}
}

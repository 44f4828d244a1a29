/*
 * Jackson-bound reply holding a message and a Member read from the JSON key "resource"; isValid
 * checks only that a member was parsed, so a reply carrying both a member and an error message
 * still counts as valid.
 */
package rest.com.rest.network.model.member;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MemberAuthenticateResponse extends BaseViewModel {

	@JsonProperty("message")
	private String message;

	@JsonProperty("resource")
	private Member member;


	public Member getMember() {
		return member;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public boolean isValid() {
		return member != null;
	}

	public void setMember(Member member) {
		this.member = member;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public int getUniqueId() {
		return 0;
	}
}

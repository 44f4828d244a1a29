/*
 * Reply to a member update, holding the server message and the Member under "resource". It
 * implements the network package's Response interface, not this package's Response class, and both
 * isSuccessful and isValid depend only on the message.
 */
package rest.com.rest.network.model.member;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class MemberUpdateResponse extends BaseViewModel implements rest.com.rest.network.Response {

	@JsonProperty("message")
	private String message;

	@JsonProperty(value = "resource")
	private Member member;


	public Member getMember() {
		return member;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public boolean isSuccessful() {
		// The match ignores case, so "OK" and "ok" both succeed; a null message or any other text
		// fails.
		return message != null && message.equalsIgnoreCase("Ok");
	}

	@Override
	public boolean isValid() {
		return isSuccessful();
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

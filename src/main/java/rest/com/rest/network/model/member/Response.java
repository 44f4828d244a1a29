/*
 * Inner list wrapper used by MemberResponse: a message plus the matched members under "resource".
 */
package rest.com.rest.network.model.member;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class Response extends BaseViewModel {

	@JsonProperty("message")
	private String message;

	@JsonProperty("resource")
	private ArrayList<Member> resource = new ArrayList<>();

	public String getMessage() {
		return message;
	}

	public ArrayList<Member> getResource() {
		return resource;
	}

	@Override
	public boolean isValid() {
		// Any message at all, even an empty one, marks the response invalid; only its absence
		// counts as valid.
		return message == null;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setResource(ArrayList<Member> resource) {
		this.resource = resource;
	}

	@Override
	public int getUniqueId() {
		return 0;
	}
}

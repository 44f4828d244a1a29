/*
 * Wraps a nested member list, read from the JSON key "membersResponse", with null-safe helpers:
 * getOneMember returns the first member or null, and hasMoreThanOneResult is true only when the
 * list holds two or more.
 */
package rest.com.rest.network.model.member;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MemberResponse extends BaseViewModel {

	@JsonProperty("membersResponse")
	private Response membersResponse;

	public Response getMembersResponse() {
		return membersResponse;
	}

	public Member getOneMember() {
		if (membersResponse != null && membersResponse.getResource() != null && !membersResponse.getResource().isEmpty()) {
			return membersResponse.getResource().get(0);
		} else {
			return null;
		}
	}

	public boolean hasMoreThanOneResult() {
		return membersResponse != null && membersResponse.getResource() != null && membersResponse.getResource().size() > 1;
	}

	@Override
	public boolean isValid() {
		// Valid as soon as the wrapper object is present, even if its list is empty or its message
		// reports an error.
		return membersResponse != null;
	}

	public void setMembersResponse(Response membersResponse) {
		this.membersResponse = membersResponse;
	}

	@Override
	public int getUniqueId() {
		return 0;
	}
}

/*
 * Reply that carries one competition under data plus a meta block. It is successful when the
 * competition is present, and the meta status string tells whether the status is joined or
 * claimed.
 */
package rest.com.rest.benefits.models;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import rest.com.rest.network.Response;

public class CompetitionResponse extends BaseViewModel implements Response {

	@JsonProperty("meta")
	private Meta meta;
	@JsonProperty("data")
	private Competition mCompetition;


	public Competition getCompetition() {
		return mCompetition;
	}

	public Meta getMeta() {
		return meta;
	}

	public boolean isClaimed() {
		// Needs meta to be non-null. The status is matched ignoring case, and a null status gives
		// false.
		return "claimed".equalsIgnoreCase(meta.getStatus());
	}

	public boolean isJoined() {
		return "joined".equalsIgnoreCase(meta.getStatus());
	}

	public boolean isSuccessful() {
		return isValid();
	}

	public boolean isValid() {
		return mCompetition != null;
	}

	public void setCompetition(Competition competition) { mCompetition = competition; }

	public void setMeta(Meta meta) {
		this.meta = meta;
	}

	@Override
	public int getUniqueId() {
		return 0;
	}
}

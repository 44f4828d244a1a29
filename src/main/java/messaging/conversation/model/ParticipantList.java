/*
 * Holds a participants JSON array and returns the same reference it was given.
 */
package messaging.conversation.model;

import org.json.JSONArray;

public class ParticipantList {
	private JSONArray participants;

	public ParticipantList(JSONArray participants) {
		this.participants = participants;
	}

	public JSONArray getParticipants() {
		return participants;
	}
}

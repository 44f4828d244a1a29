/*
 * Parses one conversation event from JSON into public fields, choosing the originator id and
 * keeping raw metadata. The payload and its metadata are read only together, so an event without a
 * payload carries no metadata either.
 */
package messaging.conversation.event;

import android.text.TextUtils;

import messaging.conversation.model.EventPayload;
import messaging.conversation.model.OriginatorMetadata;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConversationEvent {
	public int sequence;
	public String originatorId;
	public long serverTimestamp;
	public String dialogId;
	public String eventId;
	public EventPayload event;
	public OriginatorMetadata originatorMetadata;
	public JSONArray metadata;

	public ConversationEvent(JSONObject json) {

		// -1 marks an event with no sequence number.
		sequence = json.optInt("sequence", -1);
		originatorId = json.optString("originatorId");
		// A JSON null yields Java null here instead of the string optString would give, so the
		// override below is skipped.
		String originatorPId = (json.isNull("originatorPId"))?null  : json.optString("originatorPId");

		// When present and non-empty, originatorPId replaces originatorId, e.g. originatorId "a"
		// and originatorPId "b" give "b".
		if (!TextUtils.isEmpty(originatorPId)) {
			originatorId = originatorPId;
		}

		serverTimestamp = json.optLong("serverTimestamp");
		dialogId = json.optString("dialogId");
		// An explicit JSON null or a missing key both yield a null eventId.
		eventId = (json.isNull("eventId"))? null : json.optString("eventId");

		JSONObject objPayload = json.optJSONObject("event");
		// With no payload, originatorMetadata and metadata also stay null.
		if (objPayload == null) {
			event = null;
		}
		else {
			event = new EventPayload(objPayload);
			originatorMetadata = OriginatorMetadata.parse(json.optJSONObject("originatorMetadata"));
			metadata = json.optJSONArray("metadata");
		}
	}

	@Override
	public String toString() {
		return String.valueOf(event);
	}
}

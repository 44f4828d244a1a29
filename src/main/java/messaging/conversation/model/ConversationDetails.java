/*
 * Base for conversation records parsed from JSON: timestamps, id, stage and state, CSAT metadata,
 * participants, close reason, and dialogs. The constructor runs in a fixed order because the
 * dialog loop at the end reads the close reason and current stage parsed before it. A zero
 * timestamp or an empty conversation id fails with ConfigurationError. getCurrentStage prefers the
 * parsed stage and falls back on the state.
 */
package messaging.conversation.model;

import android.text.TextUtils;

import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.logging.LPLogger;

import java.util.ArrayList;

import chat.conversation.CloseReason;
import chat.conversation.ConversationState;
import chat.conversation.Csat;
import chat.conversation.LocalConversationState;
import app.errors.ConfigurationError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ConversationDetails {
	public String conversationId;
	public DialogData[] dialogs;
	public Participants participants;
	protected LocalConversationState stage;

	public Csat metaData;
	public long endTs;
	public long startTs;
	public CloseReason closeReason;

	@Deprecated
	private LocalConversationState state;

	/**
	 * The convId argument takes precedence over the JSON's "convId".
	 */
	public ConversationDetails(JSONObject conversationDetailsJson, String convId) throws ConfigurationError, JSONException {
		// -1 marks a missing timestamp.
		this.endTs = conversationDetailsJson.optLong("endTs", -1);
		this.startTs = conversationDetailsJson.optLong("startTs", -1);

		if (convId == null)
			convId = conversationDetailsJson.optString("convId");
		this.conversationId = convId;

		// A missing timestamp (-1) is accepted, but an explicit 0 is rejected.
		if (this.startTs == 0 || this.endTs == 0)
			throw new ConfigurationError("Bad startTs/endTs " + this.startTs + " / " + this.endTs);

		// Must run before the dialog loop, which falls back on getCurrentStage.
		parseStage(conversationDetailsJson);

		this.metaData = new Csat(conversationDetailsJson);

		JSONArray participants = conversationDetailsJson.optJSONArray("participants");
		if (participants != null)
			parseParticipants(participants);

		// Must run before the dialog loop, which copies closeReason into dialogs lacking closedBy.
		parseCloseReason(conversationDetailsJson);

		JSONArray dialogsArray = conversationDetailsJson.optJSONArray("dialogs");
		if (dialogsArray == null) // Sanity
			dialogsArray = new JSONArray();

		// An empty id is detected only here, after the other fields are parsed, and then fails
		// construction.
		if (!TextUtils.isEmpty(conversationId)) {
			ArrayList<DialogData> tmpDialogs = new ArrayList<DialogData>();

			DialogData dialog = null;
			for (int i = 0; i < dialogsArray.length(); i++) {
				dialog = DialogBase.create(dialogsArray.getJSONObject(i), conversationId);
				// A dialog without its own close reason inherits the conversation's.
				if (dialog.closedBy == null)
					dialog.closedBy = closeReason;

				if (dialog.state == null) { // Fall back to the conversation's stage when the dialog has no state
					dialog.setState(ConversationState.parse(getCurrentStage()));
				}

				tmpDialogs.add(dialog);
			}

			// The array keeps the input order of dialogs.
			this.dialogs = tmpDialogs.toArray(new DialogData[0]);
		} else { throw new ConfigurationError("Empty conversation id"); }
	}

	private void parseCloseReason(JSONObject conversationDetailsJson) {
		// CONSUMER is the default for a missing, empty or literal "null" value.
		closeReason = CloseReason.CONSUMER;
		String strCloseReason = conversationDetailsJson.optString("closeReason");
		if (strCloseReason != null && !TextUtils.isEmpty(strCloseReason) && !strCloseReason.equals("null"))
			closeReason = CloseReason.valueOf(strCloseReason);
	}

	/**
	 * parses participants list into local object.
	 */
	private void parseParticipants(JSONArray participants) {
		this.participants = new Participants();
		// Each entry is parsed in its own try, so a bad entry is logged and skipped while the rest
		// still load.
		for (int i = 0; i < participants.length(); i++) {
			try {

				// A non-object entry throws ClassCastException, which the catch handles.
				JSONObject jsonObject = (JSONObject) participants.get(i);
				String participantId = jsonObject.optString("id");
				String strParticipantRole = jsonObject.optString("role");

				final Participants.Role role = Participants.Role.getParticipantRole(strParticipantRole);
				// optString never returns null, so the effective filter is a non-null role;
				// entries with an unrecognized role are dropped.
				if (role != null && participantId != null)
					this.participants.addParticipants(new String[]{participantId}, role);
			} catch (Exception ex) {
				LPLogger.INSTANCE.error("ConversationHistoryDetails", ErrorCode.ERR_00000069, "Failed to parse participants list.", ex);
			}
		}
	}

	/**
	 * Sets stage from "stage" when the key exists and state from "state"; with no state, state
	 * copies stage, and with neither it is CLOSE.
	 */
	private void parseStage(JSONObject jsonObject) {
		if (jsonObject.has("stage")) {
			this.stage = LocalConversationState.parse(jsonObject.optString("stage"));
			LPLogger.INSTANCE.debug("ConversationHistoryDetails", "This JSON has stage field! JSON: " + jsonObject);
		} else {
			LPLogger.INSTANCE.error("ConversationHistoryDetails", ErrorCode.ERR_0000006A, "This JSON has NO stage field!");
		}

		String stateStr = jsonObject.optString("state");
		if (!TextUtils.isEmpty(stateStr))
			this.state = LocalConversationState.valueOf(stateStr);
		else {
			LPLogger.INSTANCE.error("ConversationHistoryDetails", ErrorCode.ERR_0000006B, "parseStage: JSON does not have 'state' value.");
			if (this.stage != null) {
				this.state = this.stage;
				LPLogger.INSTANCE.debug("ConversationHistoryDetails", "parseStage: setting state to stage value (" + this.stage + ")");
			} else {
				LPLogger.INSTANCE.warning("ConversationHistoryDetails", "parseStage: setting state CLOSE");
				this.state = LocalConversationState.CLOSE;
			}
		}
	}

	/**
	 * Stage wins when set; otherwise the state parsed or defaulted in parseStage.
	 */
	public LocalConversationState getCurrentStage() { return (stage == null) ? state : stage; }
}

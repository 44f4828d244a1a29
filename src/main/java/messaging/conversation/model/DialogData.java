/*
 * Dialog record built either from a Dialog model, from dialog JSON, or from a conversation update
 * that has no dialogs. JSON parsing reads participant ids, role-grouped participant details, call
 * metadata, ids, timestamps, type, channel and state. The protected constructor fills in the
 * conversation and dialog ids when they are missing. getDialogs and getDialogId let callers treat
 * a conversation without dialogs as having one. setState keeps open in step with state.
 */
package messaging.conversation.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.messaging.model.CollaborationCallMetadata;
import com.evdedex.messaging.model.ConversationUpdate;
import com.evdedex.messaging.model.Dialog;

import java.util.ArrayList;
import java.util.HashMap;

import chat.conversation.CloseReason;
import chat.conversation.ConversationState;
import chat.conversation.DialogType;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class represents a dialog object parsed from JSON.
 */
public class DialogData extends DialogBase {

	@Deprecated
	private String[] participantIds;

	public DialogType dialogType;
	public ConversationState state;
	public long creationTs;
	public String conversationId;
	public String closedCause;
	public long endTs;
	public String dialogId;
	public CloseReason closedBy;
	public boolean open;
	public CollaborationCallMetadata metaData;
	public long metaDataLastUpdateTs;
	public Participants participants;
	public String conversationKey;
	public ChannelType channelType;


	/**
	 * Copies the model's values; open is derived from the state rather than copied.
	 */
	public DialogData(Dialog dialog2) {
		this.conversationKey = dialog2.getAssignedAgentId();
		this.participants = dialog2.getMessages();
		// Requires getMessages to return non-null, since its ids are read right away.
		this.participantIds = this.participants.getParticipantIds();
		this.channelType = dialog2.getChannelType();
		this.dialogType = dialog2.getDialogType();
		this.conversationId = dialog2.getConversationId();
		this.dialogId = dialog2.getDialogId();
		this.closedBy = dialog2.getCloseReason();
		this.endTs = dialog2.getEndTimestamp();
		this.creationTs = dialog2.getStartTimestamp();
		this.state = dialog2.getState();
		this.open = this.state == ConversationState.OPEN;
	}

	/**
	 * Parses dialog JSON; ids stay unset here and are resolved by the protected constructor.
	 */
	public DialogData(JSONObject dialogJson) {
		super(dialogJson);
		JSONArray participantsArray = dialogJson.optJSONArray("participants");

		if (participantsArray == null)
			participantsArray = new JSONArray();

		// The array has one slot per JSON entry, and empty entries leave null slots, e.g.
		// ["a","",""] gives {"a",null,null}.
		participantIds = new String[participantsArray.length()];
		String _id;
		for (int j = 0; j < participantsArray.length(); j++) {
			_id = participantsArray.optString(j);
			if(!TextUtils.isEmpty(_id))
				participantIds[j] = _id;
		}

		// Leaves participants null when the details list is missing or empty.
		parseParticipantsDetails(dialogJson);

		final JSONObject metaDataObj = dialogJson.optJSONObject("metaData");
		if (metaDataObj != null)
			metaData = new CollaborationCallMetadata(metaDataObj);

		this.dialogId = dialogJson.optString("dialogId");
		this.closedBy = CloseReason.parse(dialogJson.optString("closedBy"));
		// -1 marks missing timestamps.
		this.creationTs = dialogJson.optLong("creationTs", -1);
		this.metaDataLastUpdateTs = dialogJson.optLong("metaDataLastUpdateTs", -1);
		this.endTs = dialogJson.optLong("endTs", -1);
		this.closedCause = dialogJson.optString("closedCause");

		this.dialogType = DialogType.parse(dialogJson.optString("dialogType"));

		this.channelType = ChannelType.parse(dialogJson.optString("channelType"));

		this.state = ConversationState.parse(dialogJson.optString("state"));
		// open is true only for the OPEN state.
		this.open = this.state == ConversationState.OPEN;
	}

	/**
	 * Uses the first dialog's id when a non-null first dialog exists; otherwise the conversation
	 * id.
	 */
	public static String getDialogId(ConversationUpdate conversation) {
		return (conversation.dialogs != null && conversation.dialogs.length > 0 && conversation.dialogs[0] != null) ? conversation.dialogs[0].dialogId : conversation.conversationId;
	}

	/**
	 * Returns the conversation's dialogs, or a single dialog built from the conversation's data when there are none.
	 */
	public static DialogData[] getDialogs(ConversationUpdate conversation) {
		DialogData[] dialogs = conversation.dialogs;
		// A null or empty array is logged with a distinct error code, then replaced by a single
		// dialog built from the conversation.
		if (dialogs == null || dialogs.length == 0){
			if (dialogs == null) {
				String errorMessage = "Missing dialogs array! Creating a new one from the conversation's data.";
				LPLogger.INSTANCE.error("DialogData", ErrorCode.ERR_0000005E, errorMessage);
			} else {
				String errorMessage = "Dialogs array is empty! Creating a new one from the conversation's data.";
				LPLogger.INSTANCE.error("DialogData", ErrorCode.ERR_0000005F, errorMessage);
			}
			// Each call builds a new array; the conversation's own dialogs field is not updated.
			dialogs = new DialogData[]{
					new DialogData(conversation)
			};
		}
		return dialogs;
	}

	/**
	 * parses participants details list into local object.
	 */
	private void parseParticipantsDetails(JSONObject dialogJson) {
		// Groups participant ids by role, then adds each group to a new Participants object.
		final JSONArray _participants = dialogJson.optJSONArray("participantsDetails");
		if (_participants!=null && _participants.length()>0) {
			participants = new Participants();
			HashMap<Participants.Role, ArrayList<String>> participantsTmpMap = new HashMap<>(); //existing or created ArrayList
			JSONObject jsonObject;
			Participants.Role role;
			ArrayList<String> listOfParticipants;
			for (int i = 0; i < _participants.length(); i++) {
				jsonObject = _participants.optJSONObject(i);
				if(jsonObject!= null) {
					String participantId = jsonObject.optString("id");
					// Roles are upper-cased before parsing, so "agent" and "AGENT" map the same.
					String strRole = jsonObject.optString("role").toUpperCase();
					// Entries with an empty id or an unknown role are skipped silently.
					if (!TextUtils.isEmpty(participantId)) {
						role = Participants.Role.parse(strRole);
						if (role != null){
							listOfParticipants = participantsTmpMap.get(role);

							// Creates the list on the first id seen for a role, so the get below
							// never returns null.
							if(listOfParticipants == null){
								participantsTmpMap.put(role, new ArrayList<String>());
							}
							participantsTmpMap.get(role).add(participantId);
						}
					}
				}
			}

			// HashMap iteration order is unspecified, so the role groups are added in no fixed
			// order.
			for (Participants.Role role2 : participantsTmpMap.keySet()) {
				this.participants.addParticipants(participantsTmpMap.get(role2), role2);
			}
		}else{
			String errorMessage = "The 'participantsDetails' is empty / missing, is the server's version too old?";
			LPLogger.INSTANCE.error("DialogData", ErrorCode.ERR_0000005D, errorMessage);
		}
	}


	/**
	 * Use this instead of assigning state directly, so open stays consistent.
	 */
	public void setState(ConversationState state) {
		this.state = state;
		this.open = (state == ConversationState.OPEN);
	}

	@Override
	public String toString() {
		return "{ dialogId: " + dialogId + ", creationTs: " + creationTs + ", endTs: " + endTs + " }";
	}

	/**
	 * Resolves the conversation id from the argument, then the JSON's "convId", then dialogId;
	 * e.g. null, absent, "d1" gives "d1".
	 */
	protected DialogData(JSONObject dialogJson, @Nullable String conversationId) {
		this(dialogJson);
		// Fall back to the JSON's convId, then to the dialog id
		if (TextUtils.isEmpty(conversationId)) {
			conversationId = dialogJson.optString("convId");
			if (TextUtils.isEmpty(conversationId)) {
				conversationId = dialogId;
			}
		}
		this.conversationId = conversationId;
		// An empty dialogId falls back to the resolved conversation id.
		if (TextUtils.isEmpty(dialogId)) {
			dialogId = this.conversationId;
		}
	}

	@Deprecated
	protected DialogData(ConversationUpdate conversation) {
		// Parses an empty JSON object to get default values, then overwrites them from the
		// conversation; the empty object also logs the missing participantsDetails error.
		this(new JSONObject(), conversation.conversationId);
		// Requires conversation.participants to be non-null.
		this.participantIds = conversation.participants.getParticipantIds();
		this.participants = conversation.participants;
		this.dialogType = DialogType.MAIN;
		this.channelType = ChannelType.MESSAGING;
		this.closedBy = conversation.closeReason;
		// Goes through setState so open matches the parsed state.
		setState(ConversationState.parse(conversation.state));
		this.conversationKey = conversation.getConversationKey();
	}

}

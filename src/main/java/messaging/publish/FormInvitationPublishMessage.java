/*
 * Form invitation message that keeps the original JSON, reads ids and title from it, and sends
 * that JSON back as both content and body.
 */
package messaging.publish;

import org.json.JSONObject;

public class FormInvitationPublishMessage extends PublishMessage {

	private String invitationId;
	private String formId;
	private String title;
	private JSONObject json;

	public FormInvitationPublishMessage(JSONObject jsonObject) {
		super();
		if (jsonObject != null) {
			formId = jsonObject.optString("formId");
			invitationId = jsonObject.optString("invitationId");
			title = jsonObject.optString("title");
			// toJson returns this very object, so changes to the caller's JSON show up in the
			// message.
			json = jsonObject;
		}
	}

	/**
	 * Content is the sanitized string form of the stored JSON.
	 */
	@Override
	public String getContent() { return sanitize(json.toString()); }

	@Override
	public Type getType() {
		return Type.FORM_INVITATION;
	}

	public String getFormId() {
		return formId;
	}

	public String getTitle() { return title; }

	public String getInvitationId() { return invitationId; }

	@Override
	public JSONObject toJson() {
		return json;
	}
}

/*
 * Form submission message built either from an invitation id and submission id or from existing
 * JSON; either way the JSON is its body and, serialized and sanitized, its content.
 */
package messaging.publish;

import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.logging.LPLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class FormSubmissionPublishMessage extends PublishMessage {

	private String invitationId;
	private String submissionId;
	private JSONObject json;

	/**
	 * Builds the JSON body from the two ids; a null id leaves its key out.
	 */
	public FormSubmissionPublishMessage(String invitationId, String submissionId) {
		super();
		this.invitationId = invitationId;
		this.submissionId = submissionId;
		this.json = new JSONObject();
		try {
			json.put("invitationId", this.invitationId);
			json.put("submissionId", this.submissionId);
		} catch (JSONException e) {
			String errorMessage = "JSONException while building JSON Object.";
			LPLogger.INSTANCE.error("FormSubmissionPublishMessage", ErrorCode.ERR_0000005C, errorMessage, e);
		}
	}

	/**
	 * Content is the sanitized string form of the stored JSON.
	 */
	@Override
	public String getContent() { return sanitize(json.toString()); }

	@Override
	public Type getType() {
		return Type.FORM_SUBMISSION;
	}

	public String getInvitationId() {
		return invitationId;
	}

	@Override
	public JSONObject toJson() {
		return json;
	}

	public String getSubmissionId() {
		return submissionId;
	}

	/**
	 * Keeps the given object as the body, so toJson returns the caller's instance.
	 */
	public FormSubmissionPublishMessage(JSONObject jsonObject) {
		if (jsonObject != null) {
			invitationId = jsonObject.optString("invitationId");
			submissionId = jsonObject.optString("submissionId");
			json = jsonObject;
		}
	}
}

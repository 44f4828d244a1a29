package app.messaging.request;

import d.e.messaging.MessagingManager;
import app.requests.PublishEventRequest;
import app.requests.PublishEventRequest.EventType;

import messaging.conversation.model.ContentType;
import messaging.publish.FormSubmissionPublishMessage;
import messaging.publish.MessageBody;

/**
 * Keeps its own copies of the ids, token and payload because the parent's fields are private.
 * getRequest() reads only these copies, so setClientId and setAccessToken on the parent do not
 * change what this request sends.
 */
public class SendFormSubmissionMessageRequest extends SendMessageRequest {
	private final String eventId2;
	private String clientId2;
	private String accessToken2;
	protected MessageBody payload2;
	private EventType eventType2 = EventType.ContentEvent;
	private ContentType formType = ContentType.forms_secure_submission;
	private String formId;
	private String formData;
	public SendFormSubmissionMessageRequest(MessagingManager messagingManager, String eventId,
	       String conversationId, String name, String clientId, String accessToken, String formId, String formData) {
		super(messagingManager, eventId, conversationId, name, clientId, accessToken);
		this.clientId2 = clientId;
		this.accessToken2 = accessToken;
		this.eventId2 = eventId;
		this.formId = formId;
		this.formData = formData;
		this.payload2 = new FormSubmissionPublishMessage(formId, formData);
	}
	@Override
	protected String getRequest() {
		return new PublishEventRequest(clientId2, accessToken2, payload2, eventType2, formType, eventId2, null).toRequestString(getRequestId());
	}

	@Override
	public void setTextPayload(String text) {
		// The text argument is not used. The payload is rebuilt from the form id and data given at
		// construction, so a text payload never replaces the form submission.
		this.payload2 = new FormSubmissionPublishMessage(formId, formData);
	}
	@Override
	protected String getRequestName()
	{
		return "SendFormSubmissionMessageRequest";
	}
}

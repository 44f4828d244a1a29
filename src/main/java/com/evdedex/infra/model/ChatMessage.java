/*
 * Models one chat message with its originator, dialog and event identifiers, timestamps and server
 * sequence. The constructor stores the text after encoding it for the given protocol version,
 * while the getters and setters pass values through unchanged.
 */
package com.evdedex.infra.model;

import com.evdedex.infra.encoding.PayloadEncoder;
import com.evdedex.infra.utils.ProtocolVersion;

public class ChatMessage {

	private String originatorId;

	private String displayName;

	private String text;

	private long timestamp;

	/**
	 * Protected, so subclasses can set it directly; it stays 0 until set.
	 */
	protected long readTime;

	private String dialogId;

	private String eventId;

	/**
	 * Starts at -1 until setServerSequence supplies a value.
	 */
	private int serverSequence = -1;

	private String contentType = "text/plain";

	public ChatMessage(String originatorId, String text, long timestamp,
					   String dialogId, String eventId, ProtocolVersion protocolVersion) {

		this.originatorId = originatorId;
		// Only the constructor encodes; setText stores its argument without this encoding step.
		this.text = PayloadEncoder.encode(protocolVersion, text);
		this.timestamp = timestamp;
		this.dialogId = dialogId;
		this.eventId = eventId;
	}

	public String getContentType() {
		return contentType;
	}

	public String getDialogId() {
		return dialogId;
	}

	public String getEventId() {
		return eventId;
	}

	public long getReadTime() { return readTime; }

	public String getText() {
		return text;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getOriginatorId() {
		return originatorId;
	}

	public int getServerSequence() {
		return serverSequence;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setDialogId(String dialogId) {
		this.dialogId = dialogId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setReadTime(long readTime) {
		this.readTime = readTime;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setServerSequence(int serverSequence) {
		this.serverSequence = serverSequence;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String toString() {
		// Leaves out displayName, readTime and contentType, and puts each field on its own line.
		return String.format("Message %s\nDialog id %s\nTimeStamp %s\nEventId %s\nServerSequence %s\nOriginatorId %s",text ,dialogId ,timestamp ,eventId ,serverSequence ,originatorId );
	}
}

package messaging.publish;

public abstract class PublishMessage implements MessageBody {

	public enum Type { TEXT, FILE, JSON, FORM_INVITATION, FORM_SUBMISSION, STRUCTURED_CONTENT }

	public abstract String getContent();

	public abstract Type getType();

	/**
	 * This method removes empty and invisible characters from the message.
	 *
	 * These are:
	 *  - spaces or empty characters at the beginning of a message
	 *  - Zero Width Space (\u200B)
	 *  - Zero Width Non-Joiner (\u200C)
	 *  - Zero Width Joiner (\u200D)
	 *  - Byte Order (\uFEFF)
	 */
	public String sanitize(String content){
		return content
				.replaceAll("^\\s+", "")
				.replaceAll("\u200B", "")
				.replaceAll("\u200C", "")
				.replaceAll("\u200D", "")
				.replaceAll("\uFEFF", "");
	}

}

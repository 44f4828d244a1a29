package messaging.publish;

/**
 * This class allows the sending of simple text messages.
 */
public class TextPublishMessage extends PublishMessage {

	private String text;

	/**
	 * Null becomes an empty string and any other text is trimmed, so getContent never receives
	 * null.
	 */
	public TextPublishMessage(String text) {
		if (text == null) {
			this.text = "";
		} else {
			this.text = text.trim();
		}
	}

	@Override
	public String getContent() {
		return sanitize(text);
	}

	@Override
	public Type getType() {
		return Type.TEXT;
	}

	@Override
	public Object toJson() {
		return text;
	}
}

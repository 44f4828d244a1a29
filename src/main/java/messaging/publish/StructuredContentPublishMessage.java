package messaging.publish;

/**
 * This class allows the sending of a Structured Content message.
 */
public class StructuredContentPublishMessage extends TextPublishMessage {

	public StructuredContentPublishMessage(String text) {
		super(text);
	}

	@Override
	public Type getType() {
		return Type.STRUCTURED_CONTENT;
	}

}

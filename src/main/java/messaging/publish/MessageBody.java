/*
 * Contract for message payloads; toJson returns Object, so implementations return a JSONObject, a
 * String or text.
 */
package messaging.publish;

public interface MessageBody {

	public Object toJson();

}

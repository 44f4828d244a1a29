/*
 * Link message: keeps the trimmed original text and URL, and serializes them with preview fields
 * into a JSON string.
 */
package messaging.publish;

import com.evdedex.infra.logging.LPLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class allows the sending of a JSON message.
 */
public class JsonPublishMessage extends PublishMessage {

	private String title;
	private String description;
	private String imageUrl;
	private String originalMessage;
	private String originalUrl;
	private String siteNameUrl;

	/**
	 * Both arguments must be non-null, since they are trimmed right away.
	 */
	public JsonPublishMessage(String originalMessage, String originalUrl){
		this.originalMessage = originalMessage.trim();
		this.originalUrl = originalUrl.trim();
	}

	@Override
	public String getContent() {
		return sanitize(originalMessage);
	}

	@Override
	public Type getType() {
		return Type.JSON;
	}

	/**
	 * Returns a String instead of a JSONObject, which the Object return type of MessageBody
	 * allows.
	 */
	@Override
	public String toJson(){
		JSONObject jsonObject = new JSONObject();
		try {
			// Keys whose field is null are left out, because put with a null value removes the
			// key.
			jsonObject.put("title", title);
			jsonObject.put("description", description);
			jsonObject.put("image_url", imageUrl);
			jsonObject.put("original_message", originalMessage);
			jsonObject.put("original_url_to_parse", originalUrl);
			jsonObject.put("site_name_url_to_parse", siteNameUrl);
		} catch (JSONException e) {
			LPLogger.INSTANCE.debug("JsonPublishMessage", "getMessage - Can't create URL message:");
		}
		return jsonObject.toString();
	}
}

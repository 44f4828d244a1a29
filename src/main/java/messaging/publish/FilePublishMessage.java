/*
 * Message body for sending a file: caption, relative path, file type and preview, with content
 * taken from the sanitized caption and a JSON form of all four fields.
 */
package messaging.publish;

import com.evdedex.infra.logging.LPLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class FilePublishMessage extends PublishMessage {

	private String caption;

	public String getRelativePath() {
		return relativePath;
	}

	/**
	 * Read from JSON with optString, so the fields are "" rather than null when a key is missing.
	 */
	private String relativePath;
	private String fileType;
	private String preview;

	public FilePublishMessage(String caption, String relativePath, String fileType, String preview) {
		super();
		this.caption = caption;
		this.relativePath = relativePath;
		this.fileType = fileType;
		this.preview = preview;
	}

	@Override
	public String getContent() { return sanitize(caption == null ? "" : caption); }

	@Override
	public Type getType() {
		return Type.FILE;
	}

	public String getFileType() { return fileType; }

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			// Null fields are left out of the JSON, since put with a null value removes the key.
			json.put("caption", caption);
			json.put("relativePath", relativePath);
			json.put("fileType", fileType);
			json.put("preview", preview);
		} catch (JSONException e) {
			LPLogger.INSTANCE.debug("FilePublishMessage", "Can't create file message:");
		}
		return json;
	}

	public String getPreview() { return preview; }

	/**
	 * A null object leaves every field null, so getContent then falls back to "".
	 */
	public FilePublishMessage(JSONObject jsonObject) {
		if (jsonObject != null) {
			caption = jsonObject.optString("caption");
			// optString never returns null, so trim is safe; surrounding spaces are removed from
			// the caption.
			caption = caption.trim();
			relativePath = jsonObject.optString("relativePath");
			fileType = jsonObject.optString("fileType");
			preview = jsonObject.optString("preview");
		}
	}
}

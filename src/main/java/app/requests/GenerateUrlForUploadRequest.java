/*
 * Builds an ms.GenerateURLForUploadFile request whose body is a new object with the file type and
 * size, separate from the inherited requestBody.
 */
package app.requests;

import org.json.JSONException;
import org.json.JSONObject;

public class GenerateUrlForUploadRequest extends BodyRequest {

    String fileType;
    int fileSize;

    public GenerateUrlForUploadRequest(String fileType, int fileSize) {
        this.fileType = fileType;
        this.fileSize = fileSize;
    }

    @Override
    protected void populateBody(JSONObject data) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("fileType", fileType);
        // The size is sent as a string, so 2048 goes out as "2048", not as a JSON number.
        json.put("fileSize", String.valueOf(fileSize));
        data.put("body", json);
    }

    @Override
    protected String getType() {
        return "ms.GenerateURLForUploadFile";
    }
}

/*
 * Builds an ms.GenerateURLForDownloadFile request whose body is a new object holding only the
 * relative path, not the inherited requestBody.
 */
package app.requests;

import org.json.JSONException;
import org.json.JSONObject;

public class GenerateUrlForDownloadRequest extends BodyRequest {

    String relativePath;

    public GenerateUrlForDownloadRequest(String relativePath) {
        this.relativePath = relativePath;
    }

    @Override
    protected void populateBody(JSONObject data) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("relativePath", relativePath);
        // A null relativePath makes org.json's put drop that key, leaving an empty body object.
        data.put("body", json);
    }

    @Override
    protected String getType() {
        return "ms.GenerateURLForDownloadFile";
    }
}

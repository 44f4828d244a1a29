/*
 * Builds the upload-token request for a form and parses its reply. The request nests dialog, form
 * and invitation ids under "uploadable" in the shared requestBody. UploadTokenResponse reads
 * body.token and copies its type and both one-time keys into an UploadToken.
 */
package app.requests;

import messaging.conversation.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class GenerateUploadTokenMessage extends BodyRequest {

    private String dialogId;
    private String formId;
    private String invitationId;

    public GenerateUploadTokenMessage(String dialogId, String formId, String invitationId) {
        this.dialogId = dialogId;
        this.formId = formId;
        this.invitationId = invitationId;
    }

    @Override
    public String getType() {
        return "ms.GenerateUploadToken";
    }

    @Override
    protected void populateBody(JSONObject data) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", "ms.GenerateUploadToken");
        json.put("type", "SecureForm");
        json.put("dialogId", dialogId);
        json.put("formId", formId);
        json.put("invitationId", invitationId);

        // The nested object goes into the inherited requestBody, which then becomes the envelope's
        // "body" value.
        requestBody.put("uploadable", json);
        data.put("body", requestBody);
    }



    public static class UploadTokenResponse extends BaseResponse<UploadTokenResponse.UploadToken>{

        public static class UploadToken {
            public String type;
            public String readOtk;
            public String writeOtk;
        }


        /**
         * GenerateUploadTokenRequest's handler reports this string as the message type it handles.
         */
        public static String responseType = "ms.UploadToken";

        public UploadToken token;

        public UploadTokenResponse(JSONObject data) throws JSONException {
            super(data);
            token = new UploadToken();
            // A missing body or token object, or any missing string field, throws JSONException
            // from the constructor, so callers never receive a response with a partly filled
            // token.
            JSONObject tokenJson = data.getJSONObject("body").getJSONObject("token");
            token.type = tokenJson.getString("type");
            token.readOtk = tokenJson.getString("readOtk");
            token.writeOtk = tokenJson.getString("writeOtk");
        }

        public UploadToken getToken(){
            return token;
        }
    }
}

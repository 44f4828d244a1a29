/*
 * Builds the JSON body of a consumer profile update from one profile object. populateBody writes
 * the name, nickname, avatar and description fields straight into the inherited requestBody, nests
 * phone and email under "privateData", and attaches the result to the frame as "body"; getType
 * names the message.
 */
package app.requests;

import com.evdedex.messaging.model.MessagingUserProfile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * userprofile.SetUserProfile: sends the consumer's profile (names, nickname, avatar, phone).
 */
public class SetUserProfileRequest extends AbstractRequest {

    private final MessagingUserProfile profile;

    public SetUserProfileRequest(MessagingUserProfile profile) {
        this.profile = profile;
    }

    @Override
    protected void populateBody(JSONObject data) throws JSONException {
        requestBody.put("firstName", profile.getFirstName());
        requestBody.put("lastName", profile.getLastName());
        requestBody.put("nickname", profile.getNickname());
        requestBody.put("avatarUrl", profile.getProfileImage());
        requestBody.put("description", profile.getDescription());
        JSONObject privateData = new JSONObject();
        // With no contact info both private keys get null, and org.json's put with a null value
        // removes the key, so "privateData" is then sent as an empty object.
        privateData.put("mobileNum", profile.getContactInfo() == null ? null : profile.getContactInfo().phone);
        privateData.put("mail", profile.getContactInfo() == null ? null : profile.getContactInfo().email);
        requestBody.put("privateData", privateData);
        data.put("body", requestBody);
    }

    @Override
    public String getType() {
        return "userprofile.SetUserProfile";
    }
}

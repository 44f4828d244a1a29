/*
 * Asks for one user's profile by id. GetUserProfileResponse builds a UserProfile from the reply's
 * body object and throws JSONException when that object is absent.
 */
package app.requests;

import messaging.conversation.BaseResponse;
import messaging.conversation.model.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserProfileRequest extends AbstractRequest {


    private String userId;

    public GetUserProfileRequest(String userId){
        this.userId = userId;
    }

    public static class GetUserProfileResponse extends BaseResponse<UserProfile>{

        UserProfile profile;

        public GetUserProfileResponse(JSONObject data) throws JSONException {
            super(data);
            this.profile = new UserProfile(data.getJSONObject("body"));
        }


        public UserProfile getProfile() {
            return profile;
        }
    }

    @Override
    protected void populateBody(JSONObject data) throws JSONException {
        // The body is the bare id string rather than an object, so id "u1" yields "body":"u1". A
        // null id makes put drop the body key.
        data.put("body", userId);
    }

    @Override
    public String getType() {
        return "userprofile.GetUserProfile";
    }
}

package app.messaging.request;

import com.evdedex.infra.logging.LPLogger;

import app.requests.NamedRequest;
import app.requests.SetUserProfileRequest;
import app.requests.StringResponse;

import com.evdedex.infra.f0.d.f_2;
import com.evdedex.messaging.model.j4;
import com.evdedex.messaging.model.v3;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets the user profile for this current connected user.
 */
public class SetUsersProfileRequest extends NamedRequest<StringResponse, SetUsersProfileRequest> {
	private final String userId;
	private final j4 userProfile;

	private final v3 conversationManager;

	public SetUsersProfileRequest(v3 conversationManager, String name, String userId, j4 userProfile) {
		super(name);
		this.userId = userId;
		this.userProfile = userProfile;
		this.conversationManager = conversationManager;
	}

	@Override
	protected String buildPayload() {
		return new SetUserProfileRequest(userProfile).toRequestString(getRequestId());
	}

	@Override
	protected f_2<StringResponse, SetUsersProfileRequest> createResponseHandler() {
		return new f_2<StringResponse, SetUsersProfileRequest>() {
			@Override
			protected boolean f(StringResponse response) {
				LPLogger.INSTANCE.debug("SetUsersProfileRequest", "Received response: " + LPLogger.INSTANCE.describe(response.getBody()));
				// Only status 200 stores the profile. Any other code is logged and leaves storage
				// untouched, and the method still returns true either way.
				if(response.statusCode == 200) {
					// The user id is applied to the profile before the profile is handed to the
					// conversation manager.
					userProfile.F(userId);
					conversationManager.K(userProfile);
				} else {
					LPLogger.INSTANCE.warning("SetUsersProfileRequest", "Received response code other than 200 (" + response.statusCode + "). Did not update DB");
				}
				return true;
			}

			@Override
			protected StringResponse h(JSONObject jsonObject) throws JSONException {
				return new StringResponse(jsonObject);
			}

			@Override
			public String a() {
				return "StringResponse";
			}
		};
	}

	@Override
	protected String getRequestType() {
		return "SetUsersProfileRequest";
	}
}

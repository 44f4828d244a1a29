/*
 * Sends the given user profile to the server. Only when the reply has status 200 is the profile
 * stamped with the user id as its originator and passed to the users repository for an
 * asynchronous update. Any other status is logged as a warning, and the stored data is left
 * unchanged.
 */
package app.messaging.request;

import com.evdedex.infra.logging.LPLogger;

import app.requests.NamedRequest;
import app.requests.SetUserProfileRequest;
import app.requests.StringResponse;

import com.evdedex.infra.SocketResponseHandler;
import com.evdedex.messaging.model.MessagingUserProfile;
import com.evdedex.messaging.model.UsersRepository;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets the user profile for this current connected user.
 */
public class SetUsersProfileRequest extends NamedRequest<StringResponse, SetUsersProfileRequest> {
	private final String userId;
	private final MessagingUserProfile userProfile;

	/**
	 * Although it is named conversationManager, this holds a UsersRepository, and it is used only
	 * to store the profile after a 200 reply.
	 */
	private final UsersRepository conversationManager;

	public SetUsersProfileRequest(UsersRepository conversationManager, String name, String userId, MessagingUserProfile userProfile) {
		super(name);
		this.userId = userId;
		this.userProfile = userProfile;
		this.conversationManager = conversationManager;
	}

	@Override
	protected String getRequest() {
		// Only the profile goes into the wire request; userId is applied locally once the reply
		// arrives.
		return new SetUserProfileRequest(userProfile).toRequestString(getRequestId());
	}

	@Override
	protected SocketResponseHandler<StringResponse, SetUsersProfileRequest> getResponseHandler() {
		return new SocketResponseHandler<StringResponse, SetUsersProfileRequest>() {
			@Override
			protected boolean handle(StringResponse response) {
				LPLogger.INSTANCE.debug("SetUsersProfileRequest", "Received response: " + LPLogger.INSTANCE.describe(response.getBody()));
				if(response.statusCode == 200) {
					userProfile.setOriginatorId(userId);
					conversationManager.updateUserProfileAsync(userProfile);
				} else {
					LPLogger.INSTANCE.warning("SetUsersProfileRequest", "Received response code other than 200 (" + response.statusCode + "). Did not update DB");
				}
				// The response counts as handled whether or not the status was 200.
				return true;
			}

			@Override
			protected StringResponse parse(JSONObject jsonObject) throws JSONException {
				return new StringResponse(jsonObject);
			}

			@Override
			public String getMessageType() {
				return "StringResponse";
			}
		};
	}

	@Override
	protected String getRequestName() {
		return "SetUsersProfileRequest";
	}
}

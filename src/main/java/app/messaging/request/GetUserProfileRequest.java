package app.messaging.request;

import com.evdedex.infra.logging.LPLogger;

import android.text.TextUtils;

import messaging.conversation.model.UserProfile.UserRole;
import chat.conversation.ConversationState;
import app.requests.GetUserProfileRequest.GetUserProfileResponse;
import app.requests.NamedRequest;
import d.e.messaging.MessagingManager;
import com.evdedex.infra.f0.d.f_2;
import com.evdedex.messaging.model.b4;
import com.evdedex.messaging.model.MessagingUserProfile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a user profile, stores it as contact and message details, and updates agent data for an
 * open dialog.
 */
public class GetUserProfileRequest extends NamedRequest<GetUserProfileResponse, GetUserProfileRequest> {

    private final MessagingManager messagingManager;
    private String agentLoginName = "";
    private String conversationId = "";
    private UserRole userType;
    private final String brandId;

    /**
     * Ctor
     *
     * @param messagingManager messaging manager
     * @param brandId          Brand ID
     * @param userType         e.g. UserRole.AGENT
     */
    public GetUserProfileRequest(MessagingManager messagingManager, String brandId, UserRole userType) {
        super(messagingManager.dataStore.getConnectionUrl(brandId));
        this.messagingManager = messagingManager;
        this.brandId = brandId;
        this.userType = userType;
    }

    @Override
    protected String e() {
        return new app.requests.GetUserProfileRequest(agentLoginName).toRequestString(f());
    }

    @Override
    protected f_2<GetUserProfileResponse, GetUserProfileRequest> h() {
        return new f_2<GetUserProfileResponse, GetUserProfileRequest>() {

            @Override
            public String a() {
                return "userprofile.GetUserProfileResponse";
            }

            @Override
            protected GetUserProfileResponse h(JSONObject jsonObject) throws JSONException {
                return new GetUserProfileResponse(jsonObject);
            }


            @Override
            protected boolean f(GetUserProfileResponse response) {

                // The role is set before j4 is built, so the stored details carry it.
                response.getProfile().setRole(userType);

                MessagingUserProfile agentDetails = new MessagingUserProfile(response.getProfile());
                agentDetails.setBrandId(brandId);

                messagingManager.messageManager.l2(agentDetails);
                messagingManager.contactManager.updateUserProfileAsync(agentDetails);

                // Only agent profiles trigger the dialog lookup. Other roles stop after being
                // stored.
                if (userType == UserRole.AGENT) {
                    messagingManager.dialogManager.L0(conversationId)
                            .g(dialog -> handleDialog(agentDetails, dialog))
                            .a();
                }

                return true;

            }

            private void handleDialog(MessagingUserProfile agentDetails, b4 dialog) {
                // Agent data is updated only when the dialog's a() equals agentLoginName and the
                // dialog is OPEN.
                if (TextUtils.equals(dialog.a(), agentLoginName) && dialog.o() == ConversationState.OPEN) {
                    LPLogger.INSTANCE.debug("GetUserProfile", "onResult: Calling agent details callback");
                    messagingManager.updateAgentData(agentDetails, dialog.u());
                }
                LPLogger.INSTANCE.debug("GetUserProfile", "got user details (" + LPLogger.INSTANCE.describe(agentLoginName) + ") related to conversation: " + conversationId);
                // B2 runs for every dialog result, matched or not.
                messagingManager.messageManager.B2(conversationId);
            }
        };
    }

    @Override
    protected String g() {
        return "GetUserProfile";
    }
}

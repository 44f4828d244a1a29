/*
 * Fetches a user profile by agent login name and spreads the result through the messaging manager.
 * On a reply the profile gets the role given to the constructor, is wrapped in an AgentInfo
 * stamped with the brand, and is passed to the message and contact managers. For the AGENT role it
 * then looks up the dialog by conversation id and, when that dialog is open and assigned to the
 * same login name, updates the agent data before refreshing messages. The fluent setters must run
 * before the request is sent, since the request body and the dialog check read their fields.
 */
package app.messaging.request;

import com.evdedex.infra.logging.LPLogger;

import android.text.TextUtils;

import messaging.conversation.model.UserProfile.UserRole;
import chat.conversation.ConversationState;
import app.requests.GetUserProfileRequest.GetUserProfileResponse;
import app.requests.NamedRequest;
import d.e.messaging.MessagingManager;
import com.evdedex.infra.SocketResponseHandler;
import com.evdedex.messaging.model.AgentInfo;
import com.evdedex.messaging.model.Dialog;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserProfileRequest extends NamedRequest<GetUserProfileResponse, GetUserProfileRequest> {

    private final MessagingManager messagingManager;
    /**
     * Empty by default, so a request sent without setAgentLoginName asks for the profile of an
     * empty login name and can match only a dialog whose assigned agent id is the empty string.
     */
    private String agentLoginName = "";
    /**
     * Empty by default; used only for the AGENT dialog lookup and the log line.
     */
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
        // The base class receives the connection URL that the data store holds for brandId.
        super(messagingManager.dataStore.getConnectionUrl(brandId));
        this.messagingManager = messagingManager;
        this.brandId = brandId;
        this.userType = userType;
    }

    /**
     * Returns this so the setters can be chained before the request is sent.
     */
    public GetUserProfileRequest setAgentLoginName(String agentLoginName) {
        this.agentLoginName = agentLoginName;
        return this;
    }

    public GetUserProfileRequest setConversationId(String conversationId) {
        this.conversationId = conversationId;
        return this;
    }

    @Override
    protected String getRequest() {
        return new app.requests.GetUserProfileRequest(agentLoginName).toRequestString(getRequestId());
    }

    @Override
    protected SocketResponseHandler<GetUserProfileResponse, GetUserProfileRequest> getResponseHandler() {
        return new SocketResponseHandler<GetUserProfileResponse, GetUserProfileRequest>() {

            @Override
            public String getMessageType() {
                return "userprofile.GetUserProfileResponse";
            }

            @Override
            protected GetUserProfileResponse parse(JSONObject jsonObject) throws JSONException {
                return new GetUserProfileResponse(jsonObject);
            }


            @Override
            protected boolean handle(GetUserProfileResponse response) {

                // The role is set before the profile is built, so the stored details carry it.
                response.getProfile().setRole(userType);

                // The same AgentInfo instance goes to both managers and, for agents, to the dialog
                // callback.
                AgentInfo agentDetails = new AgentInfo(response.getProfile());
                agentDetails.setBrandId(brandId);

                messagingManager.messageManager.onUserProfileAdded(agentDetails);
                messagingManager.contactManager.updateUserProfileAsync(agentDetails);

                // Only the AGENT role triggers the dialog lookup; other roles stop after the two
                // manager updates.
                if (userType == UserRole.AGENT) {
                    messagingManager.dialogManager.queryDialogById(conversationId)
                            .setOnResult(dialog -> handleDialog(agentDetails, dialog))
                            .execute();
                }

                return true;

            }

            // Runs as the dialog query's result callback, with the AgentInfo built in handle.
            private void handleDialog(AgentInfo agentDetails, Dialog dialog) {
                // Agent data is updated only when the dialog's assigned agent equals agentLoginName and the
                // dialog is OPEN.
                if (TextUtils.equals(dialog.getAssignedAgentId(), agentLoginName) && dialog.getState() == ConversationState.OPEN) {
                    LPLogger.INSTANCE.debug("GetUserProfile", "onResult: Calling agent details callback");
                    messagingManager.updateAgentData(agentDetails, dialog.isOpen());
                }
                LPLogger.INSTANCE.debug("GetUserProfile", "got user details (" + LPLogger.INSTANCE.describe(agentLoginName) + ") related to conversation: " + conversationId);
                // The messages are re-read for every dialog result, matched or not.
                messagingManager.messageManager.refresh();
            }
        };
    }

    @Override
    protected String getRequestName() {
        return "GetUserProfile";
    }
}

package app.messaging.requests;

import android.text.TextUtils;

import com.evdedex.infra.Callback2;
import com.evdedex.infra.SocketResponseHandler;
import com.evdedex.infra.SocketManager;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.messaging.model.AgentInfo;
import com.evdedex.messaging.model.Dialog;

import app.requests.GetUserProfileRequest.GetUserProfileResponse;
import app.requests.NamedRequest;

import d.e.messaging.MessagingManager;

import messaging.conversation.model.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches an agent's profile (userprofile.GetUserProfile with the agent id), stores it, updates
 * the agent shown when the dialog is open, and hands the agent to the callback.
 */
public class AgentUserRequest extends NamedRequest<GetUserProfileResponse, AgentUserRequest> {

    private static final String TAG = "AgentUserRequest";

    private final MessagingManager messaging;
    private final String brandId;
    private final String agentId;
    private final String dialogId;
    private Callback2<? super AgentInfo, Exception> callback;

    public AgentUserRequest(MessagingManager messaging, String brandId, String agentId, String dialogId, boolean historyConversation) {
        super(messaging.dataStore.getConnectionUrl(brandId));
        this.messaging = messaging;
        this.brandId = brandId;
        this.agentId = agentId;
        this.dialogId = dialogId;
    }

    public AgentUserRequest setCallback(Callback2<? super AgentInfo, Exception> callback) {
        this.callback = callback;
        return this;
    }

    public void execute() {
        SocketManager.getInstance().send(this);
    }

    @Override
    protected String getRequest() {
        return new app.requests.GetUserProfileRequest(agentId).toRequestString(getRequestId());
    }

    @Override
    protected SocketResponseHandler<GetUserProfileResponse, AgentUserRequest> getResponseHandler() {
        return new SocketResponseHandler<GetUserProfileResponse, AgentUserRequest>() {
            @Override
            public String getMessageType() {
                return "userprofile.GetUserProfileResponse";
            }

            @Override
            protected GetUserProfileResponse parse(JSONObject json) throws JSONException {
                return new GetUserProfileResponse(json);
            }

            @Override
            protected boolean handle(GetUserProfileResponse response) {
                response.getProfile().setRole(UserProfile.UserRole.AGENT);
                AgentInfo agent = new AgentInfo(response.getProfile());
                agent.setAgentId(agentId);
                agent.setOriginatorId(agentId);
                agent.setBrandId(brandId);
                messaging.contactManager.updateUserProfileAsync(agent);
                Dialog dialog = dialogId == null ? null : messaging.dialogManager.getDialogById(dialogId);
                if (dialog == null) {
                    dialog = messaging.dialogManager.getCurrentDialog();
                }
                // The agent shown is the one of the open dialog (its assigned agent, or the agent
                // that joined before the assignment was stored).
                String assigned = dialog == null ? null : dialog.getAssignedAgentId();
                if (dialog != null && dialog.isOpen() && (TextUtils.isEmpty(assigned) || assigned.equals(agentId))) {
                    messaging.updateAgentData(agent, true);
                }
                if (callback != null) {
                    callback.onSuccess(agent);
                }
                return true;
            }

            @Override
            protected void onSocketClosed() {
                super.onSocketClosed();
                LPLogger.INSTANCE.debug(TAG, "Agent profile request lost (socket closed)");
                if (callback != null) {
                    callback.onError(new Exception("Agent profile request lost"));
                }
            }
        };
    }

    @Override
    protected String getRequestName() {
        return TAG;
    }
}

/*
 * Sends a consumer request to open a new conversation for a brand and follows up on the outcome.
 * getRequest builds the body from the campaign info in the conversation view parameters, stores
 * the campaign name and reports a tracking event when authentication parameters exist. The
 * response handler reads the returned conversation id and logs a success or failure event with the
 * stored campaign name. A StringResponse with a code of 400 or more, or a socket closed while the
 * pending conversation is still stored, prepares the conversation close and marks its messages
 * failed through markMessagesFailed.
 */
package app.messaging.request;

import com.evdedex.infra.errors.ErrorCode;

import com.evdedex.infra.logging.LPLogger;

import android.text.TextUtils;

import chat.conversation.QueuePriority;
import app.requests.ConsumerConversationRequest;
import app.requests.NamedRequest;
import app.core.api.requests.RequestConversationRequest.RequestConversationResponse;
import app.requests.StringResponse;
import d.e.messaging.MessagingManager;
import com.evdedex.infra.CampaignInfo;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.SocketResponseHandler;
import com.evdedex.infra.ContextProvider;
import com.evdedex.infra.analytics.Analytics;
import com.evdedex.infra.events.EventType;
import com.evdedex.infra.utils.LocaleUtils;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.evdedex.messaging.model.ConversationUpdate;

import org.json.JSONException;
import org.json.JSONObject;

public class NewConversationRequest extends NamedRequest<RequestConversationResponse, NewConversationRequest> {

    /**
     * Source of the managers, the data store, the view parameters and the app context used
     * throughout.
     */
    private final MessagingManager brandContext;
    private final String brandId;
    /**
     * Holds the constructor's requestId; it is the key for the conversation lookup and the target
     * id in the failure update.
     */
    private final String visitorId;
    private String clientVersion = "";
    /**
     * Holds the constructor's conversationId; it is compared with the stored conversation's id and
     * written into the failure update.
     */
    private String conversationTitle;
    private QueuePriority campaignType = QueuePriority.NORMAL;
    /**
     * Holds the constructor's skillId; markMessagesFailed passes it as the single id whose message
     * state becomes ERROR.
     */
    private String skillId;
    /**
     * Read by logNewConversationEvent for both the event log and the tracker.
     */
    private String conversationTag;

    public NewConversationRequest(MessagingManager brandContext, String requestId, String brandId, String conversationId, String skillId) {
        // The base class gets the connection URL that the data store holds for brandId.
        super(brandContext.dataStore.getConnectionUrl(brandId));
        this.brandContext = brandContext;
        this.brandId = brandId;
        this.visitorId = requestId;
        this.conversationTitle = conversationId;
        this.skillId = skillId;
    }

    /**
     * Builds a conversation update from this request's id and fields. It is passed with false to the
     * conversation and dialog managers, then skillId's messages are set to ERROR.
     */
    private void markMessagesFailed() {
        ConversationUpdate record = new ConversationUpdate();
        record.requestId = getRequestId();
        record.conversationId = conversationTitle;
        record.brandId = brandId;
        record.targetId = visitorId;
        // The close is executed first, then the same record updates the dialog manager, and only
        // after both are the messages set to ERROR.
        brandContext.conversationManager.prepareConversationClose(record, false)
                .execute();
        brandContext.dialogManager.updateConversation(record);
        brandContext.messageManager.updateMessagesState(java.util.Collections.singletonList(skillId), MessagingChatMessage.MessageState.ERROR);
    }

    /**
     * Checks that a conversation is still stored under visitorId and that its id equals
     * conversationTitle. A null lookup gives false.
     */
    private boolean hasPendingConversation() {
        // Example: a conversation stored under visitorId with id "c1" and conversationTitle "c1"
        // gives true; a different id gives false, so the socket-close failure handling is skipped.
        return (brandContext.conversationManager.getConversation(visitorId) != null) &&
                (brandContext.conversationManager.getConversation(visitorId).getConversationId().equals(conversationTitle));
    }


    @Override
    protected String getRequest() {
        // Campaign info is read when the request is built, so it reflects the view parameters
        // current at send time.
        CampaignInfo campaignInfo = brandContext.getConversationViewParams().getCampaignInfo();

        LPLogger.INSTANCE.debug("NewConversationRequest","getData: campaignInfo = " + campaignInfo);

        // clientVersion stays empty and campaignType stays NORMAL, since nothing in the class
        // reassigns them.
        ConsumerConversationRequest consumerConversationRequest = new ConsumerConversationRequest(clientVersion,
                campaignType,
                brandId,
                "",
                campaignInfo);

        String data = consumerConversationRequest.toRequestString(getRequestId());
        // The campaign name is kept so the later event logs can include it. Until getRequest() runs it
        // stays null.
        conversationTag = consumerConversationRequest.campaignName;

        LPAuthenticationParams lpParams = brandContext.dataStore.getAuthenticationParams(brandId);
        // Without authentication parameters the tracking call is skipped and only a debug line is
        // written; the request body is returned either way.
        if (lpParams != null) {
            Analytics.GeneralTracker.INSTANCE.trackRequestConversation(lpParams.getAuthType(), LocaleUtils.getInstance().getLocaleCode(),
                    consumerConversationRequest.useOutboundCampaign,
                    consumerConversationRequest.outboundFormAvailable,
                    conversationTag);
        } else {
            LPLogger.INSTANCE.debug("NewConversationRequest", "getLPAuthenticationParams: getLPAuthenticationParams returns null for brand with id: " + brandId);
        }
        return data;

    }

    /**
     * Any exception thrown while logging or tracking is caught and written as an info line, so
     * handle still returns normally.
     */
    private void logNewConversationEvent(String conversationId, boolean status, Integer responseCode, String responseMessage) {
        try {
            // A null code stays null instead of becoming the text "null": the success path passes
            // null and the failure path passes the numeric code, so 500 is sent as "500".
            String bugseneResponseCode = null;
            if (responseCode != null) {
                bugseneResponseCode = String.valueOf(responseCode);
            }
            ContextProvider.instance.getEventManagerService().withConversationId(conversationId)
                    .logEvent(brandId,
                            conversationTag,
                            status, EventType.CONVERSATION, bugseneResponseCode, responseMessage, brandContext.getAppContext());
            LPAuthenticationParams lpParams = brandContext.dataStore.getAuthenticationParams(brandId);
            if (lpParams != null) {
                Analytics.GeneralTracker.INSTANCE.trackStartNewConversation(lpParams.getAuthType(), LocaleUtils.getInstance().getLocaleCode(), status,
                        conversationId, conversationTag, responseMessage);
            } else {
                LPLogger.INSTANCE.info("NewConversationRequest", "getLPAuthenticationParams: getLPAuthenticationParams returns null for brand with id: " + brandId);
            }
        } catch (Exception ex) {
            LPLogger.INSTANCE.info("NewConversationRequest", "Failed to log new conversation event: " + ex);
        }
    }

    @Override
    protected SocketResponseHandler<RequestConversationResponse, NewConversationRequest> getResponseHandler() {
        return new SocketResponseHandler<RequestConversationResponse, NewConversationRequest>() {
            @Override
            public String getMessageType() {
                return "cm.RequestConversationResponse";
            }

            @Override
            public SocketResponseHandler forType(String json) {
                // A handler for another message type takes precedence; otherwise this handler
                // parses the reply as a conversation response.
                SocketResponseHandler handler = handlerForOtherType(json);
                if (handler != null) {
                    return handler;
                }
                return this;
            }

            @Override
            protected SocketResponseHandler handlerForOtherType(String json) {
                if (TextUtils.equals(json, "StringResponse")) {
                    return new SocketResponseHandler<StringResponse, NewConversationRequest>() {
                        @Override
                        protected StringResponse parse(JSONObject jsonObject) throws JSONException {
                            return new StringResponse(jsonObject);
                        }

                        @Override
                        public String getMessageType() {
                            return "StringResponse";
                        }

                        @Override
                        protected boolean handle(StringResponse response) {
                            LPLogger.INSTANCE.info("NewConversationRequest", "Received String response (" + response.code + ").");
                            // Only codes of 400 and above count as failures: 404 marks the
                            // messages failed and is consumed, while 202 returns false and leaves
                            // the reply unhandled here.
                            if (response.code >= 400) {
                                LPLogger.INSTANCE.error("NewConversationRequest", ErrorCode.ERR_000000AD,
                                        "Bad response (" + response.code + ") for newConversationRequest, Changing all messages of this conversation to error state\n" +
                                        "String response: " + LPLogger.INSTANCE.describe(response));
                                markMessagesFailed();
                                return true;
                            }
                            return false;
                        }
                    };
                } else {
                    return super.handlerForOtherType(json);
                }
            }

            @Override
            protected void onSocketClosed() {
                super.onSocketClosed();
                // Failure handling runs only if the conversation is still stored with the same id;
                // otherwise a closed socket triggers nothing beyond the base handling.
                if (hasPendingConversation()) {
                    // There was no response and the socket was closed before the response returned.
                    LPLogger.INSTANCE.error("NewConversationRequest", ErrorCode.ERR_000000AC,
                            NewConversationRequest.this.getRequestId() + ": Request lost (socket closed) for newConversationRequest, Changing all messages of this conversation to error state");
                    markMessagesFailed();
                }
            }

            @Override
            protected RequestConversationResponse parse(JSONObject jsonObject) throws JSONException {
                return new RequestConversationResponse(jsonObject);
            }

            @Override
            protected boolean handle(RequestConversationResponse response) {
                // The conversation id is read before the code is checked, so both branches log
                // against it.
                String convId = response.getBody().conversationId;
                // Codes 200 to 299 log a success event with no code or message; any other code,
                // such as 409, logs a failure with that code and the body's text.
                if ((response.code >= 200) && (response.code < 300)) {
                    LPLogger.INSTANCE.debug("NewConversationRequest", "Succeeded, create conversation response code: " + response.code);
                    logNewConversationEvent(convId, true, null, null);
                } else {
                    LPLogger.INSTANCE.error("NewConversationRequest", ErrorCode.ERR_000000AB,
                            "Error, create conversation response code: " + response.code);
                    logNewConversationEvent(convId, false, response.code, response.getBody().toString());
                }

                return true;
            }
        };
    }

    @Override
    protected String getRequestName() {
        return "NewConversationRequest";
    }

}

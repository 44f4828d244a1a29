/*
 * Coordinates welcome messages, outbound campaign messages built from push data, participant
 * profile lookups and response-time values, working through the managers held by the engine. Most
 * paths are asynchronous: a store query is built, given a setPostQueryOnBackground callback and
 * executed, and the private helpers run as those callbacks with the query result. Welcome and
 * campaign messages share one fixed welcome conversation and dialog, and each new message creates
 * them first through createWelcomeMessage.
 */
package com.evdedex.messaging.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evdedex.infra.Callback2;
import com.evdedex.infra.R;
import com.evdedex.infra.analytics.Analytics;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.configuration.FeatureToggles;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.events.EventType;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.model.LPWelcomeMessage;
import com.evdedex.infra.model.PushMessage;
import com.evdedex.infra.push.PushHandler;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.infra.utils.LocaleUtils;

import messaging.conversation.model.EventPayload;
import messaging.conversation.model.UserProfile;
import chat.conversation.QueuePriority;
import d.e.messaging.MessagingManager;
import app.messaging.requests.AgentUserRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationUtils {

    protected final MessagingManager engine;

    public ConversationUtils(MessagingManager engine) {
        this.engine = engine;
    }

    /**
     * Builds an in-memory welcome message and, as a side effect, creates the welcome conversation
     * and dialog it belongs to under fixed IDs. The key joins id and dialogId, so id 1000 with
     * dialogId -4 gives "1000_-4", and dialogId also becomes the server sequence.
     */
    private MessagingChatMessage createWelcomeMessage(String brandId, long id, String text, int dialogId, MessagingChatMessage.MessageType msgType) {
        String key = id + "_" + dialogId;

        engine.conversationManager.createWelcomeConversation(brandId, "WELCOME_CONVERSATION_ID", id);

        engine.dialogManager.createWelcomeDialog(brandId, "WELCOME_CONVERSATION_ID", "KEY_WELCOME_DIALOG_ID", dialogId, id);

        MessagingChatMessage welcomeMessage = new MessagingChatMessage("", text, id, "KEY_WELCOME_DIALOG_ID", key,
                msgType, MessagingChatMessage.MessageState.RECEIVED, EncryptionVersion.NONE);
        welcomeMessage.setServerSequence(dialogId);
        return welcomeMessage;
    }

    /**
     * Turns push data into an outbound campaign message. Text comes from the push extra JSON when
     * one exists, otherwise from the raw push data, and the type is structured content only when
     * the extra has a rich content type. When there is text, the stored campaign message is
     * fetched and compared in displayOutboundCampaignMessage; when there is none, any stored
     * campaign message is removed.
     */
    private void sendOutboundMessage(final String brandId, String data){

        PushMessage pushMessage = null;

        if (!TextUtils.isEmpty(data)) {
            pushMessage = PushHandler.INSTANCE.getPushMessage(data, brandId);
        }

        String message = null;

        // An extra that has neither a content key nor a content-event type yields empty text,
        // which takes the removal branch below even though the push message exists.
        if (pushMessage != null && !TextUtils.isEmpty(pushMessage.getExtra())) {
            message = extractMessageText(pushMessage.getExtra(), pushMessage);
        } else {
            message = PushHandler.INSTANCE.getMessage(data, brandId);
        }

        MessagingChatMessage.MessageType msgType = pushMessage != null && isRichContentMessage(pushMessage.getExtra()) ?
                MessagingChatMessage.MessageType.AGENT_STRUCTURED_CONTENT
                : MessagingChatMessage.MessageType.BRAND;

        String cid = PushHandler.INSTANCE.getMessageId(data, brandId);

        LPLogger.INSTANCE.debug("ConversationUtils", "newOutboundMessage: " + message + "\nmsgType: " + msgType.name());
        if (!TextUtils.isEmpty(message)) {
            // message is reassigned above, so it is copied to final locals that the lambda can
            // capture.
            final String finalMessage = message;
            final PushMessage finalPushMessage = pushMessage;
            final String finalCid = cid;

            engine.messageManager.getOutboundCampaignMessage()
                    .setPostQueryOnBackground(existingOutboundWelcomeMessage -> displayOutboundCampaignMessage(brandId, finalMessage, msgType, finalPushMessage, finalCid, existingOutboundWelcomeMessage))
                    .execute();

        } else {
            LPLogger.INSTANCE.debug("ConversationUtils", "displayOutboundCampaignMessage: Removing existing outbound welcome message");
            engine.messageManager.removeOutboundCampaignMessage().execute();
        }
    }

    /**
     * A content key wins; otherwise only a type matching ContentEvent, ignoring case, gives text,
     * taken from message or else from the push message's own text. Example:
     * {"type":"contentevent","message":""} returns pushMessage.getText(). Parse errors are logged
     * and give an empty string.
     */
    private String extractMessageText(String jsonString, PushMessage pushMessage) {
        String message = "";
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject json = new JSONObject(jsonString);
                if (json.has("content"))
                    message = json.optString("content");
                else if (json.has("type")) {
                    if (json.optString("type").equalsIgnoreCase(EventPayload.Type.ContentEvent.name())) {
                        message = json.optString("message");
                        if (TextUtils.isEmpty(message)) {
                            message = pushMessage.getText();
                        }
                    }
                }

            } catch (JSONException e) {
                LPLogger.INSTANCE.error("ConversationUtils", ErrorCode.ERR_00000161,"Exception while parsing json.", e);
            }
        }

        return message;
    }

    /**
     * True only when the JSON parses and its type equals RichContentEvent, ignoring case; empty,
     * invalid or typeless input gives false.
     */
    private boolean isRichContentMessage(String jsonString) {
        boolean result = false;

        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject json = new JSONObject(jsonString);
                if (json.has("type")) {
                    result = json.optString("type").equalsIgnoreCase(EventPayload.Type.RichContentEvent.name());
                }
            } catch (JSONException e) {
                LPLogger.INSTANCE.error("ConversationUtils", ErrorCode.ERR_00000161,"Exception while parsing json.", e);
            }
        }
        return result;
    }

    /**
     * Adds the default welcome message only when no outbound campaign message is stored, so a
     * stored campaign message keeps its place.
     */
    private void addWelcomeMessageIfEmpty(MessagingChatMessage welcomeMessage, String existingWelcomeMessage){
        if (TextUtils.isEmpty(existingWelcomeMessage)) {
            LPLogger.INSTANCE.debug("ConversationUtils", "addWelcomeMessage: Adding welcome message");
            engine.messageManager.addMessage(welcomeMessage, true).execute();
        }
    }

    /**
     * createWelcomeMessage runs before the branch, so the welcome conversation and dialog exist in
     * both cases. With no welcome message stored, the campaign-message check decides whether to
     * add it; otherwise the stored one is loaded, with this new message passed in.
     */
    private void showWelcomeMessage(String brandId, String text, Boolean existingWelcomeMessage){
        MessagingChatMessage welcomeMessage = createWelcomeMessage(
                brandId, System.currentTimeMillis(), text, -4, MessagingChatMessage.MessageType.BRAND);

        if (!existingWelcomeMessage) {
            engine.messageManager.getOutboundCampaignMessage()
                    .setPostQueryOnBackground(existingOutboundWelcomeMessage -> addWelcomeMessageIfEmpty(welcomeMessage, existingOutboundWelcomeMessage))
                    .execute();

        } else {
            LPLogger.INSTANCE.debug("ConversationUtils", "addWelcomeMessage: Loading existing welcome message");
            engine.messageManager.loadExistingWelcomeMessage(welcomeMessage).execute();
        }
    }

    /**
     * Three cases, decided by the stored campaign text. None stored: the welcome and old campaign
     * messages are removed, and the new one is added and logged as read only if the push has not
     * expired. Stored but different: a read event is logged first, then the message is updated and
     * tracked if the push is unexpired, or removed if it has expired. Same text: nothing happens.
     */
    private void displayOutboundCampaignMessage(final String brandId, final String finalMessage, MessagingChatMessage.MessageType msgType,
                                                 final PushMessage finalPushMessage, final String finalCid,
                                                 String existingOutboundWelcomeMessage) {
        if (TextUtils.isEmpty(existingOutboundWelcomeMessage)) {
            MessagingChatMessage welcomeMessage = createWelcomeMessage(
                    brandId, System.currentTimeMillis(), finalMessage, -5, msgType);

            engine.messageManager.removeWelcomeMessage().execute();
            engine.messageManager.removeOutboundCampaignMessage().execute();
            if (finalPushMessage != null && !finalPushMessage.isExpired()) {
                LPLogger.INSTANCE.debug("ConversationUtils", "displayOutboundCampaignMessage: Adding new outbound campaign welcome message.");
                engine.messageManager.addMessage(welcomeMessage, true).execute();
                engine.getEventManagerService().logEvent(brandId, finalCid,
                        true, EventType.READ, null, null, engine.getAppContext());
            } else {
                LPLogger.INSTANCE.debug("ConversationUtils", "displayOutboundCampaignMessage: message expired, skipped");
            }

        } else {
            if (!finalMessage.equals(existingOutboundWelcomeMessage)) {
                // Update existing outbound message
                MessagingChatMessage welcomeMessage = createWelcomeMessage(
                        brandId, System.currentTimeMillis(), finalMessage, -5, msgType);
                engine.getEventManagerService().logEvent(brandId, finalCid,
                        true, EventType.READ, null, null, engine.getAppContext());

                if(finalPushMessage != null && !finalPushMessage.isExpired()) {
                    LPLogger.INSTANCE.debug("ConversationUtils", "displayOutboundCampaignMessage: Updating existing outbound campaign welcome message with new one.");
                    engine.messageManager.updateOutboundCampaignMessage(welcomeMessage).execute();

                    sendAuthParamsUpdate(brandId, finalCid, msgType);
                } else {
                    LPLogger.INSTANCE.debug("ConversationUtils", "displayOutboundCampaignMessage: Removing existing outbound welcome message");
                    engine.messageManager.removeOutboundCampaignMessage().execute();
                }
            }
        }
    }

    /**
     * Reports a null agent together with whether the conversation is open.
     */
    private void onAgentDetailsResult(Conversation result) {
        LPLogger.INSTANCE.debug("ConversationUtils", "onResult: Calling agent details callback with null agent");
        engine.updateAgentData(null, result.isOpen());
    }

    /**
     * With no stored profile, an empty one with this role and participant ID is stored and
     * announced to the message manager before the server request is sent. A stored profile is
     * requested again when it is empty or when forceRefresh is set; otherwise the callback, if
     * there is one, receives it at once.
     */
    private void handleParticipantInfo(UserProfile.UserRole role, String participantId, String dialogId, String brandId, boolean isHistoryConversation,Callback2<MessagingUserProfile, Exception> callback,boolean forceRefresh,MessagingUserProfile contactUserInfo){
        if (contactUserInfo == null) {
            contactUserInfo = new MessagingUserProfile("", "", role);
            contactUserInfo.setOriginatorId(participantId);
            engine.contactManager.addUserProfile(contactUserInfo);
            engine.messageManager.onUserProfileAdded(contactUserInfo);

            LPLogger.INSTANCE.info("ConversationUtils","First time bringing information for another participant that joined conversation "+ dialogId);
            sendUpdateUserRequest(brandId, participantId, dialogId, isHistoryConversation, callback);
        } else {
            if(contactUserInfo.isEmptyUser() || forceRefresh) {
                sendUpdateUserRequest(brandId, participantId, dialogId, isHistoryConversation, callback);
            } else {
                if(callback!=null){
                    callback.onSuccess(contactUserInfo);
                }
            }
        }
    }

    /**
     * Acts only when a welcome message already exists. FIRST_TIME_CONVERSATION mode clears it; any
     * other mode rewrites it with the configured text and a timestamp one past the last message's.
     */
    private void handleWelcomeMessage(LPWelcomeMessage welcomeMessage, String brandId, Boolean existingWelcomeMessage){
        if (existingWelcomeMessage) {
            if (welcomeMessage.getDisplayMode() == LPWelcomeMessage.DisplayMode.FIRST_TIME_CONVERSATION) {
                engine.messageManager.clearWelcomeMessageIfExists().execute();
            } else {
                MessagingChatMessage iWelcomeMessage = createWelcomeMessage(
                        brandId, engine.messageManager.getLastMessageTimestamp() + 1L, welcomeMessage.getText(), -4, MessagingChatMessage.MessageType.BRAND);
                engine.messageManager.updateWelcomeMessage(brandId, iWelcomeMessage).execute();
            }
        }
    }

    /**
     * Asks the server for the participant's profile when contactId is set. With only a dialog ID,
     * the conversation is looked up and a null agent is reported; with neither, only a log line is
     * written. The callback is passed on only in the first case.
     */
    private void sendUpdateUserRequest(String brandId,String contactId,String dialogId,boolean isHistoryConversation, Callback2<MessagingUserProfile, Exception> callback){
        if (!TextUtils.isEmpty(contactId)) {
            AgentUserRequest request = new AgentUserRequest(engine, brandId, contactId, dialogId, isHistoryConversation);
            request.setCallback(callback).execute();
        } else if(!TextUtils.isEmpty(dialogId)) {
            engine.conversationManager.getConversationByDialogId(dialogId)
                    .setPostQueryOnBackground(this::onAgentDetailsResult)
                    .execute();
        } else {
            LPLogger.INSTANCE.debug("ConversationUtils","sendUpdateUserRequest: no dialog id");
        }
    }

    /**
     * Static shortcut that clears the brand's conversation through the engine's conversation
     * manager.
     */
    public static void clearConversation(MessagingManager engine, String brandId) {
        engine.conversationManager.clearConversation(brandId);
    }
    /**
     * Tracks the shown proactive message only when authentication parameters are stored for the
     * brand; the rich flag is true for structured content.
     */
    private void sendAuthParamsUpdate(@NonNull String brandId,@NonNull String cid,@NonNull MessagingChatMessage.MessageType type) {
        LPAuthenticationParams lpAuthenticationParams = engine.dataStore.getAuthenticationParams(brandId);
        if (lpAuthenticationParams != null) {
            Analytics.GeneralTracker.INSTANCE.trackShowProactiveMessageInConversation(lpAuthenticationParams.getAuthType(), LocaleUtils.getInstance().getLocaleCode(), type == MessagingChatMessage.MessageType.AGENT_STRUCTURED_CONTENT,cid);
        } else {
            LPLogger.INSTANCE.debug("ConversationUtils","getLPAuthenticationParams: getLPAuthenticationParams returns null for brand with id: " + brandId);
        }
    }

    /**
     * The query result tells showWelcomeMessage whether a welcome message is already stored.
     */
    public void initWelcomeMessage(final String brandId, String defaultWelcomeMessage) {
        engine.messageManager.hasWelcomeMessage()
                .setPostQueryOnBackground(hasAtLeastOneMessage -> showWelcomeMessage(brandId, defaultWelcomeMessage, hasAtLeastOneMessage))
                .execute();
    }

    /**
     * Fetches the clock difference stored for this consumer and passes it as the last argument;
     * the effective value itself is computed by the conversation manager.
     */
    public long calculateTtr(String remoteConsumerId, long currentTtr, long origTimeStamp, long effectiveTTR) {
        long timeStamp = engine.conversationManager.getClockDiff(remoteConsumerId);
        return engine.conversationManager.calculateEffectiveTTR(remoteConsumerId, currentTtr, origTimeStamp, effectiveTTR, timeStamp);
    }

    /**
     * Chooses the push data by priority: a pending push comes first, then, if the outbound welcome
     * toggle is on, the latest push for the brand. With neither, any stored campaign message is
     * removed.
     */
    public void updateOutboundCampaignMessage(String brandId) {
        if (PushHandler.INSTANCE.hasPendingPushMessage()) {
            String data = PushHandler.INSTANCE.getPendingPushData();
            sendOutboundMessage(brandId,data);

        } else if (FeatureToggles.getBoolean(R.bool.outbound_welcome_message_enabled)) {
            String data = PushHandler.INSTANCE.getLatestPushData(brandId);
            sendOutboundMessage(brandId,data);

        } else {
            LPLogger.INSTANCE.debug("ConversationUtils","updateOutboundCampaignMessage: Removing existing outbound welcome message");
            engine.messageManager.removeOutboundCampaignMessage().execute();
        }
     }

    /**
     * Same as the callback variant, with no callback.
     */
    public void fetchParticipantInfos(String brandId,
                                      String[] participantIds,
                                      UserProfile.UserRole role,
                                      String dialogId,
                                      boolean isHistoryConversation,
                                      boolean forceUpdate) {
        fetchParticipantInfosWithCallback(brandId, participantIds, role, dialogId, isHistoryConversation, forceUpdate, null);
    }

    /**
     * Starts one profile query per non-empty ID, each resolved on its own, so a callback can run
     * once per participant. Duplicate IDs are queried twice, and an empty array does nothing.
     */
    public void fetchParticipantInfosWithCallback(String brandId,
                                                  String[] participantIds,
                                                  UserProfile.UserRole role,
                                                  String dialogId,
                                                  boolean isHistoryConversation,
                                                  boolean forceUpdate,
                                                  Callback2<MessagingUserProfile, Exception> callback) {
        for (String participantId : participantIds) {
            if(!TextUtils.isEmpty(participantId)) {
                engine.contactManager.getUserProfile(participantId)
                        .setPostQueryOnBackground(contactUserInfo -> handleParticipantInfo(
                                role, participantId, dialogId, brandId, isHistoryConversation, callback, forceUpdate, contactUserInfo))
                        .execute();
            }
        }
    }

    /**
     * Logs, then stores the new priority and effective TTR for the brand.
     */
    public void updateTtrType(QueuePriority priority, long ttr, String brandId) {
        LPLogger.INSTANCE.debug("ConversationUtils","update TTR type to - " + priority + ". EffectiveTTR = " + ttr);
        engine.conversationManager.updateTTR(brandId, priority, ttr);
    }

    /**
     * Unlike initWelcomeMessage, this never adds a new welcome message; it only adjusts one that
     * already exists.
     */
    public void initWelcomeMessageFromConfig(final String brandId, final LPWelcomeMessage welcomeMessage) {
        engine.messageManager.hasWelcomeMessage()
                .setPostQueryOnBackground(existingWelcomeMessage -> handleWelcomeMessage(welcomeMessage, brandId, existingWelcomeMessage))
                .execute();

    }
 }

/*
 * Loads or refreshes agent details for the participants of a dialog, and inserts a resolved
 * divider message when a dialog closes. updateParticipants looks up each agent asynchronously. An
 * unknown agent gets a placeholder saved to the database and contacts before a user request
 * fetches its details, and a stale or forced entry is fetched again. addResolvedDividerIfMissing
 * first asks the message manager whether a resolve message exists. It then picks the attributed
 * user from the close reason and adds a system message whose type depends on the dialog type.
 * Optional callbacks report success or failure where each path ends.
 */
package com.evdedex.messaging.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evdedex.infra.Callback2;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.infra.utils.TimeUtils;

import app.messaging.requests.AgentUserRequest;

import chat.conversation.CloseReason;
import chat.conversation.DialogType;

import d.e.messaging.MessagingManager;

import messaging.conversation.model.ChannelType;
import messaging.conversation.model.UserProfile;

public class DialogUtils {

    private static final String TAG = "DialogUtils";

    protected final MessagingManager ams;

    public DialogUtils(MessagingManager ams) {
        this.ams = ams;
    }

    /**
     * Overload with no callback; needUpdate is passed on as forceUpdate.
     */
    public void updateParticipants(String brandId, String[] otherParticipants, UserProfile.UserRole role, String dialogId, boolean transferMode, boolean needUpdate) {
        updateParticipantsWithCallback(brandId, otherParticipants, role, dialogId, transferMode, needUpdate, null);
    }

    public void updateParticipantsWithCallback(String brandId,
                                               String[] otherParticipants,
                                               UserProfile.UserRole role,
                                               String dialogId,
                                               boolean transferMode,
                                               boolean forceUpdate,
                                               Callback2<AgentInfo, Exception> callback) {
        // Each non-empty ID starts its own asynchronous lookup, so the shared callback can be
        // reached once per agent.
        for (String agentId : otherParticipants) {
            if (!TextUtils.isEmpty(agentId)) {
                ams.contactManager
                        .getAgent(agentId)
                        .onSuccess(agent -> handleOtherParticipant(role, agentId, dialogId, brandId, transferMode, callback, forceUpdate, agent))
                        .execute();
            } else {
                // An empty ID is logged and skipped, and the remaining IDs are still processed.
                LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_00000075, "Missing agent ID!");
            }
        }
    }

    /**
     * Handles three cases: no stored agent, a stale or forced refresh, or an up-to-date agent;
     * needUpdate here receives the caller's forceUpdate flag.
     */
    private void handleOtherParticipant(UserProfile.UserRole role, String agentId, String dialogId, String brandId, boolean transferMode,
                                        Callback2<AgentInfo, Exception> callback, boolean needUpdate, AgentInfo agent) {
        if (agent == null) {
            // The placeholder holds two empty strings and the given role, and it is stored in the
            // database and in contacts before the details request is sent.
            final AgentInfo newAgentInfo = new AgentInfo("", "", role);
            newAgentInfo.setAgentId(agentId);

            ams.messageManager.saveAgentToDb(newAgentInfo);

            ams.contactManager.updateContact(newAgentInfo);

            LPLogger.INSTANCE.info(TAG, "First time bringing information for another participant that joined dialog " + dialogId);

            sendUpdateUserRequest(brandId, agentId, dialogId, transferMode, callback);

        } else if (agent.needsUpdate() || needUpdate) {
            sendUpdateUserRequest(brandId, agentId, dialogId, transferMode, callback);

        } else if (callback != null) {
            // An agent that is current and not forced is returned straight to the callback, with
            // no request.
            callback.onSuccess(agent);
        }
    }

    /**
     * With an agent ID, requests that agent's profile. Without one but with a dialog ID, it finds
     * the dialog and reports a null agent along with whether that dialog is open. Otherwise it
     * only logs.
     */
    private void sendUpdateUserRequest(String brandId, String agentId, String dialogId, boolean transferMode, Callback2<AgentInfo, Exception> callback) {
        if (!TextUtils.isEmpty(agentId)) {
            new AgentUserRequest(ams, brandId, agentId, dialogId, transferMode).setCallback(callback).execute();
        } else if (!TextUtils.isEmpty(dialogId)) {
            ams.dialogManager.findDialogAsync(dialogId).onSuccess(dialog -> notifyNullAgent(dialog)).execute();
        } else {
            LPLogger.INSTANCE.debug(TAG, "sendUpdateUserRequest: no dialog id");
        }
    }

    private void notifyNullAgent(Dialog openDialog) {
        LPLogger.INSTANCE.debug(TAG, "onResult: Calling agent details callback with null agent");
        ams.updateAgentData(null, openDialog.isOpen());
    }

    /**
     * Runs checkResolveMessage asynchronously for the closed dialog and continues in
     * addResolvedDivider with whether a resolve message is already stored.
     */
    public void addResolvedDividerIfMissing(String consumerId, Dialog closedDialog, String agentId, CloseReason closeReason, boolean isCloseByConsumer, @Nullable Callback2<Void, Exception> callback) {
        ams.messageManager
                .checkResolveMessage(closedDialog.getDialogId())
                .onSuccess(isAdded -> addResolvedDivider(closedDialog, callback, closeReason, consumerId, agentId, isCloseByConsumer, isAdded))
                .execute();
    }

    /**
     * Chooses the attributed user: a consumer close uses the contact value looked up for
     * consumerId, a timeout or system close uses null, and any other reason uses the given
     * agentId.
     */
    private void addResolvedDivider(Dialog closedDialog, Callback2 callback, CloseReason closeReason, String consumerId, String agentId, boolean isCloseByConsumer, Boolean isAdded) {
        if (!isAdded) {
            // Cobrowse dialogs get no divider; the callback, when present, receives an error
            // instead.
            if (closedDialog.getChannelType() != ChannelType.COBROWSE) {
                String userId;
                if (closeReason == CloseReason.CONSUMER) {
                    agentId = ams.getContactValue(consumerId);
                    userId = agentId;
                } else if (closeReason == CloseReason.TIMEOUT || closeReason == CloseReason.SYSTEM) {
                    userId = null;
                } else {
                    userId = agentId;
                }

                LPLogger.INSTANCE.debug(TAG, "adding resolved divider for dialog: " + closedDialog.getDialogId());

                addDialogResolveMessage(closedDialog, userId, closeReason, isCloseByConsumer, callback);
            } else if (callback != null) {
                final Exception e = new RuntimeException("Probably empty cursor. Look at AmsMessages.isResolveMessageForDialogAdded(...) method");
                LPLogger.INSTANCE.warning(TAG, "Probably empty cursor", e);
                callback.onError(e);
            }
        } else {
            LPLogger.INSTANCE.debug(TAG, "resolved divider for dialog: " + closedDialog.getDialogId() + " already exists!");

            // The divider already exists, so success is reported without inserting anything.
            if (callback != null) {
                callback.onSuccess(null);
            }
        }
    }

    /**
     * Main dialogs get a resolved message with empty text unless they were closed by timeout or
     * system, which ends in an error for the callback. Every other dialog type gets a
     * dialog-resolved message reading "dialog closed", whatever the close reason. The end
     * timestamp is converted to milliseconds first.
     */
    private void addDialogResolveMessage(Dialog closedDialog, String userId, CloseReason closeReason, boolean isCloseByConsumer, @Nullable Callback2<Void, Exception> callback) {
        final long timestamp = TimeUtils.toMillis(closedDialog.getEndTimestamp());
        if (closedDialog.getDialogType() == DialogType.MAIN) {
            if (closeReason != CloseReason.TIMEOUT && closeReason != CloseReason.SYSTEM) {
                addResolveMessage(closedDialog.getDialogId(), timestamp, "", userId, isCloseByConsumer, MessagingChatMessage.MessageType.SYSTEM_RESOLVED, callback);
            } else {
                LPLogger.INSTANCE.debug(TAG, "This conversation was Auto closed - Don't add Resolved message");
                if (callback != null) {
                    callback.onError(new Exception("This conversation timed out or Auto closed"));
                }
            }
        } else {
            addResolveMessage(closedDialog.getDialogId(), timestamp, "dialog closed", userId, isCloseByConsumer, MessagingChatMessage.MessageType.SYSTEM_DIALOG_RESOLVED, callback);
        }
    }

    /**
     * Inserts a resolve message for the given dialog.
     *
     * @param userId             id of the user the resolve message is attributed to
     * @param isUserProfileAdded passed on to the message insertion
     * @param callback           called once the message was inserted
     */
    private void addResolveMessage(String dialogId, long timestamp, String text, String userId,
                                   boolean isUserProfileAdded, MessagingChatMessage.MessageType resolveType, Callback2<Void, Exception> callback) {
        LPLogger.INSTANCE.debug(TAG, "creating message resolve at time: " + timestamp + " timestamp: " + timestamp);
        // The ID is the timestamp followed by "_-2", so a timestamp of 1000 gives "1000_-2"; two
        // resolve messages with the same end timestamp therefore share an ID.
        final String messageId = timestamp + "_-2";
        final MessagingChatMessage message = new MessagingChatMessage(userId, text, timestamp, dialogId, messageId, resolveType, MessagingChatMessage.MessageState.RECEIVED, EncryptionVersion.NONE);
        message.setServerSequence(-2);

        // The callback runs only when addMessage succeeds; a failure of addMessage is not passed
        // to it from here.
        ams.messageManager
                .addMessage(message, isUserProfileAdded)
                .onSuccess(t -> {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                })
                .execute();
    }
}

package app.conversation.notify;

import com.evdedex.infra.errors.ErrorCode;

import com.evdedex.infra.logging.LPLogger;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.infra.ContextProvider;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.e_2;
import com.evdedex.infra.SocketResponseHandler;
import com.evdedex.infra.SocketRequest;
import com.evdedex.infra.SocketManager;
import com.evdedex.infra.preferences.PreferenceManager;
import com.evdedex.infra.utils.BroadcastSender;
import com.evdedex.messaging.background.CoBrowseManager;
import com.evdedex.messaging.model.Conversation;
import com.evdedex.messaging.model.ConversationUpdate;
import com.evdedex.messaging.model.ConversationUtils;
import com.evdedex.messaging.model.Dialog;
import com.evdedex.messaging.model.DialogUtils;

import messaging.conversation.model.ChangeItem;
import messaging.conversation.model.ChangeResult;
import messaging.conversation.model.CobrowseDialogData;
import messaging.conversation.model.ConversationData;
import messaging.conversation.model.DetailedConversationData;
import messaging.conversation.model.DialogData;
import messaging.conversation.model.ChannelType;
import messaging.conversation.model.Participants;
import messaging.conversation.model.UserProfile;
import messaging.conversation.event.ConversationChangeNotification;
import chat.conversation.ConversationState;
import chat.conversation.LocalConversationState;

import d.e.messaging.MessagingManager;
import d.e.messaging.RequestType;
import d.e.messaging.SdkHolder;
import app.sdk.messaging.commands.Command;
import app.sdk.messaging.commands.UmsQueryCommand;
import app.tasks.ConversationRefresher;
import app.sdk.messaging.commands.tasks.TaskCallback;
import com.evdedex.messaging.model.Message;
import app.messaging.request.SendMessageRequest;
import app.sdk.messaging.network.requests.IncaConversationsListRequest;
import app.messaging.requests.IncaHistoryCommand;
import sdk.mobile.messaging.controllers.ConnectionController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A json response handler - parse the "body" node.
 */
public class ConversationChangeHandler extends SocketResponseHandler<List<ConversationUpdate>, SocketRequest> {
    private static final String TAG = "ExConversationChangeNotificationResponseHandler";

    private String subscriptionId;
    private boolean fetchMode;
    private String brandId;
    private boolean useIncaSync;
    private long lastSyncTimestamp;
    /**
     * The open and close counters grow across notifications and are used here only in log output.
     */
    private int numOpenConversations = 0;
    private int numCloseConversations = 0;
    private int numUpdatedConversations = 0;
    protected final MessagingManager dataManager;
    private ConversationUtils agentSender;
    private DialogUtils dialogSender;
    private AtomicInteger queryMessageCounter = new AtomicInteger();
    private boolean firstClosedConversation = true;

    public ConversationChangeHandler(MessagingManager dataManager) {
        lastSyncTimestamp = 0L;
        this.dataManager = dataManager;
        initSenders();
    }

    @Override
    public String getMessageType() {
        return "cqm.ExConversationChangeNotification";
    }

    @Override
    protected List<ConversationUpdate> parse(JSONObject jsonObject) {
        ConversationChangeNotification notification = null;
        try {
            notification = new ConversationChangeNotification(jsonObject);
        } catch (JSONException e) {
            LPLogger.INSTANCE.debug(TAG, "Exception parsing JSON: ", e);
        }

        // A parse failure yields an empty list, never null.
        List<ConversationUpdate> result = new ArrayList<>();
        // notification is null if parsing failed
        if (notification != null) {
            subscriptionId = notification.body.getSubscriptionId();
            fetchMode = dataManager.connectionManager.isFetchMode(subscriptionId);
            brandId = dataManager.connectionManager.getBrandIdForSubscription(notification.body.getSubscriptionId());
            // This timestamp is used in f as the INCA start time when no last conversation is
            // stored.
            lastSyncTimestamp = dataManager.connectionManager.getLastSyncTimestamp(brandId);
            // The time is stored when the notification arrives, and again when handling completes.
            dataManager.connectionManager.setLastNotificationTime(notification.body.getSubscriptionId(), System.currentTimeMillis());
            useIncaSync = dataManager.connectionManager.isIncaSyncEnabled(brandId);
            // The INCA sync flag is read and then cleared right away, so it affects only the
            // notification being parsed now. A later notification sees false unless something sets
            // the flag again.
            dataManager.connectionManager.setIncaSyncEnabled(brandId, false);
            for (ChangeItem changeItem : notification.body.getChanges()) {
                // Cobrowse logging runs for every change item, including those filtered out below.
                logCobrowseMessages(changeItem.result.conversation);
                // Only UPSERT and DELETE changes that carry a conversation and a non-empty id are
                // kept. Other changes are dropped silently.
                if (isValidEvent(changeItem.result) && (TextUtils.equals("UPSERT", changeItem.type) || TextUtils.equals("DELETE", changeItem.type))) {
                    if (changeItem.result.conversation.getCurrentStage() != null) {
                        LocalConversationState conversationState = changeItem.result.conversation.getCurrentStage();
                        switch (conversationState) {
                            case OPEN:
                                numOpenConversations++;
                                break;
                            // LOCKED deliberately falls through into CLOSE after being rewritten.
                            // A locked conversation is therefore counted as closed, updates the
                            // hide-closed preference, and is built into ConversationUpdate with the CLOSE state.
                            case LOCKED: // Convert locked state to closed state
                                conversationState = LocalConversationState.CLOSE;
                            case CLOSE:
                                // Update hiding closed conversations
                                if (TextUtils.equals("DELETE", changeItem.type)) {
                                    LPLogger.INSTANCE.debug(TAG, "Parsing CLOSE event with type DELETE - "
                                            + "Setting PREF_HIDE_CLOSED_CONVERSATIONS shared preferences key to TRUE");
                                    PreferenceManager.getInstance().setBooleanValue("hide_closed_conversations", brandId, true);
                                } else if (TextUtils.equals("UPSERT", changeItem.type) && PreferenceManager.getInstance().getBooleanValue("hide_closed_conversations", brandId, false)) {
                                    LPLogger.INSTANCE.debug(TAG, "Parsing CLOSE event with type UPSERT - "
                                            + "Clearing PREF_HIDE_CLOSED_CONVERSATIONS key from shared preferences");
                                    PreferenceManager.getInstance().removeValue("hide_closed_conversations", brandId);
                                }
                                numCloseConversations++;
                                break;
                            default:
                                break;
                        }
                        ConversationUpdate ce = new ConversationUpdate(conversationState, changeItem.result, brandId);
                        // A change notified over the socket is read from the messaging server.
                        ce.source = ConversationRefresher.Source.UMS;
                        result.add(ce);
                        // Each cobrowse dialog's call metadata is kept for the call screen.
                        for (DialogData data : ce.dialogs) {
                            if (data.channelType == ChannelType.COBROWSE) {
                                CoBrowseManager.instance.putCallMetadata(data.dialogId, data.metaData);
                            }
                        }
                    }
                }
            }
            // Events are sorted by start time before handling. f uses the first element
            // for the INCA time window.
            Collections.sort(result, (first, second) -> Long.compare(first.startTimestamp, second.startTimestamp));
        }
        return result;
    }

    private boolean isValidEvent(ChangeResult changeResult) {
        return changeResult != null && changeResult.conversation != null && !TextUtils.isEmpty(changeResult.conversationId);
    }

    protected void initSenders() {
        agentSender = new ConversationUtils(dataManager);
        dialogSender = new DialogUtils(dataManager);
    }

    private void collectDialogs(ConversationUpdate conversationEvent, ArrayList<Dialog> agents, HashMap<String, Dialog> lastDialogs) {
        agents.addAll(dataManager.dialogManager.getDialogsByConversationId(conversationEvent.conversationId).executeSynchronously());
        for (Dialog d : lastDialogs.values()) {
            if (!agents.contains(d)) {
                agents.add(d);
                // Dialogs that appear only in the event are added and forced to OPEN. Without
                // this, updateClosedDialogs would skip any of them whose state was CLOSE.
                d.setState(ConversationState.OPEN);
            }
        }
        for (Dialog d : agents) {
            updateAssignedAgent(conversationEvent, d);
        }
    }


    private void updateClosedDialogs(ArrayList<Dialog> agents, HashMap<String, Dialog> lastDialogs, String agentId, ConversationUpdate conversationEvent, boolean last, Conversation conversation) {
        if (conversation != null) {
            for (Dialog d : agents) {
                // Dialogs that are already closed are skipped, so each dialog goes through the
                // close path at most once per event.
                if (d.getState() == ConversationState.CLOSE) {
                    continue;
                }
                Dialog c = lastDialogs.get(d.getDialogId());
                // When the stored dialog is a different instance from the one in the event, the
                // event's values are copied onto it before it is saved as closed.
                if (c != null && c != d) {
                    d.setEndTimestamp(c.getEndTimestamp());
                    d.setCloseReason(c.getCloseReason());
                }
                d.setAssignedAgentId(agentId);
                final Dialog updated = dataManager.dialogManager.updateClosedDialog(conversationEvent, d, last).executeSynchronously();
                LPLogger.INSTANCE.debug(TAG, "Updated closed dialog: " + updated.getDialogId());
                logUnreadMessages(d, conversationEvent.source);
                createFetcher().refreshConversation(d.getConversationId());
                dialogSender.addResolvedDividerIfMissing(conversationEvent.brandId, d, agentId, conversationEvent.closeReason, true, null);
            }
            final String AgentId = conversationEvent.getAssignedAgentId();
            agentSender.fetchParticipantInfos(conversationEvent.targetId, new String[]{AgentId}, UserProfile.UserRole.AGENT, conversationEvent.conversationId, true, last);
        } else {
            // A null conversation from the close still counts as one handled conversation.
            onConversationHandled();
        }

    }

    private void notifyClosedConversation(Conversation conversation) {
        if (conversation != null) {
            // The conversation is re-read from the store, and listeners are told only if the
            // stored state is CLOSE.
            Conversation c = dataManager.conversationManager.getConversationTaskByTargetAndId(conversation.getTargetId(), conversation.getConversationId()).executeSynchronously();
            if (c != null
                    && c.getState() == LocalConversationState.CLOSE) {
                final LPConversationData data = new LPConversationData(conversation.getConversationId());
                data.setConversationState(conversation.getCloseReason());
                dataManager.conversationDispatcher.onConversationResolved(data);
            }
        }
    }


    private void handleOpenDialog(ConversationUpdate data, Dialog dialog2) {
        updateAssignedAgent(data, dialog2);
    }

    private void finishDialogClose(Dialog dialog, String agentId, ConversationUpdate conversationEvent, Dialog dialog2) {
        // A null result from the dialog close still counts as one handled conversation, so the
        // completion count keeps moving.
        if (dialog2 != null) {
            dialog.setAssignedAgentId(agentId);
            LPLogger.INSTANCE.debug(TAG, "Updating closed dialog. " + dialog2.getDialogId());
            logUnreadMessages(dialog2, conversationEvent.source);
            dialogSender.addResolvedDividerIfMissing(conversationEvent.targetId, dialog2, agentId, dialog.getCloseReason(), true, null);
            dialogSender.updateParticipants(conversationEvent.targetId, new String[]{agentId}, UserProfile.UserRole.AGENT, conversationEvent.conversationId, true, false);
        } else {
            onConversationHandled();
        }
    }

    private void notifyClosedDialog(Dialog dialog) {
        if (dialog != null) {
            Conversation c = dataManager.conversationManager.getConversationTaskByTargetAndId(dialog.getTargetId(), dialog.getConversationId()).executeSynchronously();
            if (c != null
                    && c.getState() == LocalConversationState.CLOSE) {
                final LPConversationData data = new LPConversationData(dialog.getConversationId());
                data.setConversationState(dialog.getCloseReason());
                dataManager.conversationDispatcher.onConversationResolved(data);
            }
        }
    }

    private void logCobrowseMessages(DetailedConversationData conversation) {
        if (conversation != null) {
            for (DialogData dialog : conversation.dialogs) {
                if (ChannelType.COBROWSE.equals(dialog.channelType)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("message", ((CobrowseDialogData) dialog).metaDataJson);
                    BroadcastSender.sendBroadcast("LPMessagingDialog" + '\\' + "COBROWSE", bundle);
                }
            }
        }
    }

    private void updateMessagesServerId(final ConversationUpdate conversationEvent) {
        dataManager.conversationManager.flushConversations().executeSynchronously();
        final DataBaseCommand<Dialog> dialog = dataManager.dialogManager.findDialogAsync(conversationEvent);
        // If there is no dialog, nothing is refreshed or sent again.
        if (dialog == null) {
            return;
        }
        final Dialog d = dialog.executeSynchronously();
        if (d == null) {
            return;
        }
        final String dialogId = d.getDialogId();
        final String conversationId = d.getConversationId();
        dataManager.messageManager.refreshMessages(dialogId).executeSynchronously();
        dataManager.dialogManager.flushDialogs().executeSynchronously();
        LPLogger.INSTANCE.debug(TAG, "Finished updating messages with server id");
        // Each message still lacking a server id is sent again as a request with the dialog id
        // and conversation id, registered with SocketManager.getInstance() and tracked as pending. Nothing is resent
        // while requests are in flight: those messages get their ids from their own responses.
        if (dataManager.messageManager.statusTracker.hasPending()) {
            return;
        }
        List<Message> messagesWithoutServerId = dataManager.messageManager.getPendingMessages(dialogId).executeSynchronously();
        for (Message message : messagesWithoutServerId) {
            SendMessageRequest request = new SendMessageRequest(dataManager, message.getEventId(), conversationId, brandId, dialogId, conversationId);
            request.setTextPayload(message.getText());
            LPLogger.INSTANCE.debug(TAG, "Finished updating messages with server id, message: " + LPLogger.INSTANCE.describe(request));
            request.setClientId(dialogId).setAccessToken(conversationId);
            SocketManager.getInstance().send(request);
        }
    }

    /**
     * This is the completion point for the batch. numUpdatedConversations counts down once per
     * handled conversation or finished query. When it reaches zero or below, the notification time
     * is saved. Notification state is updated only when no message queries are still pending. For
     * example, with 2 conversations and 1 query pending, the state update waits until the query's
     * success brings the counter back to 0.
     */
    private void onConversationHandled() {
        numUpdatedConversations--;
        LPLogger.INSTANCE.debug(TAG, "onHandleConversationCompleted, mNumOfUpdatedConversations = " + numUpdatedConversations + ", queryMessageRequestCounter:" + queryMessageCounter);
        if (numUpdatedConversations <= 0) {
            saveLastNotification();
            if (queryMessageCounter.get() == 0) {
                updateNotificationState();
            }
        }
    }

    private void syncDialogUnread(final Dialog d, ConversationRefresher.Source source) {
        dialogSender.updateParticipants(d.getTargetId(), new String[]{d.getAssignedAgentId()}, UserProfile.UserRole.AGENT, d.getDialogId(), true, true);
        // The dialog is saved before its unread messages are queried.
        dataManager.dialogManager.saveDialog(d);
        logUnreadMessages(d, source);
    }

    private void logUnreadMessages(Dialog dialog, ConversationRefresher.Source source) {
        LPLogger.INSTANCE.debug(TAG, "There are some unread messages for conversationId " + dialog.getConversationId() + ", dialogId: " +
                dialog.getDialogId() + " Current last message sequence in db = " + dialog.getLastServerSequence());
        LPLogger.INSTANCE.debug(TAG, "Sending request to query unread messages... " +
                "newer than sequence: " + dialog.getLastServerSequence() + " source = " + source);

        Command cmd = null;
        switch (source) {
            case UMS:
                LPLogger.INSTANCE.debug(TAG, "queryMessages UMS: query for dialogId: " +
                        dialog.getDialogId() + ", conversationId: " + dialog.getConversationId());
                cmd = new UmsQueryCommand(dataManager, brandId, dialog.getConversationId(), dialog.getDialogId(), dialog.getLastServerSequence(), true);
                // For UMS queries, the conversation's sync state is updated right after the
                // command is built.
                dataManager.conversationManager.updateSyncState(brandId, dialog.getConversationId());
                break;
            case INCA:
                LPLogger.INSTANCE.debug(TAG, "queryMessages INCA: query for dialogId: " +
                        dialog.getDialogId() + ", conversationId: " + dialog.getConversationId());
                cmd = new IncaHistoryCommand(dataManager, dialog.getBrandId(), dialog.getConversationId(), dialog.getDialogId(), true);
                break;
            default:
        }

        // The counter is raised before execute(), so a fast success cannot decrement it to zero
        // before the increment is counted. Each query adds one to the counter and calls
        // onConversationHandled once on success.
        queryMessageCounter.incrementAndGet();
        cmd.setCallback(new TaskCallback() {
            @Override
            public void onSuccess() {
                queryMessageCounter.decrementAndGet();
                onConversationHandled();
            }

            @Override
            public void onError(RequestType requestType, Throwable err) {
                // A failed query still counts as answered, so the batch can complete.
                queryMessageCounter.decrementAndGet();
                onConversationHandled();
            }
        });
        cmd.execute();

    }

    private void saveLastNotification() {
        LPLogger.INSTANCE.debug(TAG, "Saving last notification update for mSubscriptionId:" + subscriptionId);
        dataManager.connectionManager.setLastNotificationTime(subscriptionId, System.currentTimeMillis());
    }

    private void processPendingConversations() {
        SdkHolder.getInstance()
                .getConnector()
                .dialogManager
                .fetchDialogUpdate(brandId)
                .setOnResult(dialog -> {
                    requestDialogSync(dialog);
                })
                .execute();
    }

    private void closeConversation(final ConversationUpdate conversationEvent, boolean last) {
        final String AgentId = conversationEvent.getAssignedAgentId();
        final ArrayList<Dialog> agents = new ArrayList<>();
        final Dialog current = dataManager.dialogManager.getCurrentDialog();
        // If the conversation being closed owns the current dialog, the current dialog is cleared
        // before the close runs.
        if (current != null && current.getConversationId().equals(conversationEvent.conversationId)) {
            dataManager.dialogManager.clearCurrentDialog();
        }
        final HashMap<String, Dialog> lastDialogs = dialogsById(conversationEvent);
        dataManager.conversationManager.closeConversationAsync(conversationEvent, last)
                .setPreQueryOnBackground(() -> collectDialogs(conversationEvent, agents, lastDialogs))
                .setOnResult(x -> updateClosedDialogs(agents, lastDialogs, AgentId, conversationEvent, last, x))
                .setPostQueryOnBackground(x -> notifyClosedConversation(x))
                .execute();
    }

    private void closeDialog(final ConversationUpdate data, final Dialog dialog2, boolean last) {
        // make sure this is not closing dialog
        if (!dialog2.isOpen() && dialog2.getChannelType() != ChannelType.COBROWSE) {
            final String AgentId = dialog2.getAssignedAgentId();
            dataManager.dialogManager.updateClosedDialog(data, dialog2, last)
                    .setPreQueryOnBackground(() -> handleOpenDialog(data, dialog2))
                    .setOnResult(dialog -> finishDialogClose(dialog2, AgentId, data, dialog))
                    .setPostQueryOnBackground(dialog -> notifyClosedDialog(dialog))
                    .execute();
        } else {
            LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_000000C1, "Cannot close a closed dialog");
        }
    }

    private void handleConversationChange(ConversationUpdate conversationEvent) {
        // check if conversation is the current conversation
        Dialog currentRef = null;
        boolean isLastClosedConversation;
        switch (conversationEvent.state) {
            case OPEN:
                final Dialog currentDialog2 = dataManager.dialogManager.getCurrentDialog();
                final ArrayList<Dialog> dialogs = dialogsOf(conversationEvent);

                if (currentDialog2 != null && conversationEvent.conversationId.equals(currentDialog2.getConversationId())) { // we have the current conversation
                    for (Dialog dialog2 : dialogs) {
                        final ConversationState state = dialog2.getState();
                        final Dialog currentDialog = dataManager.dialogManager.getDialogById(dialog2.getDialogId());
                        // A dialog not yet stored is only picked up as current if it is open.
                        // Stored dialogs are acted on only when their state differs from the
                        // event's state.
                        if (currentDialog == null) {
                            if (state == ConversationState.OPEN) {
                                if (currentRef != null) {
                                    LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_000000BD, "Can't be! There are too many open dialogs in the same conversation");
                                }
                                currentRef = dialog2;
                            }
                        }
                        if (currentDialog != null && currentDialog.getState() != state) {
                            switch (state) {
                                case CLOSE:
                                    // This is the inverse of the conversation flag. A dialog close
                                    // passes true only after some conversation close has already
                                    // cleared firstClosedConversation.
                                    isLastClosedConversation = !firstClosedConversation;
                                    closeDialog(conversationEvent, dialog2, isLastClosedConversation);
                                    break;
                                case OPEN:
                                    if (currentRef != null) {
                                        LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_000000BE, "Can't be! There are too many open dialogs in the same conversation");
                                    }
                                    currentRef = dialog2;
                                    break;
                                default:
                                    LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_000000BF, "This scenario can't occur! conversation data: " + LPLogger.INSTANCE.describe(conversationEvent));
                                    // this should never happen
                            }
                        }
                    }
                    if (currentRef != null) {
                        // A cobrowse dialog is marked closed, but it still becomes the current
                        // dialog and has its unread messages synced.
                        if (currentRef.getChannelType() == ChannelType.COBROWSE) { // close cobrowse dialog immediately
                            currentRef.setState(ConversationState.CLOSE);
                        }
                        syncDialogUnread(currentRef, conversationEvent.source);
                        dataManager.dialogManager.setCurrentDialog(currentRef);
                    }
                    LPLogger.INSTANCE.debug(TAG, "Updating current conversation TTR In DB . conversation id = " + conversationEvent.conversationId);
                    logUnreadMessages(currentDialog2, conversationEvent.source);
                    updateAssignedAgent(conversationEvent, currentDialog2);
                    dataManager.conversationManager.updateConversationTtr(conversationEvent);
                    dataManager.dialogManager.updateConversation(conversationEvent);
                    // The smallest time-to-respond derived from the event's tags is stored
                    // together with the conversation's other TTR value.
                    long minLpTagsTTR = agentSender.calculateTtr(conversationEvent.brandId, conversationEvent.ttrValue, conversationEvent.startTimestamp, conversationEvent.effectiveTTR);
                    agentSender.updateTtrType(conversationEvent.ttrType, minLpTagsTTR, conversationEvent.targetId);

                } else { // handle new conversation
                    LPLogger.INSTANCE.info(TAG, "New conversation! id = " + conversationEvent.conversationId + ", time = "
                            + conversationEvent.startTimestamp);
                    createConversation(conversationEvent);
                }
                // From here on, currentRef is the dialog that was current before this event, not
                // the dialog chosen above. So the participant updates below attach to the
                // previously current dialog, or to the conversation if there was none.
                currentRef = currentDialog2;
                break;

            case CLOSE:
                currentRef = dataManager.dialogManager.getCurrentDialog();
                LPLogger.INSTANCE.debug(TAG, "Closing conversation : " + conversationEvent.conversationId + ", firstClosedConversation = " + firstClosedConversation + ", mNumCloseConversations = " + numCloseConversations + ", mNumOpenConversations = " + numOpenConversations);
                // Only the first CLOSE event this instance handles passes true. The flag is never
                // set back to true in this class, so every later close, including those in later
                // notifications, passes false.
                isLastClosedConversation = firstClosedConversation;
                firstClosedConversation = false;
                closeConversation(conversationEvent, isLastClosedConversation);
                break;
            default:
                break;
        }
        // When the event gives no current dialog, the one already current is used. If none exists,
        // participants are attached to the conversation instead.
        if (currentRef == null) {
            currentRef = dataManager.dialogManager.getCurrentDialog();
        }
        if (currentRef != null) {
            final String dialogId = currentRef.getDialogId();
            dialogSender.updateParticipants(conversationEvent.targetId, conversationEvent.participants.getParticipantIds(Participants.Role.AGENT), UserProfile.UserRole.AGENT, dialogId, true, false);
            dialogSender.updateParticipants(conversationEvent.targetId, conversationEvent.participants.getParticipantIds(Participants.Role.ASSIGNED_AGENT), UserProfile.UserRole.AGENT, dialogId, true, false);
            dialogSender.updateParticipants(conversationEvent.targetId, conversationEvent.participants.getParticipantIds(Participants.Role.MANAGER), UserProfile.UserRole.AGENT, dialogId, true, false);
            dialogSender.updateParticipants(conversationEvent.targetId, conversationEvent.participants.getParticipantIds(Participants.Role.READER), UserProfile.UserRole.AGENT, dialogId, true, false);
            // This list is sent with the CONTROLLER role. The four lists above are sent as AGENT.
            dialogSender.updateParticipants(conversationEvent.targetId, conversationEvent.participants.getParticipantIds(Participants.Role.CONTROLLER), UserProfile.UserRole.CONTROLLER, dialogId, true, false);
        } else {
            final String conversationId = conversationEvent.conversationId;
            agentSender.fetchParticipantInfos(conversationEvent.targetId, conversationEvent.participants.getParticipantIds(Participants.Role.AGENT), UserProfile.UserRole.AGENT, conversationId, true, false);
            agentSender.fetchParticipantInfos(conversationEvent.targetId, conversationEvent.participants.getParticipantIds(Participants.Role.ASSIGNED_AGENT), UserProfile.UserRole.AGENT, conversationId, true, false);
            agentSender.fetchParticipantInfos(conversationEvent.targetId, conversationEvent.participants.getParticipantIds(Participants.Role.MANAGER), UserProfile.UserRole.AGENT, conversationId, true, false);
            agentSender.fetchParticipantInfos(conversationEvent.targetId, conversationEvent.participants.getParticipantIds(Participants.Role.READER), UserProfile.UserRole.AGENT, conversationId, true, false);
            agentSender.fetchParticipantInfos(conversationEvent.targetId, conversationEvent.participants.getParticipantIds(Participants.Role.CONTROLLER), UserProfile.UserRole.CONTROLLER, conversationId, true, false);
        }
    }

    private void requestDialogSync(Dialog dialog) {
        if (dialog != null) {
            int lastSequence = dialog.getLastServerSequence();
            // A last sequence of -1 means no messages are stored, so the query starts from
            // sequence 0.
            int sequence = lastSequence == -1 ? 0 : lastSequence;
            new UmsQueryCommand(dataManager, brandId, dialog.getConversationId(), dialog.getDialogId(), sequence, true).execute();
        }
    }

    private void updateAssignedAgent(final ConversationUpdate conversationEvent, final Dialog current) {
        if (isAgentCleared(conversationEvent, current)
                || isAgentAssigned(conversationEvent, current)
                || isAgentChanged(conversationEvent, current)) {
            // An empty assigned-agent id is sent as a null entry, which marks the agent as cleared
            // on the dialog.
            String assignedAgentId = conversationEvent.getAssignedAgentId(); // can be empty if AA was cleared
            if (TextUtils.isEmpty(assignedAgentId)) {
                LPLogger.INSTANCE.info(TAG, "Assigned agent for conversation " + conversationEvent.conversationId + " was cleared");
                assignedAgentId = null;
            } else {
                LPLogger.INSTANCE.info(TAG, "new Assigned agent for conversation " + conversationEvent.conversationId);
            }
            dialogSender.updateParticipants(conversationEvent.targetId, new String[]{assignedAgentId}, UserProfile.UserRole.AGENT, current.getDialogId(), true, true);
        }
    }

    /**
     * A new conversation was added.
     */
    private void createConversation(final ConversationUpdate conversationEvent) {
        final Long pendingKey = dataManager.conversationManager.getPendingKey();
        // When a pending key exists, a new ConversationUpdate is built from the key and a few event fields. The
        // other event fields are not carried over.
        if (pendingKey != null) {
            final ConversationUpdate conversationData = new ConversationUpdate();
            conversationData.requestId = pendingKey;
            conversationData.conversationId = conversationEvent.conversationId;
            conversationData.targetId = conversationEvent.targetId;
            conversationData.ttrType = conversationEvent.ttrType;
            conversationData.state = LocalConversationState.OPEN;
            // The creation time comes from the first dialog. If there are no dialogs, or the first
            // is null, q keeps its default.
            if (conversationEvent.dialogs.length > 0 && conversationEvent.dialogs[0] != null) {
                conversationData.startTimestamp = conversationEvent.dialogs[0].creationTs;
            }
            LPLogger.INSTANCE.debug(TAG, "new conversation created. " + conversationData.conversationId);
            DataBaseCommand<Conversation> promise = dataManager.conversationManager.createConversationAsync(conversationData);
            // Without a creation promise, the message server ids are updated immediately instead
            // of after creation.
            if (promise != null) {
                // Once created, the conversation takes the event's time to respond (and off-hours delay).
                promise.setOnResult(conversation -> {
                            onConversationCreated(conversationData, conversation);
                            dataManager.conversationManager.updateConversationTtr(conversationEvent);
                        })
                        .execute();
            } else {
                updateMessagesServerId(conversationData);
            }
            LPConversationData data = new LPConversationData(conversationData.conversationId);
            data.setConversationState(null);
            dataManager.conversationDispatcher.onConversationStarted(data);
        } else {
            final Conversation conversation = dataManager.conversationManager.createConversation(conversationEvent);
            LPLogger.INSTANCE.debug(TAG, "We have new Current Dialog! " + conversation.getConversationId() + ". Sending request to query messages and update assigned agent details");
            if (!TextUtils.isEmpty(conversationEvent.getAssignedAgentId())) {
                agentSender.fetchParticipantInfos(conversationEvent.targetId, new String[]{conversationEvent.getAssignedAgentId()}, UserProfile.UserRole.AGENT, conversation.getConversationId(), true, true);
            }
            final ArrayList<Dialog> dialogs = dialogsOf(conversationEvent);
            if (!dialogs.isEmpty()) {
                for (final Dialog d : dialogs) {
                    syncDialogUnread(d, conversationEvent.source);
                }
                final Dialog current = openDialog(dialogs);
                if (current != null) {
                    dataManager.dialogManager.setCurrentDialog(current);
                }
            } else {
                // A conversation without dialogs is logged as an error. The TTR update and the
                // created notification still follow.
                LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_000000C0, "Conversation data has no dialogs! " + " conversationData: " + LPLogger.INSTANCE.describe(conversationEvent));
            }

            // set time to respond
            long minLpTagsTTR = agentSender.calculateTtr(conversationEvent.brandId, conversationEvent.ttrValue, conversationEvent.startTimestamp, conversationEvent.effectiveTTR);
            agentSender.updateTtrType(conversationEvent.ttrType, minLpTagsTTR, conversationEvent.targetId);
            LPConversationData data = new LPConversationData(conversationEvent.conversationId);
            data.setConversationState(null);
            dataManager.conversationDispatcher.onConversationStarted(data);
        }
    }

    private void handleConversationList(List<ConversationUpdate> UMSConversations, List<ConversationUpdate> IncaConversations) {
        if (brandId == null || dataManager.connectionManager.getConversationInfo(brandId) == null) {
            LPLogger.INSTANCE.warning(TAG, "fetchHistoryMessages: Cannot get connection for brand " + brandId + ". Exit handle");
            return;
        }
        if (fetchMode) {
            LPLogger.INSTANCE.debug(TAG, "Start FetchConversationManager - Got " + numUpdatedConversations + " conversations");
            createFetcher().fetchConversations(brandId, UMSConversations, IncaConversations);
            // In fetch mode the notification time is saved at once instead of waiting for
            // per-conversation completion.
            saveLastNotification();
        } else {
            LPLogger.INSTANCE.debug(TAG, "Start updateConversations - Got " + numUpdatedConversations + " conversations");
            // With nothing to update, onConversationHandled is called once directly. The count
            // goes to -1, which still satisfies <= 0, so the last-notification time is saved and
            // state is updated.
            if (numUpdatedConversations == 0) {
                onConversationHandled();
            } else {
                for (final ConversationUpdate conversationEvent : UMSConversations) {
                    handleConversationChange(conversationEvent);
                }
                if (IncaConversations != null) {
                    for (final ConversationUpdate conversationEvent : IncaConversations) {
                        handleConversationChange(conversationEvent);
                    }
                }
            }
            processPendingConversations();

            // An empty UMS list resets the brand's sync state. This runs even when the INCA list
            // had entries.
            if (UMSConversations.size() == 0) {
                SdkHolder.getInstance()
                        .getConnector()
                        .conversationManager
                        .resetSyncState(brandId);
            }
        }
    }

    @NonNull
    private ConversationRefresher createFetcher() {
        return new ConversationRefresher(dataManager);
    }

    private boolean isAgentCleared(ConversationUpdate conversationEvent, Dialog current) {
        return TextUtils.isEmpty(conversationEvent.getAssignedAgentId()) && !TextUtils.isEmpty(current.getAssignedAgentId());
    }

    private boolean isAgentAssigned(ConversationUpdate conversationEvent, Dialog current) {
        return !TextUtils.isEmpty(conversationEvent.getAssignedAgentId()) && TextUtils.isEmpty(current.getAssignedAgentId());
    }

    /**
     * This is true only when both ids are non-null and different. An empty id on one side is also
     * caught by the cleared or assigned checks above.
     */
    private boolean isAgentChanged(ConversationUpdate conversationEvent, Dialog current) {
        return current.getAssignedAgentId() != null &&
                conversationEvent.getAssignedAgentId() != null &&
                !current.getAssignedAgentId().equals(conversationEvent.getAssignedAgentId());
    }

    private void onConversationCreated(ConversationUpdate conversationEvent, Conversation conversation) {
        updateMessagesServerId(conversationEvent);
    }

    @Override
    protected boolean handle(List<ConversationUpdate> UMSConversations) {
        // Both exit paths return true. When the brand has no connection info, no conversation is
        // handled.
        if (brandId == null || dataManager.connectionManager.getConversationInfo(brandId) == null) {
            LPLogger.INSTANCE.warning(TAG, "handle: Cannot get connection for brand " + brandId + ". Exit handle");
            return true;
        }
        numUpdatedConversations = UMSConversations.size();
        LPLogger.INSTANCE.debug(TAG, "umsConversations: " + UMSConversations.toString());
        Conversation conv = dataManager.conversationManager.getLastConversation(brandId);
        long initialTimeStamp, endTimestamp;
        boolean needsFullSync = dataManager.conversationManager.needsFullSync(brandId);
        if (null == conv) {
            initialTimeStamp = lastSyncTimestamp;
        } else {
            initialTimeStamp = conv.getStartTimestamp();
        }

        // An end timestamp of 0 is passed when there is no stored conversation or a full sync is
        // needed.
        if (null == conv || needsFullSync) {
            endTimestamp = 0L;
        } else {
            endTimestamp = conv.getEndTimestamp();
        }

        // The upper bound of the INCA window is the start time (q) of the first UMS conversation
        // after sorting. With no UMS conversations it is the current time.
        long currentSyncTime = UMSConversations.isEmpty() ? System.currentTimeMillis() : UMSConversations.get(0).startTimestamp;
        // Java binds && before ||. A full sync always fetches the INCA list. Otherwise the list is
        // fetched only when INCA sync was enabled and initialTimeStamp is old enough to be kept by INCA.
        if (useIncaSync && dataManager.conversationManager.getStorageMode(initialTimeStamp) == ConversationRefresher.StorageMode.INCA || needsFullSync) {
            for (ConversationUpdate conversationData : UMSConversations) {
                LPLogger.INSTANCE.debug("ums conversation list: ", conversationData.conversationId + " startTs: " + new Date(conversationData.startTimestamp) + " ,  endTs: " + new Date(conversationData.endTimestamp));
            }
            // Fetch conversation list from INCA
            IncaConversationsListRequest request = new IncaConversationsListRequest(dataManager, brandId, endTimestamp, currentSyncTime, 0L, new e_2<ArrayList<ConversationData>, Exception>() {
                // A failed INCA request still goes on with the UMS list alone, using null for the
                // INCA list.
                private void handleFailure(Exception e, List<ConversationUpdate> UMSConversations) {
                    LPLogger.INSTANCE.warning("IncaGetConversationsListRequest::ICallback", "Error while trying to receive conversation list from INCA. error: ", e);
                    handleConversationList(UMSConversations, null);
                }

                private void handleSuccess(ArrayList<ConversationData> IncaConversations, List<ConversationUpdate> UMSConversations) {
                    List<ConversationUpdate> incaConversations = new ArrayList<>(IncaConversations.size());
                    for (ConversationData conversationData : IncaConversations) {
                        LPLogger.INSTANCE.debug("IncaGetConversationsListRequest::ICallback", conversationData.conversationId + " startTs: " + new Date(conversationData.startTs) + " ,  endTs: " + new Date(conversationData.endTs));
                        ConversationUpdate incaConversation = new ConversationUpdate(conversationData, brandId);
                        incaConversation.source = ConversationRefresher.Source.INCA;
                        incaConversations.add(incaConversation);
                    }
                    LPLogger.INSTANCE.debug("IncaGetConversationsListRequest::ICallback", "incaConversations: " + incaConversations);
                    // The pending count is reset to cover both lists, so completion waits for the
                    // INCA conversations as well as the UMS ones. For example, 3 UMS plus 2 INCA
                    // conversations gives 5.
                    numUpdatedConversations = UMSConversations.size() + incaConversations.size();
                    handleConversationList(UMSConversations, incaConversations);
                }

                @Override
                public void a(Exception e) {
                    ContextProvider.instance.postOnMainThread(() -> handleFailure(e, UMSConversations));
                }

                @Override
                public void onSuccess(ArrayList<ConversationData> IncaConversations) {
                    ContextProvider.instance.postOnMainThread(() -> handleSuccess(IncaConversations, UMSConversations));
                }
            });
            request.execute();
        } else {
            handleConversationList(UMSConversations, null);
        }
        return true;
    }

    /**
     * The dialogs of a conversation change, as dialog records.
     */
    private static ArrayList<Dialog> dialogsOf(ConversationUpdate update) {
        ArrayList<Dialog> dialogs = new ArrayList<>();
        for (DialogData data : update.dialogs) {
            if (data != null) {
                dialogs.add(new Dialog(data, update));
            }
        }
        return dialogs;
    }

    private static HashMap<String, Dialog> dialogsById(ConversationUpdate update) {
        HashMap<String, Dialog> dialogs = new HashMap<>();
        for (Dialog dialog : dialogsOf(update)) {
            dialogs.put(dialog.getDialogId(), dialog);
        }
        return dialogs;
    }

    private static Dialog openDialog(List<Dialog> dialogs) {
        for (Dialog dialog : dialogs) {
            if (dialog.isOpen()) {
                return dialog;
            }
        }
        return null;
    }

    private void updateNotificationState() {
        MessagingManager dataManager = this.dataManager;
        ConnectionController connectionManager = this.dataManager.connectionManager;
        final boolean needsFullSync;
        // The full-sync check, the per-brand flag and the sync-complete flag are read and written
        // under one lock. Other code that locks the same conversationManager therefore sees them
        // change together.
        synchronized (dataManager.conversationManager) {
            needsFullSync = dataManager.conversationManager.needsFullSync(brandId);
            ConnectionController.Connection conversationInfo = connectionManager.getConversationInfo(brandId);
            if (conversationInfo != null) {
                conversationInfo.setSynced(!needsFullSync);
            }
            // Sync counts as complete only when every conversation has been handled and no full
            // sync is pending.
            dataManager.messageManager.setSyncComplete(numUpdatedConversations <= 0 && !needsFullSync);
        }
    }
}

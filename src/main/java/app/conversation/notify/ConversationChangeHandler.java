package app.conversation.notify;

import com.evdedex.infra.errors.ErrorCode;

import com.evdedex.infra.logging.LPLogger;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.infra.preferences.b_2;
import com.evdedex.infra.e_2;
import com.evdedex.infra.f0.d.f_2;
import com.evdedex.infra.f0.d.g_2;
import com.evdedex.infra.f0.d.o;
import com.evdedex.infra.utils.a0;
import com.evdedex.infra.utils.l0;
import com.evdedex.infra.utils.n;
import com.evdedex.messaging.model.a4;
import com.evdedex.messaging.model.b4;
import com.evdedex.messaging.model.c4;
import com.evdedex.messaging.model.r3;
import com.evdedex.messaging.model.x3;
import com.evdedex.messaging.model.y3;

import messaging.conversation.model.ChangeItem;
import messaging.conversation.model.ChangeResult;
import messaging.conversation.model.CobrowseDialogData;
import messaging.conversation.model.ConversationData;
import messaging.conversation.model.DetailedConversationData;
import messaging.conversation.model.DialogData;
import app.sdk.api.model.conversation.DialogItem;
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
import app.sdk.messaging.network.MessageActions;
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
public class ConversationChangeHandler extends f_2<List<y3>, g_2> {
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
    private a4 agentSender;
    private c4 dialogSender;
    private AtomicInteger queryMessageCounter = new AtomicInteger();
    private boolean firstClosedConversation = true;

    public ConversationChangeHandler(MessagingManager dataManager) {
        lastSyncTimestamp = 0L;
        this.dataManager = dataManager;
        initSenders();
    }

    @Override
    public String a() {
        return "cqm.ExConversationChangeNotification";
    }

    @Override
    protected List<y3> h(JSONObject jsonObject) {
        ConversationChangeNotification notification = null;
        try {
            notification = new ConversationChangeNotification(jsonObject);
        } catch (JSONException e) {
            LPLogger.INSTANCE.debug(TAG, "Exception parsing JSON: ", e);
        }

        // A parse failure yields an empty list, never null.
        List<y3> result = new ArrayList<>();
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
                            // hide-closed preference, and is built into y3 with the CLOSE state.
                            case LOCKED: // Convert locked state to closed state
                                conversationState = LocalConversationState.CLOSE;
                            case CLOSE:
                                // Update hiding closed conversations
                                if (TextUtils.equals("DELETE", changeItem.type)) {
                                    LPLogger.INSTANCE.debug(TAG, "Parsing CLOSE event with type DELETE - "
                                            + "Setting PREF_HIDE_CLOSED_CONVERSATIONS shared preferences key to TRUE");
                                    b_2.e().k("hide_closed_conversations", brandId, true);
                                } else if (TextUtils.equals("UPSERT", changeItem.type) && b_2.e().c("hide_closed_conversations", brandId)) {
                                    LPLogger.INSTANCE.debug(TAG, "Parsing CLOSE event with type UPSERT - "
                                            + "Clearing PREF_HIDE_CLOSED_CONVERSATIONS key from shared preferences");
                                    b_2.e().j("hide_closed_conversations", brandId);
                                }
                                numCloseConversations++;
                                break;
                            default:
                                break;
                        }
                        y3 ce = new y3(conversationState, changeItem.result, brandId);
                        result.add(ce);
                        // Each cobrowse dialog is passed on together with the event's assigned
                        // agent id.
                        for (DialogData data : ce.m) {
                            if (data.channelType == DialogItem.Type.COBROWSE) {
                                com.evdedex.messaging.background.m.i.b(brandId, dataManager, data, changeItem.result, ce.b());
                            }
                        }
                    }
                }
            }
            // Events are sorted by y3's natural order before handling. f uses the first element
            // for the INCA time window.
            Collections.sort(result);
        }
        return result;
    }

    private boolean isValidEvent(ChangeResult changeResult) {
        return changeResult != null && changeResult.conversation != null && !TextUtils.isEmpty(changeResult.conversationId);
    }

    protected void initSenders() {
        agentSender = new a4(dataManager);
        dialogSender = new c4(dataManager);
    }

    private void collectDialogs(y3 conversationEvent, ArrayList<b4> agents, HashMap<String, b4> lastDialogs) {
        agents.addAll(dataManager.dialogManager.getDialogs(conversationEvent.c).b());
        for (b4 d : lastDialogs.values()) {
            if (!agents.contains(d)) {
                agents.add(d);
                // Dialogs that appear only in the event are added and forced to OPEN. Without
                // this, updateClosedDialogs would skip any of them whose state was CLOSE.
                d.J(ConversationState.OPEN);
            }
        }
        for (b4 d : agents) {
            updateAssignedAgent(conversationEvent, d);
        }
    }


    private void updateClosedDialogs(ArrayList<b4> agents, HashMap<String, b4> lastDialogs, String agentId, y3 conversationEvent, boolean last, x3 conversation) {
        if (conversation != null) {
            for (b4 d : agents) {
                // Dialogs that are already closed are skipped, so each dialog goes through the
                // close path at most once per event.
                if (d.o() == ConversationState.CLOSE) {
                    continue;
                }
                b4 c = lastDialogs.get(d.g());
                // When the stored dialog is a different instance from the one in the event, the
                // event's values are copied onto it before it is saved as closed.
                if (c != null && c != d) {
                    d.E(c.i());
                    d.z(c.d());
                }
                d.x(agentId);
                final b4 updated = dataManager.dialogManager.updateClosedDialog(conversationEvent, d, last).b();
                LPLogger.INSTANCE.debug(TAG, "Updated closed dialog: " + updated.g());
                logUnreadMessages(d, conversationEvent.w);
                createFetcher().refreshConversation(d.e());
                dialogSender.a(conversationEvent.g, d, agentId, conversationEvent.o, true, null);
            }
            final String AgentId = conversationEvent.b();
            agentSender.w(conversationEvent.h, new String[]{AgentId}, UserProfile.UserRole.AGENT, conversationEvent.c, true, last);
        } else {
            // A null conversation from the close still counts as one handled conversation.
            onConversationHandled();
        }

    }

    private void notifyClosedConversation(x3 conversation) {
        if (conversation != null) {
            // The conversation is re-read from the store, and listeners are told only if the
            // stored state is CLOSE.
            x3 c = dataManager.conversationManager.getConversation(conversation.a(), conversation.c()).b();
            if (c != null
                    && c.i() == LocalConversationState.CLOSE) {
                final LPConversationData data = new LPConversationData(conversation.c());
                data.b(conversation.b());
                dataManager.conversationListener.notifyConversationClosed(data);
            }
        }
    }


    private void handleOpenDialog(y3 data, b4 dialog2) {
        updateAssignedAgent(data, dialog2);
    }

    private void finishDialogClose(b4 dialog, String agentId, y3 conversationEvent, b4 dialog2) {
        // A null result from the dialog close still counts as one handled conversation, so the
        // completion count keeps moving.
        if (dialog2 != null) {
            dialog.x(agentId);
            LPLogger.INSTANCE.debug(TAG, "Updating closed dialog. " + dialog2.g());
            logUnreadMessages(dialog2, conversationEvent.w);
            dialogSender.a(conversationEvent.h, dialog2, agentId, dialog.d(), true, null);
            dialogSender.l(conversationEvent.h, new String[]{agentId}, UserProfile.UserRole.AGENT, conversationEvent.c, true, false);
        } else {
            onConversationHandled();
        }
    }

    private void notifyClosedDialog(b4 dialog) {
        if (dialog != null) {
            x3 c = dataManager.conversationManager.getConversation(dialog.b(), dialog.e()).b();
            if (c != null
                    && c.i() == LocalConversationState.CLOSE) {
                final LPConversationData data = new LPConversationData(dialog.e());
                data.b(dialog.d());
                dataManager.conversationListener.notifyConversationClosed(data);
            }
        }
    }

    private void logCobrowseMessages(DetailedConversationData conversation) {
        if (conversation != null) {
            for (DialogItem dialog : conversation.dialogs) {
                if (DialogItem.Type.COBROWSE.equals(dialog.getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("message", ((CobrowseDialogData) dialog).metaData2);
                    a0.b("LPMessagingDialog" + '\\' + "COBROWSE", bundle);
                }
            }
        }
    }

    private void updateMessagesServerId(final y3 conversationEvent) {
        dataManager.conversationManager.flushConversations().b();
        final com.evdedex.infra.x.f_2<b4> dialog = dataManager.dialogManager.findDialogAsync(conversationEvent);
        // If there is no dialog, nothing is refreshed or sent again.
        if (dialog == null) {
            return;
        }
        final b4 d = dialog.b();
        final String dialogId = d.g();
        final String conversationId = d.e();
        dataManager.messageManager.refreshMessages(dialogId).b();
        dataManager.dialogManager.flushDialogs().b();
        LPLogger.INSTANCE.debug(TAG, "Finished updating messages with server id");
        // Each request still lacking a server id is given the dialog id and conversation id,
        // registered with o.c(), and queued again for PUBLISH. The sequence is narrowed to int for
        // the queue.
        List<SendMessageRequest> messagesWithoutServerId = d.l().b();
        for (SendMessageRequest request : messagesWithoutServerId) {
            LPLogger.INSTANCE.debug(TAG, "Finished updating messages with server id, message: " + LPLogger.INSTANCE.describe(request));
            request.setClientId(dialogId).setAccessToken(conversationId);
            o.c().j(request);
            dataManager.messageManager.messageQueue.enqueue(MessageActions.Type.PUBLISH, (int) request.getSequence(), brandId, dialogId, request.getEventId());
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

    private void syncDialogUnread(final b4 d, ConversationRefresher.Source source) {
        dialogSender.l(d.q(), new String[]{d.a()}, UserProfile.UserRole.AGENT, d.g(), true, true);
        // The dialog is saved before its unread messages are queried.
        dataManager.dialogManager.saveDialog(d);
        logUnreadMessages(d, source);
    }

    private void logUnreadMessages(b4 dialog, ConversationRefresher.Source source) {
        LPLogger.INSTANCE.debug(TAG, "There are some unread messages for conversationId " + dialog.e() + ", dialogId: " +
                dialog.g() + " Current last message sequence in db = " + dialog.j());
        LPLogger.INSTANCE.debug(TAG, "Sending request to query unread messages... " +
                "newer than sequence: " + dialog.j() + " source = " + source);

        Command cmd = null;
        switch (source) {
            case UMS:
                LPLogger.INSTANCE.debug(TAG, "queryMessages UMS: query for dialogId: " +
                        dialog.g() + ", conversationId: " + dialog.e());
                cmd = new UmsQueryCommand(dataManager, brandId, dialog.e(), dialog.g(), dialog.j(), true);
                // For UMS queries, the conversation's sync state is updated right after the
                // command is built.
                dataManager.conversationManager.updateSyncState(brandId, dialog.e());
                break;
            case INCA:
                LPLogger.INSTANCE.debug(TAG, "queryMessages INCA: query for dialogId: " +
                        dialog.g() + ", conversationId: " + dialog.e());
                cmd = new IncaHistoryCommand(dataManager, dialog.b(), dialog.e(), dialog.g(), true);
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
                .g(dialog -> {
                    requestDialogSync(dialog);
                })
                .a();
    }

    private void closeConversation(final y3 conversationEvent, boolean last) {
        final String AgentId = conversationEvent.b();
        final ArrayList<b4> agents = new ArrayList<>();
        final b4 current = dataManager.dialogManager.getCurrentDialog();
        // If the conversation being closed owns the current dialog, the current dialog is cleared
        // before the close runs.
        if (current != null && current.e().equals(conversationEvent.c)) {
            dataManager.dialogManager.clearCurrentDialog();
        }
        final HashMap<String, b4> lastDialogs = r3.F(conversationEvent);
        dataManager.conversationManager.closeConversationAsync(conversationEvent, last)
                .i(() -> collectDialogs(conversationEvent, agents, lastDialogs))
                .g(x -> updateClosedDialogs(agents, lastDialogs, AgentId, conversationEvent, last, x))
                .h(x -> notifyClosedConversation(x))
                .a();
    }

    private void closeDialog(final y3 data, final b4 dialog2, boolean last) {
        // make sure this is not closing dialog
        if (!dialog2.u() && dialog2.c() != DialogItem.Type.COBROWSE) {
            final String AgentId = dialog2.a();
            dataManager.dialogManager.updateClosedDialog(data, dialog2, last)
                    .i(() -> handleOpenDialog(data, dialog2))
                    .g(dialog -> finishDialogClose(dialog2, AgentId, data, dialog))
                    .h(dialog -> notifyClosedDialog(dialog))
                    .a();
        } else {
            LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_000000C1, "Cannot close a closed dialog");
        }
    }

    private void handleConversationChange(y3 conversationEvent) {
        // check if conversation is the current conversation
        b4 currentRef = null;
        boolean isLastClosedConversation;
        switch (conversationEvent.j) {
            case OPEN:
                final b4 currentDialog2 = dataManager.dialogManager.getCurrentDialog();
                final ArrayList<b4> dialogs = r3.E(conversationEvent);

                if (currentDialog2 != null && conversationEvent.c.equals(currentDialog2.e())) { // we have the current conversation
                    for (b4 dialog2 : dialogs) {
                        final ConversationState state = dialog2.o();
                        final b4 currentDialog = dataManager.dialogManager.findDialogById(dialog2.g());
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
                        if (currentDialog != null && currentDialog.o() != state) {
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
                        if (currentRef.c().equals(DialogItem.Type.COBROWSE)) { // close cobrowse dialog immediately
                            currentRef.J(ConversationState.CLOSE);
                        }
                        syncDialogUnread(currentRef, conversationEvent.w);
                        dataManager.dialogManager.setCurrentDialog(currentRef);
                    }
                    LPLogger.INSTANCE.debug(TAG, "Updating current conversation TTR In DB . conversation id = " + conversationEvent.c);
                    logUnreadMessages(currentDialog2, conversationEvent.w);
                    updateAssignedAgent(conversationEvent, currentDialog2);
                    dataManager.conversationManager.updateConversationTtr(conversationEvent);
                    dataManager.dialogManager.updateConversation(conversationEvent);
                    // The smallest time-to-respond derived from the event's tags is stored
                    // together with the conversation's other TTR value.
                    long minLpTagsTTR = agentSender.c(conversationEvent.g, conversationEvent.r, conversationEvent.s, conversationEvent.v);
                    agentSender.y(conversationEvent.u, minLpTagsTTR, conversationEvent.h);

                } else { // handle new conversation
                    LPLogger.INSTANCE.info(TAG, "New conversation! id = " + conversationEvent.c + ", time = "
                            + conversationEvent.q);
                    createConversation(conversationEvent);
                }
                // From here on, currentRef is the dialog that was current before this event, not
                // the dialog chosen above. So the participant updates below attach to the
                // previously current dialog, or to the conversation if there was none.
                currentRef = currentDialog2;
                break;

            case CLOSE:
                currentRef = dataManager.dialogManager.getCurrentDialog();
                LPLogger.INSTANCE.debug(TAG, "Closing conversation : " + conversationEvent.c + ", firstClosedConversation = " + firstClosedConversation + ", mNumCloseConversations = " + numCloseConversations + ", mNumOpenConversations = " + numOpenConversations);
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
            final String dialogId = currentRef.g();
            dialogSender.l(conversationEvent.h, conversationEvent.l.b, UserProfile.UserRole.AGENT, dialogId, true, false);
            dialogSender.l(conversationEvent.h, conversationEvent.l.f, UserProfile.UserRole.AGENT, dialogId, true, false);
            dialogSender.l(conversationEvent.h, conversationEvent.l.c, UserProfile.UserRole.AGENT, dialogId, true, false);
            dialogSender.l(conversationEvent.h, conversationEvent.l.d_4, UserProfile.UserRole.AGENT, dialogId, true, false);
            // This list is sent with the CONTROLLER role. The four lists above are sent as AGENT.
            dialogSender.l(conversationEvent.h, conversationEvent.l.e, UserProfile.UserRole.CONTROLLER, dialogId, true, false);
        } else {
            final String conversationId = conversationEvent.c;
            agentSender.w(conversationEvent.h, conversationEvent.l.b, UserProfile.UserRole.AGENT, conversationId, true, false);
            agentSender.w(conversationEvent.h, conversationEvent.l.f, UserProfile.UserRole.AGENT, conversationId, true, false);
            agentSender.w(conversationEvent.h, conversationEvent.l.c, UserProfile.UserRole.AGENT, conversationId, true, false);
            agentSender.w(conversationEvent.h, conversationEvent.l.d_4, UserProfile.UserRole.AGENT, conversationId, true, false);
            agentSender.w(conversationEvent.h, conversationEvent.l.e, UserProfile.UserRole.CONTROLLER, conversationId, true, false);
        }
    }

    private void requestDialogSync(b4 dialog) {
        if (dialog != null) {
            int lastSequence = dialog.j();
            // A last sequence of -1 means no messages are stored, so the query starts from
            // sequence 0.
            int sequence = lastSequence == -1 ? 0 : lastSequence;
            dataManager.getMessagesController().queryMessages(dataManager, brandId, dialog.e(), dialog.g(), sequence, true);
        }
    }

    private void updateAssignedAgent(final y3 conversationEvent, final b4 current) {
        if (isAgentCleared(conversationEvent, current)
                || isAgentAssigned(conversationEvent, current)
                || isAgentChanged(conversationEvent, current)) {
            // An empty assigned-agent id is sent as a null entry, which marks the agent as cleared
            // on the dialog.
            String assignedAgentId = conversationEvent.b(); // can be empty if AA was cleared
            if (TextUtils.isEmpty(assignedAgentId)) {
                LPLogger.INSTANCE.info(TAG, "Assigned agent for conversation " + conversationEvent.c + " was cleared");
                assignedAgentId = null;
            } else {
                LPLogger.INSTANCE.info(TAG, "new Assigned agent for conversation " + conversationEvent.c);
            }
            dialogSender.l(conversationEvent.h, new String[]{assignedAgentId}, UserProfile.UserRole.AGENT, current.g(), true, true);
        }
    }

    /**
     * A new conversation was added.
     */
    private void createConversation(final y3 conversationEvent) {
        final Long pendingKey = dataManager.conversationManager.getPendingKey();
        // When a pending key exists, a new y3 is built from the key and a few event fields. The
        // other event fields are not carried over.
        if (pendingKey != null) {
            final y3 conversationData = new y3();
            conversationData.k = pendingKey;
            conversationData.c = conversationEvent.c;
            conversationData.h = conversationEvent.h;
            conversationData.u = conversationEvent.u;
            conversationData.j = LocalConversationState.OPEN;
            // The creation time comes from the first dialog. If there are no dialogs, or the first
            // is null, q keeps its default.
            if (conversationEvent.m.length > 0 && conversationEvent.m[0] != null) {
                conversationData.q = conversationEvent.m[0].creationTs;
            }
            LPLogger.INSTANCE.debug(TAG, "new conversation created. " + conversationData.c);
            com.evdedex.infra.x.f_2<x3> promise = dataManager.conversationManager.createConversationAsync(conversationData);
            // Without a creation promise, the message server ids are updated immediately instead
            // of after creation.
            if (promise != null) {
                promise.g(conversation -> onConversationCreated(conversationData, conversation))
                        .a();
            } else {
                updateMessagesServerId(conversationData);
            }
            LPConversationData data = new LPConversationData(conversationData.c);
            data.b(null);
            dataManager.conversationListener.notifyConversationCreated(data);
        } else {
            final x3 conversation = dataManager.conversationManager.createConversation(conversationEvent);
            LPLogger.INSTANCE.debug(TAG, "We have new Current Dialog! " + conversation.c() + ". Sending request to query messages and update assigned agent details");
            if (!TextUtils.isEmpty(conversationEvent.b())) {
                agentSender.w(conversationEvent.h, new String[]{conversationEvent.b()}, UserProfile.UserRole.AGENT, conversation.c(), true, true);
            }
            final ArrayList<b4> dialogs = r3.E(conversationEvent);
            if (!dialogs.isEmpty()) {
                for (final b4 d : dialogs) {
                    syncDialogUnread(d, conversationEvent.w);
                }
                final b4 current = r3.O(dialogs);
                if (current != null) {
                    dataManager.dialogManager.setCurrentDialog(current);
                }
            } else {
                // A conversation without dialogs is logged as an error. The TTR update and the
                // created notification still follow.
                LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_000000C0, "Conversation data has no dialogs! " + " conversationData: " + LPLogger.INSTANCE.describe(conversationEvent));
            }

            // set time to respond
            long minLpTagsTTR = agentSender.c(conversationEvent.g, conversationEvent.r, conversationEvent.s, conversationEvent.v);
            agentSender.y(conversationEvent.u, minLpTagsTTR, conversationEvent.h);
            LPConversationData data = new LPConversationData(conversationEvent.c);
            data.b(null);
            dataManager.conversationListener.notifyConversationCreated(data);
        }
    }

    private void handleConversationList(List<y3> UMSConversations, List<y3> IncaConversations) {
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
                for (final y3 conversationEvent : UMSConversations) {
                    handleConversationChange(conversationEvent);
                }
                if (IncaConversations != null) {
                    for (final y3 conversationEvent : IncaConversations) {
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

    private boolean isAgentCleared(y3 conversationEvent, b4 current) {
        return TextUtils.isEmpty(conversationEvent.b()) && !TextUtils.isEmpty(current.a());
    }

    private boolean isAgentAssigned(y3 conversationEvent, b4 current) {
        return !TextUtils.isEmpty(conversationEvent.b()) && TextUtils.isEmpty(current.a());
    }

    /**
     * This is true only when both ids are non-null and different. An empty id on one side is also
     * caught by the cleared or assigned checks above.
     */
    private boolean isAgentChanged(y3 conversationEvent, b4 current) {
        return current.a() != null &&
                conversationEvent.b() != null &&
                !current.a().equals(conversationEvent.b());
    }

    private void onConversationCreated(y3 conversationEvent, x3 conversation) {
        updateMessagesServerId(conversationEvent);
    }

    @Override
    protected boolean f(List<y3> UMSConversations) {
        // Both exit paths return true. When the brand has no connection info, no conversation is
        // handled.
        if (brandId == null || dataManager.connectionManager.getConversationInfo(brandId) == null) {
            LPLogger.INSTANCE.warning(TAG, "handle: Cannot get connection for brand " + brandId + ". Exit handle");
            return true;
        }
        numUpdatedConversations = UMSConversations.size();
        LPLogger.INSTANCE.debug(TAG, "umsConversations: " + UMSConversations.toString());
        x3 conv = dataManager.conversationManager.getLastConversation(brandId);
        long initialTimeStamp, endTimestamp;
        boolean needsFullSync = dataManager.conversationManager.needsFullSync(brandId);
        if (null == conv) {
            initialTimeStamp = lastSyncTimestamp;
        } else {
            initialTimeStamp = conv.e();
        }

        // An end timestamp of 0 is passed when there is no stored conversation or a full sync is
        // needed.
        if (null == conv || needsFullSync) {
            endTimestamp = 0L;
        } else {
            endTimestamp = conv.h();
        }

        // The upper bound of the INCA window is the start time (q) of the first UMS conversation
        // after sorting. With no UMS conversations it is the current time.
        long currentSyncTime = UMSConversations.isEmpty() ? System.currentTimeMillis() : UMSConversations.get(0).q;
        // Java binds && before ||. A full sync always fetches the INCA list. Otherwise the list is
        // fetched only when INCA sync was enabled and n.h rejects initialTimeStamp.
        if (useIncaSync && !n.h(initialTimeStamp) || needsFullSync) {
            for (y3 conversationData : UMSConversations) {
                LPLogger.INSTANCE.debug("ums conversation list: ", conversationData.c + " startTs: " + new Date(conversationData.q) + " ,  endTs: " + new Date(conversationData.p));
            }
            // Fetch conversation list from INCA
            IncaConversationsListRequest request = new IncaConversationsListRequest(dataManager, brandId, endTimestamp, currentSyncTime, 0L, new e_2<ArrayList<ConversationData>, Exception>() {
                // A failed INCA request still goes on with the UMS list alone, using null for the
                // INCA list.
                private void handleFailure(Exception e, List<y3> UMSConversations) {
                    LPLogger.INSTANCE.warning("IncaGetConversationsListRequest::ICallback", "Error while trying to receive conversation list from INCA. error: ", e);
                    handleConversationList(UMSConversations, null);
                }

                private void handleSuccess(ArrayList<ConversationData> IncaConversations, List<y3> UMSConversations) {
                    List<y3> incaConversations = new ArrayList<>(IncaConversations.size());
                    for (ConversationData conversationData : IncaConversations) {
                        LPLogger.INSTANCE.debug("IncaGetConversationsListRequest::ICallback", conversationData.conversationId + " startTs: " + new Date(conversationData.startTs) + " ,  endTs: " + new Date(conversationData.endTs));
                        incaConversations.add(new y3(conversationData, brandId));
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
                    l0.a(() -> handleFailure(e, UMSConversations));
                }

                @Override
                public void onSuccess(ArrayList<ConversationData> IncaConversations) {
                    l0.a(() -> handleSuccess(IncaConversations, UMSConversations));
                }
            });
            request.execute();
        } else {
            handleConversationList(UMSConversations, null);
        }
        return true;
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

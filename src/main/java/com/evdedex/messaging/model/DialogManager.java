/*
 * Keeps one shared Dialog instance per dialog id in dialogsById and mirrors it into the dialogs
 * table, so callers reading from memory and callers reading from the table get the same object.
 * Reads check the map first and fall back to a table query that caches what it finds. Writes
 * update the map at once; the row is then written either inline inside a DataBaseCommand or
 * through DataBaseExecutor. updateConversation applies a server conversation record to these
 * dialogs and points currentDialog at the open one. updatePciState turns a batch of a dialog's
 * events into messages and status changes through the message manager, then advances the dialog's
 * last server sequence.
 */
package com.evdedex.messaging.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.evdedex.infra.Callback2;
import com.evdedex.infra.database.BaseStore;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.database.DataBaseExecutor;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.messaging.background.CoBrowseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import chat.conversation.ConversationState;
import chat.conversation.DialogType;
import d.e.messaging.MessagingManager;
import messaging.conversation.event.ConversationEvent;
import messaging.conversation.model.ChannelType;
import messaging.conversation.model.DialogData;
import messaging.conversation.model.EventPayload;
import messaging.conversation.model.Participants;

/**
 * The dialogs of the conversations, in memory (by dialog id, plus the current dialog) and in the
 * "dialogs" table. It also turns the server's messaging events of a dialog into stored messages.
 */
public class DialogManager extends BaseStore {

    private static final String TAG = "DialogManager";

    /**
     * Static, so every DialogManager instance shares it; volatile, so a value set on one thread is
     * seen by readers on other threads without a lock.
     */
    private static volatile boolean closeDialogSupported;

    private final MessagingManager sdk;
    /**
     * Guarded by this object's monitor: every read and write of the map below happens in
     * synchronized code. Entries are added by reads, saves and setCurrentDialog, and removed only
     * by deleteAllDialogs, removeHistoryDialogs and clear.
     */
    private final Map<String, Dialog> dialogsById = new HashMap<>();
    /**
     * Volatile so getters on other threads see the latest value without the lock. setCurrentDialog
     * holds the lock only to keep the map insert consistent, while clearCurrentDialog, resetState,
     * clear and updateConversation may also assign it.
     */
    private volatile Dialog currentDialog;

    public DialogManager(MessagingManager sdk) {
        super("dialogs");
        this.sdk = sdk;
    }

    /**
     * Whether a single dialog can be closed (otherwise the whole conversation is resolved).
     */
    public static boolean isCloseDialogSupported() {
        return closeDialogSupported;
    }

    public static void setCloseDialogSupported(boolean supported) {
        closeDialogSupported = supported;
    }

    // region current dialog

    public Dialog getCurrentDialog() {
        return currentDialog;
    }

    /**
     * Also caches the dialog by id, so a later getDialogById returns this same instance; a dialog
     * whose id is null becomes current but is not cached.
     */
    public synchronized void setCurrentDialog(Dialog dialog) {
        currentDialog = dialog;
        if (dialog != null && dialog.getDialogId() != null) {
            dialogsById.put(dialog.getDialogId(), dialog);
        }
    }

    public void clearCurrentDialog() {
        currentDialog = null;
    }

    /**
     * The current dialog when it is open, else null.
     */
    public Dialog getActiveDialog() {
        // Read once into a local, so the null check and isOpen act on the same dialog even if
        // another thread changes currentDialog in between.
        Dialog dialog = currentDialog;
        return (dialog != null && dialog.isOpen()) ? dialog : null;
    }

    // endregion

    // region reads

    /**
     * From memory, else from the table (and then cached).
     */
    public Dialog getDialogById(String dialogId) {
        if (dialogId == null) {
            return null;
        }
        // The lock is released before the table read, so a slow query does not block other users
        // of the map; queryDialogById checks the map again under the lock in case another thread
        // cached the dialog meanwhile.
        synchronized (this) {
            Dialog dialog = dialogsById.get(dialogId);
            if (dialog != null) {
                return dialog;
            }
        }
        // Runs the query on the calling thread; the result is null when no row has this id.
        return queryDialogById(dialogId).executeSynchronously();
    }

    public DataBaseCommand<Dialog> queryDialogById(String dialogId) {
        return new DataBaseCommand<>(() -> {
            synchronized (this) {
                Dialog cached = dialogsById.get(dialogId);
                if (cached != null) {
                    return cached;
                }
            }
            // Passing null columns selects every column; only the first matching row is used.
            try (Cursor cursor = db().query(null, "dialog_id=?", new String[]{dialogId}, null, null, null)) {
                if (cursor.moveToFirst()) {
                    Dialog dialog = new Dialog(cursor);
                    synchronized (this) {
                        // The dialog read from the table is cached, so later lookups for this id
                        // skip the table.
                        dialogsById.put(dialogId, dialog);
                    }
                    return dialog;
                }
            }
            return null;
        });
    }

    public DataBaseCommand<Dialog> findDialogAsync(String dialogId) {
        // Identical to queryDialogById(dialogId).
        return queryDialogById(dialogId);
    }

    /**
     * The conversation's dialog (its open one, else its first); a conversation with no stored
     * dialog gets its dialogs from the record (the main dialog when the record lists none).
     */
    public DataBaseCommand<Dialog> findDialogAsync(ConversationUpdate update) {
        return new DataBaseCommand<>(() -> {
            // Stored dialogs come back ordered by start_timestamp, so the fallback at the end
            // picks the earliest one.
            ArrayList<Dialog> dialogs = getDialogsByConversationId(update.conversationId).executeSynchronously();
            if (dialogs.isEmpty()) {
                // Only when nothing is stored: updateConversation builds and saves the record's
                // dialogs and returns them. saveDialog queues their rows through DataBaseExecutor,
                // so the returned list is used here instead of reading the table again.
                dialogs = updateConversation(update);
            }
            // Example: [A closed, B open] returns B; [A closed, C closed] returns A; an empty list
            // returns null.
            for (Dialog dialog : dialogs) {
                if (dialog.isOpen()) {
                    return dialog;
                }
            }
            return dialogs.isEmpty() ? null : dialogs.get(0);
        });
    }

    public DataBaseCommand<ArrayList<Dialog>> getDialogsByConversationId(String conversationId) {
        return new DataBaseCommand<>(() -> {
            ArrayList<Dialog> dialogs = new ArrayList<>();
            try (Cursor cursor = db().query(null, "conversation_id=?", new String[]{conversationId}, null, null, "start_timestamp")) {
                while (cursor.moveToNext()) {
                    // cached() swaps each row for the in-memory instance when one exists, so state
                    // already set on the shared instance wins over the row's values.
                    dialogs.add(cached(new Dialog(cursor)));
                }
            }
            return dialogs;
        });
    }

    /**
     * The in-memory instance of a dialog read from the table, so state changes are shared.
     */
    private synchronized Dialog cached(Dialog fromDb) {
        // Keyed by the row's dialog id; the first instance seen for an id stays the shared one.
        Dialog inMemory = dialogsById.get(fromDb.getDialogId());
        if (inMemory != null) {
            return inMemory;
        }
        dialogsById.put(fromDb.getDialogId(), fromDb);
        return fromDb;
    }

    // endregion

    /**
     * Waits (when executed synchronously) until every database write queued before it is done.
     */
    public DataBaseCommand<Void> flushDialogs() {
        return new DataBaseCommand<>(() -> null);
    }

    /**
     * The brand's latest open dialog in the table (to sync its messages), or null.
     */
    public DataBaseCommand<Dialog> fetchDialogUpdate(String brandId) {
        return new DataBaseCommand<>(() -> {
            // state is stored as the ConversationState ordinal (see toContentValues), so the
            // filter passes OPEN's ordinal as a string; ordering by start_timestamp DESC puts the
            // newest open dialog first.
            try (Cursor cursor = db().query(null, "target_id=? AND state=?", new String[]{brandId,
                    String.valueOf(ConversationState.OPEN.ordinal())}, null, null, "start_timestamp DESC")) {
                return cursor.moveToFirst() ? cached(new Dialog(cursor)) : null;
            }
        });
    }

    // region writes

    /**
     * Keeps the dialog in memory and writes it (insert or replace by dialog id) on the database thread.
     */
    public void saveDialog(Dialog dialog) {
        synchronized (this) {
            // The map is updated before the write is queued, so a getDialogById right after this
            // call sees the dialog even before the queued write runs.
            dialogsById.put(dialog.getDialogId(), dialog);
        }
        DataBaseExecutor.execute(() -> writeDialog(dialog));
    }

    private void writeDialog(Dialog dialog) {
        // Called from the executor through saveDialog, and directly inside the bodies of
        // updateClosedDialog and updatePciState, which already run where their command or task
        // runs.
        db().replace(toContentValues(dialog));
    }

    /**
     * Applies a conversation change: each of its dialogs is created or updated, and the open one
     * becomes the current dialog. Returns the dialogs.
     */
    public ArrayList<Dialog> updateConversation(ConversationUpdate update) {
        if (update.brandId == null) {
            // A record built from a request knows only its target; here the target is the brand.
            update.brandId = update.targetId;
        }
        ArrayList<Dialog> dialogs = new ArrayList<>();
        // One pass per dialog of the record; the map is read under the lock, but the dialog is
        // then changed outside it.
        for (DialogData data : DialogData.getDialogs(update)) {
            Dialog dialog;
            synchronized (this) {
                dialog = dialogsById.get(data.dialogId);
            }
            if (dialog == null) {
                // A dialog not in memory is built from the record alone; the table is not
                // consulted, and saveDialog below writes the new row.
                dialog = new Dialog(data, update);
            } else {
                // A known dialog always takes the record's state, close reason and end time, while
                // its TTR type and assigned agent change only when the record has a value
                // (non-null type, non-empty agent id), so a record without them keeps the earlier
                // ones.
                dialog.setState(data.state);
                dialog.setCloseReason(data.closedBy);
                dialog.setEndTimestamp(data.endTs);
                if (update.ttrType != null) {
                    dialog.setTtrType(update.ttrType);
                }
                String agentId = update.getAssignedAgentId();
                if (!agentId.isEmpty()) {
                    dialog.setAssignedAgentId(agentId);
                }
            }
            // Every dialog of the record is saved and has its call metadata stored, whether it is
            // open or closed.
            saveDialog(dialog);
            CoBrowseManager.instance.putCallMetadata(data.dialogId, data.metaData);
            dialogs.add(dialog);
            // If several dialogs of the record are open, the last one processed ends up current. A
            // closed dialog that is already current is reassigned to the updated instance
            // directly, without a second cache put, since saveDialog has already cached it.
            if (dialog.isOpen()) {
                setCurrentDialog(dialog);
            } else if (currentDialog != null && data.dialogId.equals(currentDialog.getDialogId())) {
                currentDialog = dialog;
            }
        }
        return dialogs;
    }

    /**
     * Marks the dialog closed with the update's close reason and end time, and stores it.
     */
    public DataBaseCommand<Dialog> updateClosedDialog(ConversationUpdate update, Dialog dialog, boolean last) {
        return new DataBaseCommand<>(() -> {
            // Nothing changes until the command runs; state and end time are always overwritten,
            // the close reason only when the update carries one.
            dialog.setState(ConversationState.CLOSE);
            if (update.closeReason != null) {
                dialog.setCloseReason(update.closeReason);
            }
            // A non-positive end timestamp is replaced by the device clock: with endTimestamp 0
            // the dialog gets System.currentTimeMillis().
            dialog.setEndTimestamp(update.endTimestamp > 0 ? update.endTimestamp : System.currentTimeMillis());
            synchronized (this) {
                dialogsById.put(dialog.getDialogId(), dialog);
            }
            // Written inline rather than through saveDialog, so the row write happens inside the
            // command before it returns the dialog.
            writeDialog(dialog);
            LPLogger.INSTANCE.debug(TAG, "dialog " + dialog.getDialogId() + " closed" + (last ? " (last)" : ""));
            return dialog;
        });
    }

    /**
     * The placeholder dialog the welcome message is shown in before any conversation exists.
     */
    public void createWelcomeDialog(String brandId, String conversationId, String dialogId, int sequence, long timestamp) {
        // The brand id fills both constructor arguments.
        Dialog dialog = new Dialog(brandId, brandId);
        dialog.setConversationId(conversationId);
        dialog.setDialogId(dialogId);
        dialog.setDialogType(DialogType.MAIN);
        dialog.setChannelType(ChannelType.MESSAGING);
        // Stored as CLOSE, so neither fetchDialogUpdate (OPEN only) nor closePendingDialogs
        // (PENDING or QUEUED only) ever selects it.
        dialog.setState(ConversationState.CLOSE);
        dialog.setStartTimestamp(timestamp);
        dialog.updateLastServerSequence(sequence);
        saveDialog(dialog);
    }

    /**
     * A message of the dialog was accepted by the server with this sequence.
     */
    public void updateSequence(String dialogId, int sequence) {
        // Goes through the cache, then the table, on the calling thread; an unknown dialog id is
        // ignored.
        Dialog dialog = getDialogById(dialogId);
        if (dialog != null) {
            dialog.updateLastServerSequence(sequence);
            saveDialog(dialog);
        }
    }

    /**
     * The server's messaging events of one dialog: messages are stored (a consumer's own message
     * updates its pending row), delivery statuses move messages forward; then the callback gets
     * the dialog (an error when the dialog is unknown).
     */
    public void updatePciState(String dialogId, List<ConversationEvent> events, boolean isUrgent, boolean isPending,
                               Callback2<Dialog, Exception> callback) {
        // All the work, including the callback, runs inside one DataBaseExecutor task, so the
        // callback does not necessarily run on the caller's thread.
        DataBaseExecutor.execute(() -> {
            Dialog dialog = queryDialogById(dialogId).executeSynchronously();
            // With an unknown dialog, the consumer id is looked up with a null brand id; the
            // events' messages are still stored even though the callback later gets an error.
            String consumerId = sdk.contactManager.getConsumerId(dialog != null ? dialog.getBrandId() : null);
            ArrayList<MessagingChatMessage> messages = new ArrayList<>();
            ArrayList<ConversationEvent> statuses = new ArrayList<>();
            // -1 means no event with a payload has been seen; events without a payload are skipped
            // and do not count. Example: sequences 3, 7, 5 give 7, and status events count too, so
            // a batch with only statuses still advances the dialog.
            int lastSequence = -1;
            for (ConversationEvent event : events) {
                if (event.event == null) {
                    continue;
                }
                lastSequence = Math.max(lastSequence, event.sequence);
                // Only content, rich content and accept-status events are acted on; any other type
                // only moves lastSequence.
                switch (event.event.type) {
                    case ContentEvent:
                    case RichContentEvent:
                        messages.add(toMessage(event, consumerId));
                        break;
                    case AcceptStatusEvent:
                        statuses.add(event);
                        break;
                    default:
                        break;
                }
            }
            if (!messages.isEmpty()) {
                // Messages are saved before the statuses are applied, so a status in the same
                // batch can find a message that arrived with it.
                sdk.messageManager.addMessages(messages).executeSynchronously();
            }
            for (ConversationEvent event : statuses) {
                // Null or unknown statuses map to null and are ignored.
                MessagingChatMessage.MessageState state = acceptState(event.event.status);
                if (state != null) {
                    // Uses each event's own dialog id, not the dialogId parameter.
                    sdk.messageManager.updateMessagesStateBySequence(event.dialogId, event.event.sequenceList, state);
                }
            }
            if (dialog != null) {
                // The sequence is written inline with writeDialog; no map put is needed because
                // the instance came from the cache or was placed into it by queryDialogById.
                if (lastSequence >= 0) {
                    dialog.updateLastServerSequence(lastSequence);
                    writeDialog(dialog);
                }
                if (callback != null) {
                    callback.onSuccess(dialog);
                }
            } else if (callback != null) {
                callback.onError(new Exception("Dialog " + dialogId + " not found"));
            }
        });
    }

    private static MessagingChatMessage toMessage(ConversationEvent event, String consumerId) {
        // The originator counts as the consumer when the event marks its role as CONSUMER or its
        // originator id equals the consumer id of the dialog's brand. Example: a role-less event
        // whose originatorId equals consumerId becomes type CONSUMER with state SENT.
        boolean fromConsumer = (event.originatorMetadata != null && event.originatorMetadata.role == Participants.Role.CONSUMER)
                || (consumerId != null && consumerId.equals(event.originatorId));
        // Rich content events, and content events whose content type is text/structured-content in
        // any letter case, become structured agent messages; consumer messages are typed CONSUMER
        // whatever their content.
        boolean structured = event.event.type == EventPayload.Type.RichContentEvent
                || "text/structured-content".equalsIgnoreCase(event.event.contentType);
        MessagingChatMessage.MessageType type = fromConsumer ? MessagingChatMessage.MessageType.CONSUMER
                : structured ? MessagingChatMessage.MessageType.AGENT_STRUCTURED_CONTENT
                : MessagingChatMessage.MessageType.AGENT;
        MessagingChatMessage.MessageState state = fromConsumer ? MessagingChatMessage.MessageState.SENT
                : MessagingChatMessage.MessageState.RECEIVED;
        // Events without an id get one built from dialog id and sequence (dialog d1, sequence 12
        // gives d1_12), so a repeat of the same event updates the same row in saveMessage instead
        // of adding a second one.
        String eventId = event.eventId != null ? event.eventId : event.dialogId + "_" + event.sequence;
        MessagingChatMessage message = new MessagingChatMessage(event.originatorId, event.event.message, event.serverTimestamp,
                event.dialogId, eventId, type, state, EncryptionVersion.NONE);
        message.setServerSequence(event.sequence);
        message.setContentType(event.event.contentType);
        if (event.metadata != null) {
            // Metadata is stored as its toString() text.
            message.setMetadata(event.metadata.toString());
        }
        return message;
    }

    private static MessagingChatMessage.MessageState acceptState(String status) {
        if (status == null) {
            return null;
        }
        // ACCEPT and RECEIVED map to RECEIVED, READ and ACTION map to READ.
        switch (status) {
            case "ACCEPT":
            case "RECEIVED":
                return MessagingChatMessage.MessageState.RECEIVED;
            case "READ":
            case "ACTION":
                return MessagingChatMessage.MessageState.READ;
            default:
                return null;
        }
    }

    private static ContentValues toContentValues(Dialog dialog) {
        ContentValues values = new ContentValues();
        values.put("dialog_id", dialog.getDialogId());
        values.put("conversation_id", dialog.getConversationId());
        values.put("brand_id", dialog.getBrandId());
        values.put("target_id", dialog.getTargetId());
        // Null values are written with defaults: MAIN, MESSAGING and CLOSE for dialog type,
        // channel type and state, and -1 for TTR type, CSAT status and close reason. State, TTR
        // type and close reason are stored as ordinals, so reordering those enum constants would
        // change the meaning of stored rows and of the state filters in the queries above and
        // below.
        values.put("dialog_type", dialog.getDialogType() != null ? dialog.getDialogType().name() : DialogType.MAIN.name());
        values.put("channel_type", dialog.getChannelType() != null ? dialog.getChannelType().name() : ChannelType.MESSAGING.name());
        values.put("state", (dialog.getState() != null ? dialog.getState() : ConversationState.CLOSE).ordinal());
        values.put("request_id", dialog.getRequestId());
        values.put("last_server_sequence", dialog.getLastServerSequence());
        values.put("assigned_agent_id", dialog.getAssignedAgentId());
        values.put("ttr_type", dialog.getTtrType() != null ? dialog.getTtrType().ordinal() : -1);
        values.put("csat_status", dialog.getCsatStatus() != null ? dialog.getCsatStatus().getValue() : -1);
        values.put("end_timestamp", dialog.getEndTimestamp());
        values.put("close_reason", dialog.getCloseReason() != null ? dialog.getCloseReason().ordinal() : -1);
        values.put("unread_msg_count", dialog.getUnreadMsgCount());
        values.put("start_timestamp", dialog.getStartTimestamp());
        values.put("concurrent_requests_counter", dialog.getConcurrentRequestsCounter());
        return values;
    }

    // endregion

    /**
     * Dialogs the server never opened (PENDING / QUEUED, e.g. from a session that ended) are closed.
     */
    public void closePendingDialogs(String brandId) {
        // Matching dialogs are closed in memory under the lock first, then the matching table
        // update is queued separately, so rows of dialogs that are not cached are closed too.
        synchronized (this) {
            for (Dialog dialog : dialogsById.values()) {
                if (brandId.equals(dialog.getTargetId())
                        && (dialog.getState() == ConversationState.PENDING || dialog.getState() == ConversationState.QUEUED)) {
                    dialog.setState(ConversationState.CLOSE);
                }
            }
        }
        DataBaseExecutor.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("state", ConversationState.CLOSE.ordinal());
            // Same test as the in-memory loop: the brand's target id and the PENDING or QUEUED
            // ordinal.
            db().update(values, "target_id=? AND state IN (?, ?)", new String[]{brandId,
                    String.valueOf(ConversationState.PENDING.ordinal()), String.valueOf(ConversationState.QUEUED.ordinal())});
        });
    }

    // region clearing

    public DataBaseCommand<Integer> deleteAllDialogs(String brandId) {
        return new DataBaseCommand<>(() -> {
            synchronized (this) {
                // Cache entries are removed inside the command, before the rows; currentDialog is
                // not touched.
                dialogsById.values().removeIf(d -> brandId.equals(d.getTargetId()));
            }
            // Returns the number of rows deleted.
            return db().delete("target_id=?", new String[]{brandId});
        });
    }

    /**
     * Deletes the brand's closed dialogs (clear history).
     */
    public DataBaseCommand<Integer> removeHistoryDialogs(String brandId) {
        return new DataBaseCommand<>(() -> {
            synchronized (this) {
                // Mirrors the table delete below: same brand test and CLOSE state.
                dialogsById.values().removeIf(d -> brandId.equals(d.getTargetId()) && d.getState() == ConversationState.CLOSE);
            }
            return db().delete("target_id=? AND state=?", new String[]{brandId, String.valueOf(ConversationState.CLOSE.ordinal())});
        });
    }

    /**
     * Empties the cache and the current dialog but leaves the table; resetState clears only the
     * current dialog.
     */
    public synchronized void clear() {
        dialogsById.clear();
        currentDialog = null;
    }

    /**
     * Session end: the current dialog is forgotten (it is read again on the next connection).
     */
    public void resetState() {
        currentDialog = null;
    }

    // endregion
}

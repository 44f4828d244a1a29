/*
 * Stores chat messages in the messages table, finding rows by event id, and after most writes runs
 * the in-process listeners and sends a broadcast. Most operations return a DataBaseCommand whose
 * body runs the SQL when it is executed; the others queue their work on DataBaseExecutor. A
 * message belongs to a brand when its dialog row in the dialogs table has that target id, and
 * messages whose dialog id has no row there are included in every brand's queries, failures and
 * deletes, though not in unread counts. Text is encrypted with the message's encryption version on
 * write and decrypted with the stored version on read.
 */
package com.evdedex.messaging.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;

import com.evdedex.infra.database.BaseStore;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.database.DataBaseExecutor;
import com.evdedex.infra.encryption.Encryptor;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.utils.BroadcastSender;
import com.evdedex.infra.utils.EncryptionVersion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import d.e.messaging.MessagingManager;

/**
 * The messages of every dialog, kept in the "messages" table (one row per event id). Every write
 * tells the listeners (the conversation screen) and sends BROADCAST_MESSAGES_CHANGED.
 * The welcome message is stored with server sequence -4 and an outbound campaign message with -5,
 * both in the welcome dialog.
 */
public class MessageManager extends BaseStore {

    private static final String TAG = "MessageManager";
    public static final String BROADCAST_MESSAGES_CHANGED = "BROADCAST_MESSAGES_CHANGED";
    private static final int WELCOME_SEQUENCE = -4;
    private static final int OUTBOUND_SEQUENCE = -5;

    public final FormsManager formsManager = new FormsManager();

    /**
     * The publish requests (by request id) still waiting for the server's answer.
     */
    public static class StatusTracker {
        /**
         * A concurrent set, so request ids can be added and removed from different threads without
         * locking; adding an id twice still needs only one removal.
         */
        private final java.util.Set<Integer> pending = java.util.concurrent.ConcurrentHashMap.newKeySet();

        public void addPending(int requestId) {
            pending.add(requestId);
        }

        public void removePending(int requestId) {
            pending.remove(requestId);
        }

        public boolean isPending(int requestId) {
            return pending.contains(requestId);
        }

        public boolean hasPending() {
            return !pending.isEmpty();
        }
    }

    public final StatusTracker statusTracker = new StatusTracker();
    /**
     * Volatile so a value set on one thread is seen by readers on other threads.
     */
    private volatile boolean syncComplete;

    private final MessagingManager sdk;
    /**
     * Copy-on-write, so notifyChanged can iterate while listeners are added or removed; listeners
     * run on whichever thread calls notifyChanged.
     */
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    /**
     * Dialogs whose messages this session has already acknowledged (sent READ for).
     */
    private final List<String> acknowledgedDialogs = new CopyOnWriteArrayList<>();
    /**
     * Largest timestamp passed through saveMessage since creation or clear(); rows written by the
     * other update methods do not move it.
     */
    private volatile long lastMessageTimestamp;

    public MessageManager(MessagingManager sdk) {
        super("messages");
        this.sdk = sdk;
    }

    // region listeners

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners run first, synchronously, then one broadcast with an empty bundle; a listener that
     * throws stops the remaining listeners and the broadcast.
     */
    private void notifyChanged() {
        for (Runnable listener : listeners) {
            listener.run();
        }
        BroadcastSender.sendBroadcast(BROADCAST_MESSAGES_CHANGED, new Bundle());
    }

    /**
     * Tells the listeners to read the messages again (e.g. after the welcome message was added).
     */
    public void refresh() {
        // Runs notifyChanged through DataBaseExecutor instead of on the caller's thread.
        DataBaseExecutor.execute(this::notifyChanged);
    }

    public void onUserProfileAdded(MessagingUserProfile profile) {
        LPLogger.INSTANCE.debug(TAG, "user profile added: " + profile.getOriginatorId());
        refresh();
    }

    // endregion

    // region writes

    /**
     * Inserts the message, or updates the stored row with the same event id.
     */
    public DataBaseCommand<Long> addMessage(MessagingChatMessage message, boolean notify) {
        return new DataBaseCommand<>(() -> {
            // saveMessage either updates by event id or inserts; in both cases the result is a row
            // id, or -1 if it cannot be found again.
            long rowId = saveMessage(message);
            if (notify) {
                notifyChanged();
            }
            return rowId;
        });
    }

    /**
     * Saves the messages of a dialog (e.g. from the history or from a notification) in one go.
     */
    public DataBaseCommand<Integer> addMessages(Collection<? extends MessagingChatMessage> messages) {
        return new DataBaseCommand<>(() -> {
            // count includes every message handled, updated or inserted, so notifyChanged runs
            // once for a non-empty batch and not at all for an empty one.
            int count = 0;
            for (MessagingChatMessage message : messages) {
                saveMessage(message);
                count++;
            }
            if (count > 0) {
                notifyChanged();
            }
            return count;
        });
    }

    private long saveMessage(MessagingChatMessage message) {
        ContentValues values = toContentValues(message);
        long rowId;
        // A null event id skips the update and always inserts a new row.
        int updated = message.getEventId() == null ? 0
                : db().update(values, "eventId=?", new String[]{message.getEventId()});
        if (updated > 0) {
            // update returns only a count, so the row id is read back with a second query by event
            // id.
            rowId = queryRowId(message.getEventId());
        } else {
            rowId = db().insert(values);
        }
        // The row id is written back into the message object, so callers holding it can refer to
        // the row.
        message.setLocalId(rowId);
        // Example: saves with timestamps 100, 90 and 120 leave 120.
        if (message.getTimestamp() > lastMessageTimestamp) {
            lastMessageTimestamp = message.getTimestamp();
        }
        return rowId;
    }

    private long queryRowId(String eventId) {
        try (Cursor cursor = db().query(new String[]{"_id"}, "eventId=?", new String[]{eventId}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    private static ContentValues toContentValues(MessagingChatMessage message) {
        EncryptionVersion version = message.getEncryptionVersion() == null ? EncryptionVersion.NONE : message.getEncryptionVersion();
        ContentValues values = new ContentValues();
        values.put("eventId", message.getEventId());
        values.put("dialogId", message.getDialogId());
        values.put("serverSequence", message.getServerSequence());
        // Text is encrypted with the message's version (NONE when it has none), and that version's
        // ordinal goes into encryptVer so fromCursor can decrypt with the same one.
        values.put("text", Encryptor.encrypt(version, message.getText()));
        values.put("contentType", message.getContentType());
        // Type and status are stored as ordinals, -1 for null; reordering MessageType or
        // MessageState would change the meaning of stored rows and of the ordinal comparisons in
        // the status queries.
        values.put("type", message.getMessageType() == null ? -1 : message.getMessageType().ordinal());
        values.put("status", message.getMessageState() == null ? -1 : message.getMessageState().ordinal());
        values.put("timeStamp", message.getTimestamp());
        values.put("originatorId", message.getOriginatorId());
        values.put("metadata", message.getMetadata());
        values.put("encryptVer", version.ordinal());
        return values;
    }

    private static Message fromCursor(Cursor cursor) {
        // Decrypts with the version stored on the row, not with any current default.
        EncryptionVersion version = EncryptionVersion.fromInt(cursor.getInt(cursor.getColumnIndexOrThrow("encryptVer")));
        int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
        int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
        // A stored -1 gives back a null type or state; any other value indexes the enum's current
        // constants.
        Message message = new Message(
                cursor.getString(cursor.getColumnIndexOrThrow("originatorId")),
                Encryptor.decrypt(version, cursor.getString(cursor.getColumnIndexOrThrow("text"))),
                cursor.getLong(cursor.getColumnIndexOrThrow("timeStamp")),
                cursor.getString(cursor.getColumnIndexOrThrow("dialogId")),
                cursor.getString(cursor.getColumnIndexOrThrow("eventId")),
                type >= 0 ? MessagingChatMessage.MessageType.values()[type] : null,
                status >= 0 ? MessagingChatMessage.MessageState.values()[status] : null,
                version);
        message.setServerSequence(cursor.getInt(cursor.getColumnIndexOrThrow("serverSequence")));
        message.setContentType(cursor.getString(cursor.getColumnIndexOrThrow("contentType")));
        message.setMetadata(cursor.getString(cursor.getColumnIndexOrThrow("metadata")));
        message.setLocalId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
        return message;
    }

    private ArrayList<Message> readAll(Cursor cursor) {
        ArrayList<Message> messages = new ArrayList<>();
        // The finally block closes the cursor even when reading a row throws.
        try {
            while (cursor.moveToNext()) {
                messages.add(fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return messages;
    }

    /**
     * Sets the state of the messages with these event ids (e.g. PENDING on resend, ERROR on failure).
     */
    public void updateMessagesState(List<String> eventIds, MessagingChatMessage.MessageState state) {
        DataBaseExecutor.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("status", state.ordinal());
            int count = 0;
            // One update per event id, adding up the rows changed; an event id with no row is
            // skipped, and listeners run only if something changed.
            for (String eventId : eventIds) {
                count += db().update(values, "eventId=?", new String[]{eventId});
            }
            if (count > 0) {
                notifyChanged();
            }
        });
    }

    /**
     * The brand's messages still waiting to be sent (from a session that ended) become ERROR, so
     * the consumer can resend them.
     */
    public void markPendingMessagesAsFailed(String brandId) {
        DataBaseExecutor.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("status", MessagingChatMessage.MessageState.ERROR.ordinal());
            // Only PENDING and QUEUED rows change; the dialog test matches queryMessages, so
            // pending messages of dialogs with no row also become ERROR for whichever brand is
            // passed.
            int count = db().update(values, "status IN (?, ?) AND (dialogId IN (SELECT dialog_id FROM dialogs WHERE target_id = ?) "
                            + "OR dialogId NOT IN (SELECT dialog_id FROM dialogs))",
                    new String[]{String.valueOf(MessagingChatMessage.MessageState.PENDING.ordinal()),
                            String.valueOf(MessagingChatMessage.MessageState.QUEUED.ordinal()), brandId});
            if (count > 0) {
                notifyChanged();
            }
        });
    }

    /**
     * The server's acceptance of the consumer's message: its sequence, and state SENT.
     */
    public void updateEventSequence(String eventId, int sequence) {
        DataBaseExecutor.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("serverSequence", sequence);
            values.put("status", MessagingChatMessage.MessageState.SENT.ordinal());
            // First sets both sequence and SENT on a message that is still PENDING or QUEUED; if
            // none matched (for example the row is already RECEIVED), only the sequence is set, so
            // the state is not moved back.
            if (db().update(values, "eventId=? AND status IN (?, ?)", new String[]{eventId,
                    String.valueOf(MessagingChatMessage.MessageState.PENDING.ordinal()),
                    String.valueOf(MessagingChatMessage.MessageState.QUEUED.ordinal())}) == 0) {
                values.remove("status");
                db().update(values, "eventId=?", new String[]{eventId});
            }
            // Listeners are told even when no row has this event id.
            notifyChanged();
        });
    }

    /**
     * An AcceptStatusEvent: the messages of the dialog with these sequences move to the state
     * (RECEIVED / READ ...) unless they are already past it.
     */
    public void updateMessagesStateBySequence(String dialogId, int[] sequences, MessagingChatMessage.MessageState state) {
        DataBaseExecutor.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("status", state.ordinal());
            int count = 0;
            for (int sequence : sequences) {
                // Only rows whose stored status ordinal is below the new state's ordinal change,
                // so the order of the MessageState constants decides which moves count as forward
                // and which are ignored.
                count += db().update(values, "dialogId=? AND serverSequence=? AND status<?",
                        new String[]{dialogId, String.valueOf(sequence), String.valueOf(state.ordinal())});
            }
            if (count > 0) {
                notifyChanged();
            }
        });
    }

    /**
     * Moves the messages of a temporary dialog to the dialog the server opened for them.
     */
    public void moveMessagesToDialog(String fromDialogId, String toDialogId) {
        DataBaseExecutor.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("dialogId", toDialogId);
            // All rows of the old dialog id are relabelled in one update; listeners run only if
            // some row moved.
            if (db().update(values, "dialogId=?", new String[]{fromDialogId}) > 0) {
                notifyChanged();
            }
        });
    }

    /**
     * The file of a message changed (e.g. its local copy was removed): the screen reads it again.
     */
    public void updateFileMessage(long messageRowId) {
        LPLogger.INSTANCE.debug(TAG, "file of message row " + messageRowId + " changed");
        // Runs notifyChanged on the calling thread, unlike refresh.
        notifyChanged();
    }

    public void updateFormMessageState(Form form, MessagingChatMessage.MessageState state) {
        // A null form is ignored; otherwise this is a one-element updateMessagesState keyed by the
        // form's event id.
        if (form == null) {
            return;
        }
        ArrayList<String> eventIds = new ArrayList<>();
        eventIds.add(form.getEventId());
        updateMessagesState(eventIds, state);
    }

    /**
     * Saves (or updates) an agent's profile in the users table.
     */
    public void saveAgentToDb(AgentInfo agent) {
        // Hands the profile to the contact manager; nothing is written to the messages table here.
        sdk.contactManager.updateUserProfileAsync(agent);
    }

    // endregion

    // region queries

    /**
     * The messages of the brand's conversations (and of dialogs not stored yet, such as the one a
     * first message waits in), oldest first.
     */
    public DataBaseCommand<List<Message>> queryMessages(String brandId) {
        // Sorted by timestamp, with the row id breaking ties so messages with the same time keep
        // their insertion order.
        return new DataBaseCommand<>(() -> readAll(db().rawQuery(
                "SELECT * FROM messages WHERE dialogId IN (SELECT dialog_id FROM dialogs WHERE target_id = ?) "
                        + "OR dialogId NOT IN (SELECT dialog_id FROM dialogs) ORDER BY timeStamp, _id", brandId)));
    }

    public DataBaseCommand<List<Message>> queryMessagesByDialog(String dialogId) {
        return new DataBaseCommand<>(() -> readAll(db().rawQuery(
                "SELECT * FROM messages WHERE dialogId = ? ORDER BY timeStamp, _id", dialogId)));
    }

    /**
     * Reads the dialog's messages again and tells the listeners.
     */
    public DataBaseCommand<List<Message>> refreshMessages(String dialogId) {
        return new DataBaseCommand<>(() -> {
            List<Message> messages = readAll(db().rawQuery("SELECT * FROM messages WHERE dialogId = ? ORDER BY timeStamp, _id", dialogId));
            // Notifies even when the dialog has no messages.
            notifyChanged();
            return messages;
        });
    }

    /**
     * The consumer's messages of the dialog (or of the temporary dialog) that the server has not accepted yet.
     */
    public DataBaseCommand<List<Message>> getPendingMessages(String dialogId) {
        // status is compared with the PENDING and QUEUED ordinals passed as bind arguments.
        return new DataBaseCommand<>(() -> readAll(db().rawQuery(
                "SELECT * FROM messages WHERE dialogId = ? AND status IN (?, ?) ORDER BY timeStamp, _id", dialogId,
                MessagingChatMessage.MessageState.PENDING.ordinal(), MessagingChatMessage.MessageState.QUEUED.ordinal())));
    }

    /**
     * The conversations' messages are in step with the server (the screen may stop its loading state).
     */
    public void setSyncComplete(boolean complete) {
        syncComplete = complete;
        // Only turning the flag on refreshes; turning it off tells nobody.
        if (complete) {
            refresh();
        }
    }

    public boolean isSyncComplete() {
        return syncComplete;
    }

    public DataBaseCommand<Message> queryMessageByEventId(String eventId) {
        return new DataBaseCommand<>(() -> {
            // Reads all matching rows and returns the first, or null when there is none.
            ArrayList<Message> messages = readAll(db().rawQuery("SELECT * FROM messages WHERE eventId = ?", eventId));
            return messages.isEmpty() ? null : messages.get(0);
        });
    }

    /**
     * Whether the dialog already has its "resolved" divider.
     */
    public DataBaseCommand<Boolean> checkResolveMessage(String dialogId) {
        return new DataBaseCommand<>(() -> {
            // Either SYSTEM_RESOLVED or SYSTEM_DIALOG_RESOLVED counts as the divider.
            try (Cursor cursor = db().rawQuery("SELECT COUNT(*) FROM messages WHERE dialogId = ? AND type IN (?, ?)", dialogId,
                    MessagingChatMessage.MessageType.SYSTEM_RESOLVED.ordinal(),
                    MessagingChatMessage.MessageType.SYSTEM_DIALOG_RESOLVED.ordinal())) {
                return cursor.moveToFirst() && cursor.getInt(0) > 0;
            }
        });
    }

    /**
     * Unread means status RECEIVED, not one of the consumer's own nine message types, a server
     * sequence of zero or more (which leaves out the negative welcome and outbound rows), and a
     * dialog of the brand; unlike queryMessages, messages whose dialog has no row are left out.
     */
    private static final String UNREAD_WHERE = "status = ? AND type NOT IN (?, ?, ?, ?, ?, ?, ?, ?, ?) AND serverSequence >= 0 "
            + "AND dialogId IN (SELECT dialog_id FROM dialogs WHERE target_id = ?)";

    private String[] unreadArgs(String brandId) {
        MessagingChatMessage.MessageType[] own = {MessagingChatMessage.MessageType.CONSUMER, MessagingChatMessage.MessageType.CONSUMER_MASKED,
                MessagingChatMessage.MessageType.CONSUMER_URL, MessagingChatMessage.MessageType.CONSUMER_URL_MASKED,
                MessagingChatMessage.MessageType.CONSUMER_IMAGE, MessagingChatMessage.MessageType.CONSUMER_DOCUMENT,
                MessagingChatMessage.MessageType.CONSUMER_VOICE, MessagingChatMessage.MessageType.CONSUMER_FORM,
                MessagingChatMessage.MessageType.CONSUMER_STRUCTURED_CONTENT};
        // Argument order must match UNREAD_WHERE: the status, then the nine type ordinals for the
        // nine placeholders in NOT IN, then the brand id, 11 values in all; adding a type to own
        // needs one more placeholder there.
        String[] args = new String[own.length + 2];
        args[0] = String.valueOf(MessagingChatMessage.MessageState.RECEIVED.ordinal());
        for (int i = 0; i < own.length; i++) {
            args[i + 1] = String.valueOf(own[i].ordinal());
        }
        args[args.length - 1] = brandId;
        return args;
    }

    /**
     * How many messages of the brand's conversations the consumer has not read (received, not READ).
     */
    public DataBaseCommand<Integer> countUnreadMessages(String brandId) {
        return new DataBaseCommand<>(() -> {
            // The cast makes the String[] itself the argument list passed to rawQuery.
            try (Cursor cursor = db().rawQuery("SELECT COUNT(*) FROM messages WHERE " + UNREAD_WHERE, (Object[]) unreadArgs(brandId))) {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
        });
    }

    /**
     * The consumer saw the brand's messages: the unread ones become READ. Gives their dialog ids and
     * sequences (dialogId -> sequences) for the read receipts.
     */
    public DataBaseCommand<java.util.Map<String, List<Integer>>> markMessagesRead(String brandId) {
        return new DataBaseCommand<>(() -> {
            java.util.Map<String, List<Integer>> read = new java.util.HashMap<>();
            // Groups sequences by dialog: rows (d1,3), (d1,4), (d2,1) give {d1: [3, 4], d2: [1]}.
            try (Cursor cursor = db().rawQuery("SELECT dialogId, serverSequence FROM messages WHERE " + UNREAD_WHERE, (Object[]) unreadArgs(brandId))) {
                while (cursor.moveToNext()) {
                    String dialogId = cursor.getString(0);
                    List<Integer> sequences = read.get(dialogId);
                    if (sequences == null) {
                        sequences = new ArrayList<>();
                        read.put(dialogId, sequences);
                    }
                    sequences.add(cursor.getInt(1));
                }
            }
            if (!read.isEmpty()) {
                ContentValues values = new ContentValues();
                values.put("status", MessagingChatMessage.MessageState.READ.ordinal());
                // Runs only when the select found rows, with the same WHERE and arguments, so an
                // empty result neither writes nor notifies.
                db().update(values, UNREAD_WHERE, unreadArgs(brandId));
                notifyChanged();
            }
            return read;
        });
    }

    public long getLastMessageTimestamp() {
        return lastMessageTimestamp;
    }

    // endregion

    // region welcome and outbound campaign messages

    public DataBaseCommand<Boolean> hasWelcomeMessage() {
        // True if any row, in any dialog, has the welcome sequence.
        return new DataBaseCommand<>(() -> countBySequence(WELCOME_SEQUENCE) > 0);
    }

    /**
     * The text of the stored outbound campaign message, or null.
     */
    public DataBaseCommand<String> getOutboundCampaignMessage() {
        return new DataBaseCommand<>(() -> {
            // Decrypted with the version stored on that row.
            try (Cursor cursor = db().rawQuery("SELECT text, encryptVer FROM messages WHERE serverSequence = ? LIMIT 1", OUTBOUND_SEQUENCE)) {
                if (cursor.moveToFirst()) {
                    return Encryptor.decrypt(EncryptionVersion.fromInt(cursor.getInt(1)), cursor.getString(0));
                }
                return null;
            }
        });
    }

    /**
     * The welcome message is already stored: it keeps its place, only its text is refreshed.
     */
    public DataBaseCommand<Integer> loadExistingWelcomeMessage(MessagingChatMessage welcomeMessage) {
        return new DataBaseCommand<>(() -> {
            ContentValues values = new ContentValues();
            // Every welcome-sequence row gets this text stored as plain text with version NONE,
            // keeping its type, state and timestamp; listeners are told even if no row matched.
            values.put("text", welcomeMessage.getText());
            values.put("encryptVer", EncryptionVersion.NONE.ordinal());
            int count = db().update(values, "serverSequence=?", new String[]{String.valueOf(WELCOME_SEQUENCE)});
            notifyChanged();
            return count;
        });
    }

    public DataBaseCommand<Integer> updateWelcomeMessage(String brandId, MessagingChatMessage welcomeMessage) {
        return replaceBySequence(WELCOME_SEQUENCE, welcomeMessage);
    }

    public DataBaseCommand<Integer> updateOutboundCampaignMessage(MessagingChatMessage message) {
        return replaceBySequence(OUTBOUND_SEQUENCE, message);
    }

    public DataBaseCommand<Integer> removeWelcomeMessage() {
        return deleteBySequence(WELCOME_SEQUENCE);
    }

    public DataBaseCommand<Integer> clearWelcomeMessageIfExists() {
        return deleteBySequence(WELCOME_SEQUENCE);
    }

    public DataBaseCommand<Integer> removeOutboundCampaignMessage() {
        return deleteBySequence(OUTBOUND_SEQUENCE);
    }

    private int countBySequence(int sequence) {
        try (Cursor cursor = db().rawQuery("SELECT COUNT(*) FROM messages WHERE serverSequence = ?", sequence)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private DataBaseCommand<Integer> deleteBySequence(int sequence) {
        return new DataBaseCommand<>(() -> {
            // Listeners run only if a row was removed.
            int count = db().delete("serverSequence=?", new String[]{String.valueOf(sequence)});
            if (count > 0) {
                notifyChanged();
            }
            return count;
        });
    }

    private DataBaseCommand<Integer> replaceBySequence(int sequence, MessagingChatMessage message) {
        return new DataBaseCommand<>(() -> {
            // Deletes every row with the sequence, then saves the new message, which may still
            // update another row with the same event id. It returns the deleted count, not the new
            // row id. The saved row keeps the message's own server sequence, so the message must
            // carry this sequence to be found again by these methods.
            int count = db().delete("serverSequence=?", new String[]{String.valueOf(sequence)});
            saveMessage(message);
            notifyChanged();
            return count;
        });
    }

    // endregion

    // region clearing

    /**
     * Deletes every message of the brand's dialogs (and of dialogs not stored).
     */
    public DataBaseCommand<Integer> deleteAllMessages(String brandId) {
        return new DataBaseCommand<>(() -> {
            // Same brand test as queryMessages, so messages of dialogs with no row are deleted for
            // whichever brand is cleared; listeners are told even when nothing was deleted.
            int count = db().delete("dialogId IN (SELECT dialog_id FROM dialogs WHERE target_id = ?) "
                    + "OR dialogId NOT IN (SELECT dialog_id FROM dialogs)", new String[]{brandId});
            notifyChanged();
            return count;
        });
    }

    /**
     * Deletes the messages of the brand's closed dialogs (clear history).
     */
    public DataBaseCommand<Integer> removeHistoryMessages(String brandId) {
        return new DataBaseCommand<>(() -> {
            // Reads the brand's CLOSE dialogs from the dialogs table, so it must run before
            // removeHistoryDialogs deletes those rows; after that, their messages no longer match
            // this subquery.
            int count = db().delete("dialogId IN (SELECT dialog_id FROM dialogs WHERE target_id = ? AND state = ?)",
                    new String[]{brandId, String.valueOf(chat.conversation.ConversationState.CLOSE.ordinal())});
            notifyChanged();
            return count;
        });
    }

    public DataBaseCommand<Void> clearAcknowledgedConversations() {
        return new DataBaseCommand<>(() -> {
            // The list is emptied when the command runs, not when it is created.
            acknowledgedDialogs.clear();
            return null;
        });
    }

    public void markAcknowledged(String dialogId) {
        if (!acknowledgedDialogs.contains(dialogId)) {
            acknowledgedDialogs.add(dialogId);
        }
    }

    public boolean isAcknowledged(String dialogId) {
        return acknowledgedDialogs.contains(dialogId);
    }

    /**
     * Logout of a brand: its messages go.
     */
    public void clearBrand(String brandId) {
        deleteAllMessages(brandId).execute();
    }

    /**
     * Forgets the in-memory state (session end); stored rows stay.
     */
    public void resetState() {
        // The table, the listeners, the status tracker and syncComplete are left as they are.
        acknowledgedDialogs.clear();
    }

    public void clear() {
        resetState();
        // Resetting to 0 lets the next saved message set the timestamp again.
        lastMessageTimestamp = 0;
    }

    // endregion
}

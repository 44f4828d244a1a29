/*
 * Keeps each target's current conversation in two in-memory maps and stores conversations in the
 * conversations table, with queries, state changes, CSAT decisions and broadcasts built around
 * them. Many public methods change the cached Conversation right away and then either queue the
 * matching table write on AsyncRunner or return a Task or DataBaseCommand for the caller to run,
 * so memory can be ahead of the table until that work finishes. A conversation with the id
 * TEMP_CONVERSATION stands in between the consumer's request and the server's answer;
 * createOrUpdateConversation swaps it for the server conversation by running
 * replaceTempConversation's task and then removeTempConversationTask, in that order. Per-brand
 * flags, the set of UMS conversation ids and the encrypted latest open conversation id live in
 * PreferenceManager. Off-hours delays and closed conversations under refresh are tracked in memory
 * only.
 */
package com.evdedex.messaging.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evdedex.infra.configuration.FeatureToggles;
import com.evdedex.infra.database.AsyncRunner;
import com.evdedex.infra.database.BaseStore;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.database.Task;
import com.evdedex.infra.encryption.Encryptor;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.preferences.PreferenceManager;
import com.evdedex.infra.resources.FeatureKeys;
import com.evdedex.infra.utils.BroadcastSender;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.infra.utils.TimeUtils;

import chat.conversation.CloseReason;
import chat.conversation.Csat;
import chat.conversation.LocalConversationState;
import chat.conversation.QueuePriority;

import d.e.messaging.MessagingManager;
import app.tasks.ConversationRefresher;
import socket.request.GeneralSocketRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ConversationStore extends BaseStore {

    /**
     * Preference key of the per-brand flag written by setFailedToFetchFirstTime and read by
     * isFailedToFetchFirstTime, which returns false when nothing was written.
     */
    private static final String SHARED_PREFERENCES_FAILED_TO_FETCH_CONVERSATION_FIRST_TIME = "FAILED_TO_FETCH_CONVERSATION_FIRST_TIME";
    /**
     * Taken once in the constructor and used by the failed-fetch and sync flags; the other
     * preference reads and writes below call PreferenceManager.getInstance() each time.
     */
    private final PreferenceManager preferences;
    /**
     * Current conversation per target id, so a target holds at most one entry here. The
     * synchronized wrapper makes each single call atomic, but iterating needs the map's own lock,
     * which is why clearConversations, stopAllTimers and findConversationById wrap their loops in
     * synchronized blocks.
     */
    private Map<String, Conversation> conversationsByTarget = Collections.synchronizedMap(new HashMap<>());
    /**
     * Index of the same Conversation objects by conversation id, including TEMP_CONVERSATION.
     * getConversation and getCachedConversationByTarget re-add an entry when the target map has a
     * conversation that is missing here.
     */
    private Map<String, Conversation> conversationsById = Collections.synchronizedMap(new HashMap<>());
    /**
     * Ids of closed conversations for which refreshClosedConversation started a refresh.
     * decrementUpdateRequests and markQueryFinished remove them, and
     * isClosedConversationRefreshing reports membership.
     */
    private HashSet<String> closedRefreshIds = new HashSet<>();
    /**
     * Last off-hours end time seen per target. A missing key means no delay, and updateOffHours
     * compares against it to tell a start, a change and an end apart.
     */
    private final Map<String, Long> offHoursTill = new java.util.concurrent.ConcurrentHashMap<>();
    /**
     * Volatile so a value written on one thread is seen by readers on another; it stays null until
     * setLastUpdateTime is called.
     */
    private volatile Long lastUpdateTime;

    /**
     * Gives access to the conversation dispatcher, dialog manager, connection manager, data store
     * and conversation manager used throughout this class.
     */
    protected final MessagingManager sdk;
    /**
     * Used by refreshClosedConversation to request the refresh of a closed conversation.
     */
    private ConversationRefresher conversationSender;


    public ConversationStore(MessagingManager msgManger) {
        // Passes the table name, the same "conversations" table that the raw SQL strings below
        // name directly.
        super("conversations");
        this.sdk = msgManger;
        this.conversationSender = new ConversationRefresher(msgManger);
        this.preferences = PreferenceManager.getInstance();
    }

    @Nullable
    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Long updateTime) {
        lastUpdateTime = updateTime;
    }

    /**
     * Wraps the lookup in a Task so the caller decides when and where it runs; the lookup may read
     * the table when the target has nothing cached.
     */
    public Task<Conversation> getOpenOrPendingConversationTask(String brandId) {
        return new Task<>(() -> getOpenOrPendingConversation(brandId));
    }

    /**
     * Get the conversation of the given target from memory.
     *
     * @param targetId - brand id
     * @return conversation
     */
    public Conversation getConversation(String targetId) {
        // Reads memory only; it never falls back to the table.
        Conversation conversation = conversationsByTarget.get(targetId);
        if (conversation != null) {
            String conversationId = conversation.getConversationId();
            // Repairs the id index: if the target's conversation has an id but conversationsById
            // lost it, it is put back so later lookups by id hit the map. A conversation with a
            // null id is returned without being indexed.
            if (conversationId != null && conversationsById.get(conversationId) == null) {
                conversationsById.put(conversationId, conversation);
            }
        }
        return conversation;
    }

    public String getLatestOpenConversationId(String brandId) {
        // Reads the value that updateConversationIdInPreferences stores per brand; the
        // empty-string default is used when nothing was stored, and the value is decrypted with
        // the same VERSION_1 used for writing.
        String s =
                PreferenceManager.getInstance().getString(
                        "latest_open_conversation_id", brandId, "");
        return Encryptor.decrypt(EncryptionVersion.VERSION_1, s);
    }

    public int getDataMaskingPreference() {
        // A number of minutes, judging by getStorageMode, which multiplies it by 60 and by 1000.
        // The -1 default applies when the setting was never saved.
        return PreferenceManager.getInstance().getInt(
                "SITE_SETTING_DATA_MASKING_PREFERENCE_KEY",
                "appLevelPreferences", -1);
    }

    /**
     * Decides between storing conversations as "INCA" or "UMS".
     *
     */
    public ConversationRefresher.StorageMode getStorageMode(long conversationEndTime) {
        // Three cases: 0 gives INCA at once, -1 (unset) gives UMS, and any other value is compared
        // with how long ago the conversation ended.
        int storageKeepTime = getDataMaskingPreference();

        if (storageKeepTime == 0) {
            return ConversationRefresher.StorageMode.INCA;

        } else if (storageKeepTime == -1) {
            return ConversationRefresher.StorageMode.UMS;

        } else if (TimeUtils.now() - conversationEndTime >= (storageKeepTime * 60L * 1000L)) {
            // Worked example: with a keep time of 10 minutes the limit is 10 * 60000 = 600000 ms.
            // A conversation that ended 900000 ms ago gives INCA, while one that ended 300000 ms
            // ago falls through to UMS.
            return ConversationRefresher.StorageMode.INCA;

        } else {
            return ConversationRefresher.StorageMode.UMS;
        }
    }

    private void updateConversationIdInPreferences(Conversation conversation) {
        // Only open conversations are written, so a closing or pending conversation leaves the
        // stored id pointing at the last open one. Null is ignored.
        if ((conversation != null) && conversation.isOpen()) {
            LPLogger.INSTANCE.debug(TAG, "updateConversationIdInPreferences: conversationId: " + conversation.getConversationId());
            PreferenceManager.getInstance().putString(
                    "latest_open_conversation_id",
                    conversation.getBrandId(),
                    Encryptor.encrypt(EncryptionVersion.VERSION_1, conversation.getConversationId()));
        }
    }

    public boolean isClosedConversationRefreshing(String conversationId) {
        // Plain HashSet lookup; the id is present from refreshClosedConversation until
        // decrementUpdateRequests or markQueryFinished removes it.
        return closedRefreshIds.contains(conversationId);
    }

    /**
     * Get the last closed conversation of brand.
     *
     * @param targetId - brand id.
     */
    public Conversation getLastClosedConversation(String targetId) {
        // Newest closed row of the target by end_timestamp. The state is bound by its enum
        // ordinal, as in all state columns of this table.
        String sql = "select * from conversations where target_id = ? and state = ? order by end_timestamp DESC limit 1";
        try (Cursor cursor = db().rawQuery(sql, targetId,
                LocalConversationState.CLOSE.ordinal())) {

            // With limit 1 a matching row gives a count of exactly 1; an empty result returns null
            // below.
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() == 1) {
                return new Conversation(cursor);
            }
        }
        return null;
    }

    public void addUmsConversationId(String brandId, String conversationId) {
        // Works on a copy, so the set handed back by preferences is not changed in place before
        // the new set is saved.
        Set<String> umsSet = new HashSet<>(getUmsConversationIds(brandId));
        // Set.add returns false for an id already stored, and then the preference write is
        // skipped.
        boolean isNewConversationId = umsSet.add(conversationId);
        LPLogger.INSTANCE.debug(TAG, "addUMSConversationId - result = " + isNewConversationId + " - conversationId: " + conversationId);
        if (isNewConversationId) {
            saveUmsConversationIds(brandId, umsSet);
        }
    }

    public void removeUmsConversationId(String brandId, String conversationId) {
        Set<String> umsSet = new HashSet<>(getUmsConversationIds(brandId));
        // An empty stored set has nothing to remove, so no write is made.
        if (umsSet.size() > 0) {
            // True only when the id was present and removed; despite its name, it is what decides
            // whether the smaller set is saved.
            boolean isNewConversationId = umsSet.remove(conversationId);
            LPLogger.INSTANCE.debug(TAG, "removeUMSConversationId - result = " + isNewConversationId + " - conversationId: " + conversationId);
            if (isNewConversationId) {
                saveUmsConversationIds(brandId, umsSet);
            }
        }
    }

    private Set<String> getUmsConversationIds(String brandId) {
        // Per-brand string set under one key, with a fresh empty set as the default when nothing
        // was stored.
        return PreferenceManager.getInstance().getStringSet("KEY_UMS_CONVERSATION_SET",
                brandId, new HashSet<>());
    }

    private void saveUmsConversationIds(String brandId, Set<String> umsSet) {
        LPLogger.INSTANCE.debug(TAG, "setUMSConversationIdSet size: " + umsSet.size());
        PreferenceManager.getInstance().putStringSet("KEY_UMS_CONVERSATION_SET",
                brandId, umsSet);
    }

    public void createQueuedConversation(String currentTargetId, String brandId,
                                         long requestId) {
        // Same flow as createPendingConversation, but the temporary conversation starts in the
        // QUEUED state.
        createTempConversation(currentTargetId, brandId, LocalConversationState.QUEUED, requestId);
    }

    /**
     * Create temp conversation.
     */
    public void createPendingConversation(String currentTargetId, String brandId,
                                          long requestId) {
        createTempConversation(currentTargetId, brandId, LocalConversationState.PENDING, requestId);
    }

    private void createTempConversation(String currentTargetId, String brandId,
                                        LocalConversationState conversationState, long requestId) {
        Conversation newThreadChatState = new Conversation(currentTargetId, brandId);
        // All temporary conversations share this fixed id, so a second temporary conversation
        // replaces the first in conversationsById.
        newThreadChatState.setConversationId("TEMP_CONVERSATION");
        newThreadChatState.setState(conversationState);
        newThreadChatState.setTtrType(QueuePriority.NORMAL);
        newThreadChatState.setRequestId(requestId);

        // The maps are filled synchronously, before the asynchronous insert, so getConversation
        // and findConversationById see the temporary conversation right away.
        putConversationInMaps(currentTargetId, newThreadChatState);
        // The row insert and its broadcast run later on AsyncRunner.
        AsyncRunner.run(() -> insertPendingConversation(newThreadChatState));
    }

    /**
     * Replace the temp conversation object by the conversation from server and insert to DB.
     *
     * @param replacementConversation to save on DB
     * @return Task for conversation
     */
    public Task<Conversation> replaceTempConversation(ConversationUpdate replacementConversation) {
        // Found by its fixed id, through the index first and then by scanning the target map.
        Conversation tempConversation = findConversationById("TEMP_CONVERSATION");
        if (tempConversation == null) {
            // Without a temporary conversation there is nothing to replace;
            // createOrUpdateConversation then creates a new current conversation instead.
            return null;
        }

        // Must run before the id changes below: afterwards the object no longer carries
        // TEMP_CONVERSATION, so removeTempConversation would not recognize the target entry as the
        // temporary one.
        removeTempConversation(replacementConversation.targetId);

        // The same object is updated in place, so code holding the temporary conversation sees the
        // server's state, priority, request id and conversation id.
        tempConversation.setState(replacementConversation.state);
        tempConversation.setTtrType(replacementConversation.ttrType);
        tempConversation.setRequestId(replacementConversation.requestId);
        tempConversation.setConversationId(replacementConversation.conversationId);

        // Stored again under the server id; putConversationInMaps adds the new id entry.
        putConversationInMaps(replacementConversation.targetId, tempConversation);

        // Records the server id as the latest open id only if the new state is open.
        updateConversationIdInPreferences(tempConversation);

        // The task inserts a new row under the server id; the TEMP_CONVERSATION row stays in the
        // table until removeTempConversationTask runs.
        Task<Conversation> updateTask = new Task<>(() -> saveConversationWithServerIdAndReturnConversation(tempConversation));

        return updateTask;
    }

    /**
     * Removes the temporary conversation from our conversation maps
     *
     * @param targetId Target ID (brand ID)
     */
    private void removeTempConversation(String targetId) {
        Conversation currentConversation = conversationsByTarget.get(targetId);
        // The target entry is removed only while it is still the temporary conversation, so a
        // server conversation already current for the target stays in place.
        if (currentConversation != null &&
                currentConversation.getConversationId().equals("TEMP_CONVERSATION")) {
            conversationsByTarget.remove(targetId);
        }

        // The id entry of the temporary conversation is removed in every case.
        conversationsById.remove("TEMP_CONVERSATION");

        LPLogger.INSTANCE.debug(
                TAG, "Removing temp conversation Id: TEMP_CONVERSATION targetId: " + targetId);
    }

    public Task<Void> removeTempConversationTask() {
        // Deferred delete of the TEMP_CONVERSATION row, run by the caller after the replacement
        // row was written.
        return new Task<>(() -> removeTempConversationAsync());
    }

    /**
     * Create dummy conversation for the first message.
     */
    public void createDummyConversationAsync(String targetId, String conversationId, long startTime) {
        // Writes a LOCKED placeholder row on AsyncRunner. The conversation is not put into the
        // in-memory maps.
        AsyncRunner.run(() -> insertDummyConversation(targetId, conversationId, startTime));
    }

    public Conversation createNewCurrentConversation(ConversationUpdate conversationUpdate) {
        // Builds the conversation from the server update and makes it current in memory before the
        // row exists.
        Conversation conversation = new Conversation(conversationUpdate);
        putConversationInMaps(conversationUpdate.targetId, conversation);
        updateConversationIdInPreferences(conversation);

        // Insert plus the conversation and new-message broadcasts run later, so the returned
        // object may not be in the table yet.
        AsyncRunner.run(() -> insertNewCurrentConversation(conversation, conversationUpdate));

        return conversation;
    }


    public Conversation getCurrentConversation(String targetId) {
        // Same lookup as getConversation: memory only, by target id.
        return getConversation(targetId);
    }


    public Conversation saveConversationWithServerIdAndReturnConversation(Conversation conversation) {
        // Returns its argument after the insert and broadcast, so it can serve as a Task job that
        // yields the conversation.
        saveConversationWithServerId(conversation);

        return conversation;
    }

    public Void removeTempConversationAsync() {
        // Returns null so it can be used as a Task<Void> job.
        removeTempConversationFromDb();

        return null;
    }

    /**
     * Set new conversation as the current one.
     */
    private void setCurrentConversation(String targetId, Conversation conversation) {
        // The only caller, setCurrentConversationFromDb, passes a non-null conversation, so the
        // condition holds there and the maps are updated before the broadcast.
        if (getConversation(targetId) != null || conversation != null) {
            putConversationInMaps(targetId, conversation);
            broadcastConversationUpdate(conversation);
        }
    }

    private void putConversationInMaps(String targetId, Conversation conversation) {
        // Overwrites the target's entry. The conversation previously stored for this target keeps
        // its own entry in conversationsById unless another step removes it.
        conversationsByTarget.put(targetId, conversation);
        String conversationId = conversation.getConversationId();
        conversationsById.put(conversationId, conversation);
        LPLogger.INSTANCE.debug(TAG, "Putting conversation in ConversationMap. Conversation Id: " + conversationId + " targetId: " + conversation.getTargetId());
    }

    public void notifyClosedConversation(final String targetId) {
        // The table query and the broadcasts run on AsyncRunner, not on the calling thread.
        AsyncRunner.run(() -> notifyClosedConversationFromDb(targetId));
    }

    public void notifyConversationFragmentClosed() {
        // The broadcast carries an empty bundle; the dispatcher callback follows on the calling
        // thread.
        BroadcastSender.sendBroadcast("BROADCAST_CONVERSATION_FRAGMENT_CLOSED", new Bundle());
        sdk.conversationDispatcher.onConversationFragmentClosed();
    }

    public void notifyConversationOpened(String newTargetId) {
        // Memory only: a target with no cached conversation gets no callback.
        Conversation conversation = getCachedConversationByTarget(newTargetId);
        if (conversation != null) {
            conversation.getDetails().onConversationOpened(newTargetId);
        }
    }

    public void startConversationTimer(String targetId) {
        // Timer state lives in the conversation's details, so a target without a cached
        // conversation is a no-op.
        Conversation conversation = getConversation(targetId);

        if (conversation != null) {
            conversation.getDetails().startTimer(targetId);
        }
    }

    public boolean isConversationOpenInDb(String conversationId) {
        // Reads only the state column of the first row with this id.
        String query = "SELECT state FROM conversations WHERE conversation_id = ? LIMIT 1";

        try (Cursor res = db().rawQuery(query, conversationId)) {
            if (res.moveToFirst() && res.getCount() == 1) {
                int state = res.getInt(0);
                // The stored integer is an enum ordinal; only OPEN counts, so PENDING, QUEUED and
                // CLOSE all give false.
                return (LocalConversationState.parse(state) == LocalConversationState.OPEN);
            }
        } catch (Exception e) {
            // a failed query counts as not open
        }

        return false;
    }

    private Conversation getOpenOrPendingConversation(String targetId) {
        // Memory wins: when a conversation is cached for the target, the table is not read at all.
        Conversation local = conversationsByTarget.get(targetId);

        if (local != null) {
            // A cached conversation in any other state yields null, even if the table holds an
            // open or pending row.
            if ((local.getState() != LocalConversationState.OPEN) && (local.getState() != LocalConversationState.PENDING)) {
                local = null;
            }
        } else {
            // has not been loaded in memory. read from DB:
            String query = "target_id=? and state in (?, ?) order by _id desc limit 1";
            // Newest open or pending row of the target, taken by the highest _id.
            try (Cursor cursor = db().query(null, query, new String[]{targetId,
                    String.valueOf(LocalConversationState.OPEN.ordinal()),
                    String.valueOf(LocalConversationState.PENDING.ordinal())
            }, null, null, null)) {
                // readFirstConversation returns the first row, or null for an empty result.
                local = readFirstConversation(cursor);
            }
        }

        return local;
    }

    public void stopConversationTimers(String targetId) {
        Conversation conversation = getConversation(targetId);

        if (conversation != null) {
            conversation.getDetails().stopTimers();
        }
    }

    public long getConversationTimer(String targetId, long defaultSpeedMs, long
            defaultNormalStartMs, long defaultUrgentStartMs, long defaultAverageStartMs) {
        Conversation conversation = getConversation(targetId);

        if (conversation != null) {
            // Delegates to the conversation details, passing the caller's defaults for speed and
            // for the normal, urgent and average start values.
            return conversation.getDetails().getTimer(targetId, defaultSpeedMs,
                    defaultNormalStartMs, defaultUrgentStartMs, defaultAverageStartMs);

        }
        // Sentinel value for a target with no cached conversation.
        return -1;
    }

    /**
     * Get conversation from DB using conversationID.
     *
     * @param conversationId
     */
    public Task<Conversation> getConversationByIdTask(String conversationId) {
        // Reads the table directly, without consulting the in-memory maps.
        return new Task<>(() -> getConversationByIdFromDb(conversationId));
    }

    /**
     * Get conversation by targetId and conversation id.
     *
     * @param targetId
     * @param conversationId
     */
    public Task<Conversation> getConversationTaskByTargetAndId(String targetId, String conversationId) {
        // The private method takes the conversation id first, so the arguments are swapped here on
        // purpose.
        return new Task<>(() -> getConversationByTargetAndId(conversationId, targetId));
    }

    public Task<List<Conversation>> getConversationsWithRequestsTask(String brandId) {
        // Deferred query of the brand's conversations that still count outstanding requests.
        return new Task<>(() -> getConversationsWithRequestsInProgress(brandId));
    }

    /**
     * Get the conversations which are in the middle of requesting an update from the server.
     *
     * @param brandId
     * @return a List of conversations which have requests in progress
     */
    private List getConversationsWithRequestsInProgress(String brandId) {
        // Rows whose persisted counter is above zero, as maintained by addConcurrentRequestsInDb
        // and setConcurrentRequestsCounterInDb.
        String query = "select * from conversations where brand_id = ? and concurrent_requests_counter > 0 ";
        try (Cursor cursor = db().rawQuery(query, brandId)) {
            if (cursor != null) {
                // Each row is turned into a Conversation; no match gives an empty list.
                List<Conversation> conversationsList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    conversationsList.add(new Conversation(cursor));
                }
                return conversationsList;
            }
        }
        // Reached only when the cursor is null; no matching rows yields an empty list instead.
        return null;
    }

    /**
     * Get the conversation from the in-memory map by its id, and if not found read it from the DB.
     */
    @Nullable
    private Conversation getConversationByTargetAndId(String conversationId, String targetId) {
        // The id index is checked first and does not compare the target id; the target is used
        // only in the table query.
        Conversation conversation = conversationsById.get(conversationId);

        if (conversation != null) {
            return conversation;
        }

        // has not been loaded in memory. read from DB:
        String query = "target_id=? and conversation_id=? ";
        try (Cursor cursor = db().query(null, query, new String[]{targetId, conversationId}, null, null, null)) {
            conversation = readFirstConversation(cursor);
        }
        return conversation;
    }

    /**
     * Insert conversation to DB and notify UI about the conversation update.
     *
     * @param conversation
     */
    private Conversation saveConversationWithServerId(Conversation conversation) {
        // Writes every column from the conversation, with -1 for null enums.
        ContentValues convValues = toContentValues(conversation);

        // An insert, not an update, so the server-id row is added next to any TEMP_CONVERSATION
        // row rather than replacing it.
        db().insert(convValues);
        // Listeners learn about the server id only after the row exists.
        broadcastConversationUpdate(conversation);
        LPLogger.INSTANCE.debug(TAG, "Finished updating conversation with server id");

        return conversation;
    }

    public Task<Integer> deleteConversationsByTarget(String targetId) {
        // Memory is cleared synchronously, but removeConversationsFromMaps keeps an open
        // conversation in memory.
        removeConversationsFromMaps(targetId);

        String where = "target_id=?";
        String[] args = new String[]{targetId};
        // Deletes every row of the target, in any state, only when the caller runs the task.
        return new Task<>(new Task.Job<Integer>() {
            @Override
            public Integer call() {
                return db().delete(where, args);
            }
        });
    }

    /**
     * Remove a conversation from all the conversation maps
     *
     * @param targetId the targetId, which is the key to remove from maps
     */
    private void removeConversationsFromMaps(String targetId) {
        // While the target's conversation is open, the maps are left untouched; the callers' table
        // deletes still go ahead.
        if (isConversationOpen(targetId)) {
            LPLogger.INSTANCE.warning(TAG, "removeAllConversationsFromMaps: current conversation from brand " +
                    targetId + " is active. Did not remove");
            return;
        }

        // Removes the target's current conversation from both maps, id entry first, then target
        // entry.
        Conversation removeResult = conversationsByTarget.get(targetId);
        if (removeResult != null) {
            String conversationId = removeResult.getConversationId();
            conversationsById.remove(conversationId);
            LPLogger.INSTANCE.debug(TAG, "removeAllConversationsFromMaps: " +
                    "Removing conversation ID" +
                    conversationId);
            conversationsByTarget.remove(targetId);
            LPLogger.INSTANCE.debug(TAG, "Removed conversations of targetId: " + targetId);
        }
    }

    public void clearConversations() {
        // The lock is required while iterating a synchronized map's values.
        synchronized (conversationsByTarget) {
            for (Conversation cs : conversationsByTarget.values()) {
                // Timers are cleared before the maps are emptied, so no conversation is dropped
                // with a live timer. A conversation present in both maps gets clearTimers twice.
                cs.getDetails().clearTimers();
            }
        }

        synchronized (conversationsById) {
            for (Conversation cs : conversationsById.values()) {
                cs.getDetails().clearTimers();
            }
        }

        // Both maps are emptied after the timer loops; the table rows are not touched.
        conversationsByTarget.clear();
        conversationsById.clear();
    }

    private void insertPendingConversation(Conversation conversation) {
        ContentValues conversationValues = new ContentValues();
        // Only these columns are set; all other columns get their table defaults.
        conversationValues.put("brand_id", conversation.getBrandId());
        conversationValues.put("target_id", conversation.getTargetId());
        conversationValues.put("conversation_id", conversation.getConversationId());
        conversationValues.put("state", conversation.getState().ordinal());
        conversationValues.put("ttr_type", conversation.getTtrType().ordinal());
        conversationValues.put("request_id", conversation.getRequestId());
        // -1 marks an unread count not known yet.
        conversationValues.put("unread_msg_count", -1);
        // Device time, not a server time, since the server has not answered yet.
        conversationValues.put("start_timestamp", System.currentTimeMillis());

        db().insert(conversationValues);
        LPLogger.INSTANCE.debug(TAG, "create New Pending Conversation - tempID = " + conversation.getConversationId());

        // Broadcast after the insert so receivers can read the new row.
        broadcastConversationUpdate(conversation);
    }

    /**
     * Creates dummy conversation upon first message sent.
     */
    private void insertDummyConversation(String targetId, String newConversationId, long startTimeStamp) {
        ContentValues conversationValues = new ContentValues();
        // The target id fills both brand_id and target_id.
        conversationValues.put("brand_id", targetId);
        conversationValues.put("target_id", targetId);
        conversationValues.put("conversation_id", newConversationId);
        // The placeholder row is LOCKED, NORMAL priority, with request id -1 and unknown unread
        // count (-1). No broadcast follows.
        conversationValues.put("state", LocalConversationState.LOCKED.ordinal());
        conversationValues.put("ttr_type", QueuePriority.NORMAL.ordinal());
        conversationValues.put("request_id", -1);
        conversationValues.put("unread_msg_count", -1);
        conversationValues.put("start_timestamp", startTimeStamp);

        db().insert(conversationValues);
        LPLogger.INSTANCE.debug(TAG, "created dummy conversation for first message- startTime = " + startTimeStamp);
    }

    private Conversation getCachedConversationByTarget(String targetId) {
        // Same lookup and index repair as getConversation.
        Conversation result = conversationsByTarget.get(targetId);

        if (result != null) {
            String conversationId = result.getConversationId();

            if (conversationId != null) {
                Conversation curById = conversationsById.get(conversationId);
                if (curById == null) {
                    conversationsById.put(conversationId, result);
                }
            }
        }

        return result;
    }

    private Conversation findConversationById(String conversationId) {
        // Fast path through the id index.
        Conversation conversation = conversationsById.get(conversationId);

        if (conversation == null) {
            // Falls back to a scan of the target map under its lock; a match is put back into the
            // index before it is returned.
            synchronized (conversationsByTarget) {
                for (Map.Entry<String, Conversation> entry : conversationsByTarget.entrySet()) {
                    Conversation value = entry.getValue();

                    // conversationId must not be null here; getConversationById checks for null
                    // before calling.
                    if (conversationId.equals(value.getConversationId())) {
                        conversationsById.put(conversationId, value);
                        return value;
                    }
                }
            }
        }

        return conversation;
    }

    /**
     * Set conversation state in memory and in DB.
     *
     * @param targetId
     * @param conversationId
     * @param state
     */
    public void updateConversationState(final String targetId, final String conversationId, final LocalConversationState state) {
        // Looked up by target id in memory; a miss skips only the memory update.
        Conversation conversation = getCurrentConversation(targetId);

        if (conversation != null) {
            LPLogger.INSTANCE.debug(TAG, "update conversation state, new state = " + state);
            conversation.setState(state);
        }

        // The table row is updated by conversation id even when nothing was cached.
        AsyncRunner.run(() -> updateConversationStateInDb(conversationId, state));
    }

    /**
     * The given target id is the map key for the cached conversation, and that conversation's id
     * is the conversation_id matched in the database.
     */
    public void incrementUpdateRequests(String targetId) {
        // Counts one more outstanding update request for the target's current conversation, in
        // memory and then in the table.
        Conversation convLoc = getCurrentConversation(targetId);
        if (convLoc != null) {

            int concurrentRequestsCounter = convLoc.getConcurrentRequestsCounter();
            concurrentRequestsCounter++;
            LPLogger.INSTANCE.debug(TAG, "adding update request in progress for conversation: " + targetId +
                    ", requests in progress: " + concurrentRequestsCounter);
            convLoc.setConcurrentRequestsCounter(concurrentRequestsCounter);
        }
        // Without a cached conversation, the target id itself is used as the conversation_id
        // matched in the table.
        updateRequestsCounter(convLoc != null ? convLoc.getConversationId() : targetId, +1);
    }

    public void decrementUpdateRequests(String targetId) {
        Conversation convLoc = getCurrentConversation(targetId);
        // Ends the closed-refresh mark set by refreshClosedConversation, keyed the same way as the
        // counter update below.
        closedRefreshIds.remove(convLoc != null ? convLoc.getConversationId() : targetId);
        if (convLoc != null) {
            int concurrentRequestsCounter = convLoc.getConcurrentRequestsCounter();
            concurrentRequestsCounter--;
            LPLogger.INSTANCE.debug(TAG, "removing update request for conversation: " + targetId +
                    ", requests in progress: " + concurrentRequestsCounter);
            convLoc.setConcurrentRequestsCounter(concurrentRequestsCounter);
        }

        updateRequestsCounter(convLoc != null ? convLoc.getConversationId() : targetId, -1);
    }

    private void updateRequestsCounter(String conversationId, int addValue) {
        // The read-modify-write on the table runs later on AsyncRunner.
        AsyncRunner.run(() -> addConcurrentRequestsInDb(conversationId, addValue));
    }

    private void addConcurrentRequestsInDb(String conversationId, int addValue) {
        // Stays 0 when no row has this conversation id.
        int concurrentRequestsCounter = 0;

        try (Cursor requestsCursor = db().query(new String[]{"concurrent_requests_counter"}, "conversation_id = ? ",
                new String[]{conversationId}, null, null, null)) {
            if (requestsCursor != null && requestsCursor.moveToFirst()) {
                // The column index is looked up by name, so it does not depend on the column
                // order.
                concurrentRequestsCounter = requestsCursor.getInt(requestsCursor.getColumnIndex("concurrent_requests_counter"));
            }

            LPLogger.INSTANCE.debug(TAG, "update request for conversation in DB: " + conversationId +
                    ", requests in progress: " + concurrentRequestsCounter + " added value = " + addValue);
            ContentValues cv = new ContentValues();
            // Worked example: a stored counter of 2 with addValue -1 is written back as 1.
            cv.put("concurrent_requests_counter", concurrentRequestsCounter + addValue);

            // With no matching row, the update changes nothing.
            db().update(cv, "conversation_id=?", new String[]{String.valueOf(conversationId)});
        }
    }

    /**
     * Synchronized on the store instance, like the reader below, so a read does not interleave
     * with a write through this object.
     */
    public synchronized void setFailedToFetchFirstTime(String brandId, boolean refreshFirstTime) {
        preferences.setBooleanValue(SHARED_PREFERENCES_FAILED_TO_FETCH_CONVERSATION_FIRST_TIME,
                brandId, refreshFirstTime);
    }

    public synchronized boolean isFailedToFetchFirstTime(String brandId) {
        return preferences.getBooleanValue(SHARED_PREFERENCES_FAILED_TO_FETCH_CONVERSATION_FIRST_TIME,
                brandId, false);
    }

    /**
     * Refresh the closed conversations whose ids are stored in the UMS set of the brand.
     *
     * @param brandId
     */
    public void fetchUmsConversations(String brandId) {
        // Copied so the preference-backed set is not iterated directly; an empty set ends the call
        // without a query.
        Set<String> umsSet = new HashSet<>(getUmsConversationIds(brandId));
        if (umsSet.size() == 0) {
            return;
        }

        Task<List<Conversation>> listTask = getClosedConversationsTask(brandId, umsSet);
        // The query runs first, and its list feeds refreshClosedConversations.
        listTask.then(this::refreshClosedConversations).run();
    }

    private Task<List<Conversation>> getClosedConversationsTask(String brandId, String
            conversationIds) {
        // Overload for ids that are already given as one text.
        return new Task<>(() -> queryClosedConversations(brandId, conversationIds));
    }

    private Task<List<Conversation>> getClosedConversationsTask(String brandId, Set<String>
            conversationIds) {
        // Overload that binds each id as its own argument.
        return new Task<>(() -> queryClosedConversations(brandId, conversationIds));
    }

    private List queryClosedConversations(String brandId, Set<String> conversationIds) {
        // Builds one placeholder per id. Worked example: two ids give "?, ?" and args of length 3,
        // with brandId in args[0].
        StringBuilder placeholders = new StringBuilder();
        Object[] args = new Object[conversationIds.size() + 1];
        args[0] = brandId;
        int index = 1;
        for (String conversationId : conversationIds) {
            if (index > 1) {
                placeholders.append(", ");
            }
            placeholders.append('?');
            args[index++] = conversationId;
        }
        // The CLOSE ordinal is written into the SQL as a literal; brand and ids are bound.
        String query = "SELECT * FROM conversations WHERE brand_id = ?" +
                " AND state = " + LocalConversationState.CLOSE.ordinal() +
                " AND conversation_id IN (" + placeholders + ")";
        try (Cursor cursor = db().rawQuery(query, args)) {
            if (cursor != null) {
                List<Conversation> conversationsList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    conversationsList.add(new Conversation(cursor));
                }
                return conversationsList;
            }
        }
        return null;
    }

    /**
     * The ids text is placed inside IN (...) exactly as given; only brandId is bound as an
     * argument.
     */
    private List queryClosedConversations(String brandId, String conversationIds) {
        String query = "SELECT * FROM conversations WHERE brand_id = ?" +
                " AND state = " + LocalConversationState.CLOSE.ordinal() +
                " AND conversation_id IN (" + conversationIds + ")";
        try (Cursor cursor = db().rawQuery(query, brandId)) {
            if (cursor != null) {
                List<Conversation> conversationsList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    conversationsList.add(new Conversation(cursor));
                }
                return conversationsList;
            }
        }
        return null;
    }

    private void refreshClosedConversations(List<Conversation> list) {
        // A null or empty list is a no-op.
        if (list == null || list.size() == 0) {
            return;
        }

        for (Conversation conversation : list) {
            // Null entries are skipped.
            if (conversation != null) {
                refreshClosedConversation(conversation);
            }
        }
    }

    public void refreshClosedConversation(Conversation conversation) {
        // The storage mode comes from the manager's conversationManager, based on the
        // conversation's end time.
        ConversationRefresher.StorageMode storageMode = sdk.conversationManager.getStorageMode(conversation.getEndTimestamp());

        // Only INCA conversations are refreshed; UMS ones are left as they are.
        if (storageMode == ConversationRefresher.StorageMode.INCA) {
            LPLogger.INSTANCE.debug(TAG, "refreshClosedConversation id: " + conversation.getConversationId());
            // The id is marked before the refresh starts, so isClosedConversationRefreshing is
            // already true while the request is in flight.
            closedRefreshIds.add(conversation.getConversationId());
            conversationSender.refreshConversation(conversation);
        }
    }

    /**
     * Load the latest open or pending conversation of the target from DB and set it as the current one.
     *
     * @param lastConversationId
     */
    public void refreshCurrentConversation(String lastConversationId) {
        // The table read and the map update run on AsyncRunner.
        AsyncRunner.run(() -> setCurrentConversationFromDb(lastConversationId));
    }

    private void setCurrentConversationFromDb(String lastConversationId) {
        // The argument is matched against target_id and used as the map key; the newest open or
        // pending row by _id is chosen.
        String query = "target_id=? and state in (?, ?) order by _id desc limit 1";
        Conversation local;
        try (Cursor cursor = db().query(null, query, new String[]{lastConversationId, String.valueOf(LocalConversationState.OPEN.ordinal()),
                String.valueOf(LocalConversationState.PENDING.ordinal())}, null, null, null)) {
            local = readFirstConversation(cursor);
        }

        // If the target has no open or pending row, memory is left unchanged.
        if (local != null) {
            LPLogger.INSTANCE.debug(TAG, "Setting current conversation for " + lastConversationId + ". conversation id = " + local.getConversationId());
            setCurrentConversation(lastConversationId, local);
        }
    }

    private static Conversation readFirstConversation(Cursor cursor) {
        // The cursor is closed in the finally block whether or not a row was found.
        if (cursor != null) {
            try {
                // Only the first row is read; any further rows are ignored.
                if (cursor.moveToFirst()) {
                    return new Conversation(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    public Task<Integer> deleteClosedConversationsByTarget(String targetId) {
        removeConversationsFromMaps(targetId);

        String where = "target_id=? and state=?";
        String[] args = new String[]{targetId, String.valueOf(LocalConversationState.CLOSE.ordinal())};

        return new Task<>(new Task.Job<Integer>() {
            @Override
            public Integer call() {
                return db().delete(where, args);
            }
        });
    }

    public void closePendingConversations(String brandId) {
        Conversation conversation = getConversation(brandId);
        if (conversation != null && (conversation.getState() == LocalConversationState.PENDING
                || conversation.getState() == LocalConversationState.QUEUED)) {
            conversation.setState(LocalConversationState.CLOSE);
            conversation.setEndTimestamp(System.currentTimeMillis());
        }

        AsyncRunner.run(() -> closePendingConversationsInDb(brandId));
    }

    private void closePendingConversationsInDb(String brandId) {
        ContentValues values = new ContentValues();
        values.put("state", LocalConversationState.CLOSE.ordinal());

        int rowsUpdated = db().update(values, "state =? AND brand_id = ?",
                new String[]{String.valueOf(LocalConversationState.PENDING.ordinal()), brandId});

        LPLogger.INSTANCE.debug(TAG, String.format(Locale.ENGLISH, "Updated %d pending conversation as Closed on DB", rowsUpdated));
    }

    private Conversation getConversationByIdFromDb(String id) {
        // The cursor is handed to readFirstConversation, which closes it.
        Cursor cursor = db().rawQuery("select * from conversations where conversation_id = ?", id);
        if (cursor != null) {
            return readFirstConversation(cursor);
        }
        return null;
    }

    private static ContentValues toContentValues(Conversation conversation) {
        ContentValues contentValues = new ContentValues();

        // Maps every persisted field of the conversation to its column.
        contentValues.put("conversation_id", conversation.getConversationId());
        contentValues.put("brand_id", conversation.getBrandId());
        contentValues.put("target_id", conversation.getTargetId());
        // Null enums are stored as -1 instead of an ordinal.
        contentValues.put("state", (conversation.getState() != null) ? conversation.getState().ordinal() : -1);
        contentValues.put("ttr_type", (conversation.getTtrType() != null) ? conversation.getTtrType().ordinal() : -1);
        contentValues.put("request_id", conversation.getRequestId());
        contentValues.put("close_reason", (conversation.getCloseReason() != null) ? conversation.getCloseReason().ordinal() : -1);
        contentValues.put("start_timestamp", conversation.getStartTimestamp());
        contentValues.put("end_timestamp", conversation.getEndTimestamp());
        // The CSAT status has no null fallback here, unlike the enums above.
        contentValues.put("csat_status", conversation.getCsatStatus().getValue());
        contentValues.put("unread_msg_count", conversation.getUnreadMsgCount());

        return contentValues;
    }

    private static void broadcastUnreadMsgUpdate(Conversation ConversationDAO) {
        Bundle msgUpdate = new Bundle();
        // This broadcast carries only the target id.
        msgUpdate.putString("CONVERSATION_TARGET_ID", ConversationDAO.getTargetId());

        LPLogger.INSTANCE.debug(TAG, "Sending Conversation update with : " + msgUpdate);
        BroadcastSender.sendBroadcast("BROADCAST_UPDATE_UNREAD_MSG", msgUpdate);
    }

    private static void broadcastConversationUpdate(Conversation conversation) {
        Bundle msgUpdate = new Bundle();
        msgUpdate.putString("CONVERSATION_TARGET_ID", conversation.getTargetId());
        msgUpdate.putString("CONVERSATION_ID", conversation.getConversationId());
        // Receivers get the state as its enum ordinal.
        msgUpdate.putInt("CONVERSATION_STATE", conversation.getState().ordinal());

        LPLogger.INSTANCE.debug(TAG, "Sending Conversation update with : " + msgUpdate);
        BroadcastSender.sendBroadcast("BROADCAST_UPDATE_CONVERSATION", msgUpdate);
    }

    private static void broadcastNewMessageUpdate(final Conversation conversation) {
        Bundle msgUpdate = new Bundle();
        msgUpdate.putString("CONVERSATION_TARGET_ID", conversation.getTargetId());
        msgUpdate.putString("CONVERSATION_ID", conversation.getConversationId());

        LPLogger.INSTANCE.debug(TAG, "Sending Conversation update with : " + msgUpdate);
        BroadcastSender.sendBroadcast("BROADCAST_UPDATE_NEW_CONVERSATION_MSG", msgUpdate);
    }

    private Void removeTempConversationFromDb() {
        // Removes every row with the temporary id; the in-memory entries are handled separately by
        // removeTempConversation.
        db().delete("conversation_id=?",
                new String[]{"TEMP_CONVERSATION"});
        LPLogger.INSTANCE.debug(TAG, "Finished removing temp conversation");

        return null;
    }

    private Conversation closeConversationFromUpdate(ConversationUpdate conversationUpdate, Csat.CsatState showedCsat, boolean preferedCsat) {
        // Looks up the closed conversation's row by server id.
        try (Cursor conversationCursor = db().query(null, "conversation_id=?", new String[]
                {conversationUpdate.conversationId}, null, null, null)) {
            Conversation conversationDAO = readFirstConversation(conversationCursor);
            // No row yet: a closed conversation is built from the update and inserted.
            if (conversationDAO == null) {
                LPLogger.INSTANCE.info(TAG, "Old conversation " + conversationUpdate.conversationId +
                        " does not exist in DB. creating new one closed conversation, close reason:" +
                        conversationUpdate.closeReason + ", close ts:" + conversationUpdate.endTimestamp);
                conversationDAO = new Conversation(conversationUpdate);
                conversationDAO.setConversationId(conversationUpdate.conversationId);
                conversationDAO.setTtrType(conversationUpdate.ttrType);
                conversationDAO.setCloseReason(conversationUpdate.closeReason);
                conversationDAO.setEndTimestamp(conversationUpdate.endTimestamp);
                // Built directly in the CLOSE state, with the CSAT status chosen by
                // prepareConversationClose.
                conversationDAO.setState(LocalConversationState.CLOSE);
                conversationDAO.setCsatStatus(showedCsat);
                db().insert(toContentValues(conversationDAO));

                // Refresh is attempted only when the update says UMS; refreshClosedConversation
                // then checks the storage mode again and acts only for INCA.
                if (conversationUpdate.storageMode == ConversationRefresher.StorageMode.UMS) {
                    refreshClosedConversation(conversationDAO);
                }
            } else {
                String assignedAgentId = conversationUpdate.getAssignedAgentId();
                // Already closed: only a changed CSAT status is written, and the method returns
                // null after the broadcasts.
                if (conversationDAO.getState() == LocalConversationState.CLOSE) {
                    // The row is rewritten only when the CSAT status differs, which avoids a
                    // needless update.
                    if (conversationDAO.getCsatStatus() != showedCsat) {
                        conversationDAO.setCsatStatus(showedCsat);
                        db().update(toContentValues(conversationDAO), "conversation_id=?", new String[]{String.valueOf(conversationDAO.getConversationId())});
                    }
                    if (preferedCsat) {
                        broadcastCsatUpdate(conversationDAO, assignedAgentId);
                    }

                    broadcastConversationAutoClosed(conversationDAO, assignedAgentId);
                    // Null tells the caller that this update did not newly close a conversation.
                    return null;
                } else {
                    LPLogger.INSTANCE.debug(TAG, "Closing current conversation.. ");
                    // Still open or pending in the table: it is closed with the server's reason
                    // and end time.
                    conversationDAO.setState(LocalConversationState.CLOSE);
                    conversationDAO.setCloseReason(conversationUpdate.closeReason);
                    conversationDAO.setEndTimestamp(conversationUpdate.endTimestamp);
                    conversationDAO.setCsatStatus(showedCsat);
                    db().update(toContentValues(conversationDAO), "conversation_id=?", new String[]{String.valueOf(conversationDAO.getConversationId())});
                    if (preferedCsat) {
                        broadcastCsatUpdate(conversationDAO, assignedAgentId);
                    }

                    broadcastConversationAutoClosed(conversationDAO, assignedAgentId);
                    // After closing, the conversation may be refreshed if its storage mode is
                    // INCA.
                    refreshClosedConversation(conversationDAO);
                }
            }

            // Returns the newly inserted or newly closed conversation.
            return conversationDAO;
        }
    }

    private static void broadcastCsatUpdate(final Conversation conversation, final String assignedAgentId) {
        Bundle data = new Bundle();
        data.putString("CONVERSATION_TARGET_ID", conversation.getTargetId());
        data.putString("CONVERSATION_ID", conversation.getConversationId());
        data.putInt("CONVERSATION_STATE", conversation.getState().ordinal());
        data.putString("CONVERSATION_ASSIGNED_AGENT", assignedAgentId);
        // Carries the CSAT status value so the screen can decide whether to show the survey.
        data.putInt("CONVERSATION_SHOWED_CSAT", conversation.getCsatStatus().getValue());

        LPLogger.INSTANCE.debug(TAG, "Sending Conversation CSAT update with : " + data);
        BroadcastSender.sendBroadcast("BROADCAST_UPDATE_CSAT_CONVERSATION", data);
    }

    private static void broadcastConversationAutoClosed(Conversation conversation, String assignedAgentId) {
        Bundle data = new Bundle();
        data.putString("CONVERSATION_TARGET_ID", conversation.getTargetId());
        data.putString("CONVERSATION_ID", conversation.getConversationId());
        data.putString("CONVERSATION_ASSIGNED_AGENT", assignedAgentId);

        LPLogger.INSTANCE.debug(TAG, "Sending Conversation autoClosed update with : " + data);
        BroadcastSender.sendBroadcast("BROADCAST_UPDATE_CONVERSATION_CLOSED", data);
    }

    private void updateConversationStateInDb(String conversationId, LocalConversationState state) {
        LPLogger.INSTANCE.debug(TAG, "update new state for conversation in DB: " + conversationId + ", state: " + state);
        ContentValues cv = new ContentValues();
        // Only the state column changes; the row is matched by conversation id.
        cv.put("state", state.ordinal());
        db().update(cv, "conversation_id=?", new String[]{String.valueOf(conversationId)});
    }

    public void updateTtrType(final String targetId, final QueuePriority ttrType, long avgFirstResponseMs) {
        // Uses the target's cached conversation only; no cache means no timer or priority update.
        Conversation local = getCurrentConversation(targetId);
        if (local != null) {
            // The timer is updated on every call, even when the priority stays the same.
            local.getDetails().updateTimer(targetId, avgFirstResponseMs);

            // A null or unchanged priority skips both the memory change and the table write.
            if (ttrType != null && ttrType != local.getTtrType()) {
                local.setTtrType(ttrType);
                AsyncRunner.run(() -> updateTtrTypeInDb(ttrType, local));
            }
        }
    }

    private void updateTtrTypeInDb(final QueuePriority ttrType, Conversation local) {
        ContentValues cv = new ContentValues();
        cv.put("ttr_type", ttrType.ordinal());
        db().update(cv, "conversation_id=?", new String[]{String.valueOf(local.getConversationId())});
    }

    public static Csat.CsatState getCsatShowStatus(ConversationUpdate update, boolean preferedCsat) {
        // Worked example: CSAT not required gives NO_NEED_TO_SHOW; required with no csat in the
        // update stays NOT_SHOWN; required with csat uses that csat's own state.
        Csat.CsatState showedCsat = Csat.CsatState.NOT_SHOWN;

        if (preferedCsat) {
            if (update.csat != null) {
                showedCsat = update.csat.getState();
            }
        } else {
            showedCsat = Csat.CsatState.NO_NEED_TO_SHOW;
        }

        return showedCsat;
    }

    /**
     * Broadcast the last closed conversation of the brand, with a CSAT update when required.
     *
     * @param brandId
     */
    private void notifyClosedConversationFromDb(String brandId) {
        LPLogger.INSTANCE.debug(TAG, "notifyClosedConversationFromDB");
        // The subquery finds the latest end_timestamp among the brand's closed rows, and the outer
        // query selects rows with that end_timestamp; readFirstConversation keeps the first.
        try (Cursor cursor = db().rawQuery("select * from conversations where end_timestamp = ( SELECT MAX ( end_timestamp ) from  conversations where brand_id = ? and state = ? )", brandId, LocalConversationState.CLOSE.ordinal())) {
            if (cursor != null) {
                Conversation conversation = readFirstConversation(cursor);
                if (conversation == null) {
                    return;
                }
                LPLogger.INSTANCE.debug(TAG, "notifyClosedConversationFromDB : " + conversation.getConversationId());
                LPLogger.INSTANCE.debug(TAG, "notifyClosedConversationFromDB conversation.isShowedCSAT(): " + conversation.getCsatStatus());
                // The assigned agent comes from the current dialog, or else from the first dialog
                // stored for this conversation.
                Dialog currentDialog = sdk.dialogManager.getCurrentDialog();
                if (currentDialog == null) {
                    ArrayList<Dialog> dialogByConversation = sdk.dialogManager.getDialogsByConversationId(conversation.getConversationId()).executeSynchronously();
                    if (dialogByConversation.size() != 0) {
                        currentDialog = dialogByConversation.get(0);
                    }
                }

                // An empty string is sent when no dialog is found.
                String assignedAgentId = (currentDialog != null) ? currentDialog.getAssignedAgentId() : "";

                // Used to see whether a different conversation is open right now.
                Conversation currentConversation = getOpenOrPendingConversationTask(brandId).get();
                String currentConversationId = (currentConversation != null && currentConversation.isOpen()) ? currentConversation.getConversationId() : null;

                // skip when another conversation is currently open
                if (currentConversationId != null && !Objects.equals(currentConversationId, conversation.getConversationId())) {
                    // A different open conversation means this closed one is no longer the one on
                    // screen, so nothing is broadcast.
                    return;
                }

                // A survey is offered only if it was never shown or decided against.
                if (conversation.getCsatStatus() == Csat.CsatState.NOT_SHOWN) {
                    LPLogger.INSTANCE.debug(TAG, "notifyClosedConversationFromDB : " + conversation.getConversationId());
                    // preferedCsat is passed as true, so only the close reason and the expiry
                    // window decide.
                    if (isCsatRequired(conversation.getCloseReason(), brandId, conversation.getEndTimestamp(), true)) {
                        broadcastCsatUpdate(conversation, assignedAgentId);
                    }
                }
                // The closed broadcast is sent whether or not the CSAT broadcast went out.
                broadcastConversationAutoClosed(conversation, assignedAgentId);
            }

        }
    }

    private boolean isCsatRequired(CloseReason closeReason, String brandId, long conversationEndTime, boolean preferedCsat) {
        // Worked example: a TIMEOUT or SYSTEM close gives false at once; otherwise
        // isCsatWindowOpen decides; a false input stays false.
        if (preferedCsat) {
            if (isSystemCloseReason(closeReason)) {
                LPLogger.INSTANCE.debug(TAG, "Updating closed conversation. Close Reason = System. do not update UI.");
                preferedCsat = false;
            } else {
                preferedCsat = isCsatWindowOpen(brandId, conversationEndTime, preferedCsat);
            }
        }

        return preferedCsat;
    }

    private boolean isCsatWindowOpen(String brandId, long conversationEndTime, boolean preferedCsat) {
        // The feature value counts minutes; 0 means no expiry, so the window stays open.
        int feature_value = FeatureToggles.getFeatureValue(FeatureKeys.CSAT_EXPIRATION_MINUTES);
        if (feature_value != 0) {
            long offset = getClockDiff(brandId);
            long now = System.currentTimeMillis();
            // Moves the server end time to device time by adding the clock difference. Worked
            // example: with 30 minutes the limit is 1800000 ms, so an end time 2000000 ms before
            // now closes the window.
            long endTimeMsServerOffset = offset + conversationEndTime;
            if (now - endTimeMsServerOffset > TimeUnit.MINUTES.toMillis(feature_value)) {
                LPLogger.INSTANCE.debug(TAG, "Closing conversation- time expired for CSAT. endTime = " + endTimeMsServerOffset + " expirationInMinutes = " + feature_value);
                preferedCsat = false;
            }
        }
        return preferedCsat;
    }

    private boolean isSystemCloseReason(CloseReason closeReason) {
        // TIMEOUT and SYSTEM count as system closes; every other reason may show CSAT.
        return (closeReason == CloseReason.TIMEOUT || closeReason == CloseReason.SYSTEM);
    }

    private void updateConversationInDb(ContentValues contentValues, ConversationUpdate
            serverConversation, Conversation updatedConversation) {

        // Matched by the server's conversation id; the broadcast follows the write.
        db().update(contentValues, "conversation_id=?",
                new String[]{String.valueOf(serverConversation.conversationId)});
        broadcastConversationUpdate(updatedConversation);
    }

    private void insertNewCurrentConversation(Conversation updatedConversation, ConversationUpdate serverConversation) {
        ContentValues convValues = toContentValues(updatedConversation);

        // The row is written before both broadcasts, so receivers can read it.
        db().insert(convValues);
        LPLogger.INSTANCE.info(TAG, "Create new current conversation - conversation Id = " + serverConversation.conversationId);
        broadcastConversationUpdate(updatedConversation);
        broadcastNewMessageUpdate(updatedConversation);
    }

    /**
     * Apply the changed fields of the server conversation to the current conversation and save them in DB.
     *
     * @param serverConversation
     */
    public void updateCurrentConversation(ConversationUpdate serverConversation) {
        // Requires a cached conversation for the update's target; the only caller in this class,
        // createOrUpdateConversation, calls it only when one exists.
        Conversation conversation = getConversation(serverConversation.targetId);
        // Collects only the columns whose values changed.
        ContentValues values = new ContentValues();

        if (conversation.getState() != serverConversation.state) {
            conversation.setState(serverConversation.state);
            values.put("state", serverConversation.state != null ? serverConversation.state.ordinal() : -1);
        }

        // createOrUpdateConversation fills a null ttrType before calling, so the switch receives a
        // value.
        if (conversation.getTtrType() != serverConversation.ttrType) {
            conversation.setTtrType(serverConversation.ttrType);
            switch (serverConversation.ttrType) {
                case URGENT:
                    sdk.conversationDispatcher.onConversationMarkedUrgent();
                    break;
                case NORMAL:
                    sdk.conversationDispatcher.onConversationMarkedNormal();
                    break;
                default:
                    break;
            }
            values.put("ttr_type", serverConversation.ttrType.ordinal());
        }

        if (conversation.getRequestId() != serverConversation.requestId) {
            conversation.setRequestId(serverConversation.requestId);
            values.put("request_id", serverConversation.requestId);
        }

        // TextUtils.equals treats two nulls as equal and does not throw on null.
        if (!TextUtils.equals(conversation.getConversationId(), serverConversation.conversationId)) {
            conversation.setConversationId(serverConversation.conversationId);
            values.put("conversation_id", serverConversation.conversationId);
        }

        // The unread-count broadcast goes out at once, before the table write.
        if (conversation.getUnreadMsgCount() != serverConversation.unreadMsgCount) {
            conversation.setUnreadMsgCount(serverConversation.unreadMsgCount);
            values.put("unread_msg_count", serverConversation.unreadMsgCount);
            broadcastUnreadMsgUpdate(conversation);
        }

        if (conversation.getStartTimestamp() != serverConversation.startTimestamp) {
            conversation.setStartTimestamp(serverConversation.startTimestamp);
            values.put("start_timestamp", serverConversation.startTimestamp);
        }

        // With no changed field, nothing is written and no conversation broadcast is sent.
        if (values.size() > 0) {
            AsyncRunner.run(() -> updateConversationInDb(values, serverConversation, conversation));
        }
    }

    public void addUpdateRequestInProgress(String conversationId, int numUpdateInProgress) {
        // The argument is used as the map key of getCurrentConversation and as the conversation_id
        // of the table update.
        Conversation conversation = getCurrentConversation(conversationId);

        if (conversation != null) {
            LPLogger.INSTANCE.debug(TAG, "adding update request in progress for conversation: " +
                    conversationId + ", requests in progress: " + numUpdateInProgress);
            // Sets an absolute count, unlike the increment and decrement methods, which add one or
            // subtract one.
            conversation.setConcurrentRequestsCounter(numUpdateInProgress);
        }

        // The table gets the same absolute value on AsyncRunner.
        AsyncRunner.run(() -> setConcurrentRequestsCounterInDb(conversationId, numUpdateInProgress));
    }


    private void setConcurrentRequestsCounterInDb(String conversationId, int numUpdateInProgress) {

        LPLogger.INSTANCE.debug(TAG, "update request for conversation in DB: " + conversationId + ", numUpdateInProgress: " + numUpdateInProgress);

        ContentValues cv = new ContentValues();
        cv.put("concurrent_requests_counter", numUpdateInProgress);

        db().update(cv, "conversation_id=?", new String[]{String.valueOf(conversationId)});
    }

    /**
     * Sets the conversation CSAT status to shown in memory and in DB.
     *
     * @param conversationId
     */

    public void setConversationShown(String brandId, String conversationId) {
        // Memory is changed only when the brand's current conversation has this id.
        Conversation conversation = getConversation(brandId);
        if (conversation != null) {
            if (conversationId.equals(conversation.getConversationId())) {
                conversation.setCsatStatus(Csat.CsatState.SHOWN);
            }
        }

        // The table row is marked SHOWN by id in every case.
        AsyncRunner.run(() -> updateCsatStatusShown(conversationId));
    }

    private void updateCsatStatusShown(String conversationId) {
        ContentValues cv = new ContentValues();
        cv.put("csat_status", Csat.CsatState.SHOWN.getValue());

        db().update(cv, "conversation_id=?", new String[]{String.valueOf(conversationId)});
    }

    public boolean isConversationOpen(String brandId) {
        // Only OPEN counts here; hasActiveConversation also accepts PENDING.
        Conversation conversation = getConversation(brandId);
        return (conversation != null) && conversation.getState() == LocalConversationState.OPEN ;
    }

    public void stopAllTimers() {
        // Lock held for iteration, as for every loop over this synchronized map.
        synchronized (conversationsByTarget) {
            for (Conversation conversation : conversationsByTarget.values()) {
                conversation.getDetails().stopAllTimers();
            }
        }
    }

    public Task<Conversation> prepareConversationClose(ConversationUpdate serverConversation,
                                                       boolean preferedCsat) {
        // Off-hours handling runs first; a CLOSE state clears the delay.
        updateOffHours(serverConversation);
        Conversation clientConversation = getConversation(serverConversation.targetId);
        // Decided from the server's close reason and end time, adjusted by the brand's clock
        // difference.
        boolean csatRequired = isCsatRequired(serverConversation.closeReason, serverConversation.brandId, serverConversation.endTimestamp, preferedCsat);

        Csat.CsatState showedCsat = getCsatShowStatus(serverConversation, csatRequired);

        // Memory is touched only if the cached conversation is the one being closed.
        if (clientConversation != null && serverConversation.conversationId.equals(clientConversation.getConversationId())) {
            if (clientConversation.getState() != LocalConversationState.CLOSE) {
                LPLogger.INSTANCE.info(TAG, "Closing conversation " + serverConversation.conversationId +
                        ", close reason:" + serverConversation.closeReason + ", close ts:" + serverConversation.endTimestamp);
                clientConversation.setState(LocalConversationState.CLOSE);
                // Timers are cancelled at the moment of closing.
                clientConversation.getDetails().cancelTimers();
                clientConversation.setCloseReason(serverConversation.closeReason);
                clientConversation.setEndTimestamp(serverConversation.endTimestamp);
            }
            // The CSAT status is set even when the conversation was already closed.
            clientConversation.setCsatStatus(showedCsat);
        }

        // The table work and its broadcasts are deferred until the caller runs the returned task.
        return new Task<>(() -> closeConversationFromUpdate(serverConversation, showedCsat, csatRequired));
    }

    public void postConversationEvent(String brandId) {
        // The request is built from the brand's connection URL and sent through the socket
        // manager.
        GeneralSocketRequest conversationRequest = new GeneralSocketRequest(sdk.dataStore.getConnectionUrl(brandId));
        com.evdedex.infra.SocketManager.getInstance().send(conversationRequest);
    }

    // region API of the messaging manager, commands and handlers

    /**
     * The brand's open or pending conversation (memory first, then the table), or null.
     */
    public DataBaseCommand<Conversation> queryConversation(String brandId) {
        // Same lookup as getOpenOrPendingConversationTask, wrapped as a DataBaseCommand.
        return new DataBaseCommand<>(() -> getOpenOrPendingConversation(brandId));
    }

    /**
     * Whether the brand has an open (or pending) conversation in memory.
     */
    public boolean hasActiveConversation(String brandId) {
        // Unlike isConversationOpen, PENDING also counts here.
        Conversation conversation = getConversation(brandId);
        return conversation != null && (conversation.getState() == LocalConversationState.OPEN
                || conversation.getState() == LocalConversationState.PENDING);
    }

    /**
     * By conversation id: memory first, then the table.
     */
    public Conversation getConversationById(String conversationId) {
        // A null id returns null before any lookup.
        if (conversationId == null) {
            return null;
        }
        Conversation conversation = findConversationById(conversationId);
        // Memory first, then the table through getConversationByIdTask.
        return conversation != null ? conversation : getConversationByIdTask(conversationId).get();
    }

    /**
     * The conversation a dialog belongs to.
     */
    public DataBaseCommand<Conversation> getConversationByDialogId(String dialogId) {
        return new DataBaseCommand<>(() -> {
            // The dialog is read synchronously inside the command; a missing dialog gives null.
            Dialog dialog = sdk.dialogManager.queryDialogById(dialogId).executeSynchronously();
            return dialog == null ? null : getConversationById(dialog.getConversationId());
        });
    }

    /**
     * A server conversation: the current one of its target is updated, or it becomes the current one.
     */
    public Conversation createOrUpdateConversation(ConversationUpdate update) {
        // Off-hours state is updated before anything else.
        updateOffHours(update);
        Conversation current = getConversation(update.targetId);
        // A missing priority is filled from the cached conversation, or NORMAL when none is known,
        // so later code can rely on a value.
        if (update.ttrType == null) {
            update.ttrType = current != null && current.getTtrType() != null ? current.getTtrType() : QueuePriority.NORMAL;
        }
        // Same conversation id: update the cached conversation in place.
        if (current != null && TextUtils.equals(current.getConversationId(), update.conversationId)) {
            updateCurrentConversation(update);
            return current;
        }
        // A temporary conversation is replaced by the server one instead of being kept alongside
        // it.
        if (current != null && "TEMP_CONVERSATION".equals(current.getConversationId())) {
            Task<Conversation> replace = replaceTempConversation(update);
            if (replace != null) {
                // Order matters: the server-id row is inserted before the TEMP_CONVERSATION row is
                // deleted.
                replace.execute();
                removeTempConversationTask().execute();
                // Returns the object now stored under the target, which is the former temporary
                // conversation carrying the server id.
                return getConversation(update.targetId);
            }
        }
        // Otherwise the update becomes the new current conversation.
        return createNewCurrentConversation(update);
    }

    /**
     * The placeholder conversation the welcome message is shown in before any conversation exists.
     */
    public void createWelcomeConversation(String brandId, String conversationId, long timestamp) {
        // Only a target with no cached conversation gets the placeholder row.
        if (getConversation(brandId) == null) {
            createDummyConversationAsync(brandId, conversationId, timestamp);
        }
    }

    public void saveDialog(Dialog dialog) {
        // Delegated to the dialog manager.
        sdk.dialogManager.saveDialog(dialog);
    }

    /**
     * Forgets the brand's current conversation in memory.
     */
    public void clearConversation(String brandId) {
        // Removes the target's conversation even when it is open, unlike
        // removeConversationsFromMaps.
        Conversation conversation = conversationsByTarget.remove(brandId);
        if (conversation != null) {
            conversation.getDetails().clearTimers();
            conversationsById.remove(conversation.getConversationId());
        }
    }

    /**
     * The time left (ms) until the expected answer: the server's effective TTR when given, else
     * the TTR counted from the original time, both moved to device time by the clock difference.
     */
    public long calculateEffectiveTTR(String targetId, long currentTtr, long origTimeStamp, long effectiveTTR, long clockDiff) {
        long now = System.currentTimeMillis();
        // Worked example: effectiveTTR 1000000 with clockDiff 500 gives due 1000500; with now
        // 1000200 the result is 300. Without effectiveTTR, due is origTimeStamp + currentTtr +
        // clockDiff.
        long due = effectiveTTR > 0 ? effectiveTTR + clockDiff : origTimeStamp + currentTtr + clockDiff;
        // Clamped at 0 once the due time has passed.
        return Math.max(0, due - now);
    }

    public void updateTTR(String brandId, QueuePriority priority, long ttr) {
        // Delegates to updateTtrType; the ttr value is passed as the timer value.
        updateTtrType(brandId, priority, ttr);
    }

    /**
     * The brand's connection clock difference (device minus server), 0 when not connected.
     */
    public long getClockDiff(String brandId) {
        sdk.mobile.messaging.controllers.ConnectionController.Connection connection = sdk.connectionManager.getConnection(brandId);
        // 0 when the brand has no connection.
        return connection == null ? 0 : connection.getClockDiff();
    }

    public DataBaseCommand<Integer> deleteAllConversations(String brandId) {
        return new DataBaseCommand<>(() -> {
            clearConversation(brandId);
            // Memory is cleared first, then rows matching the brand either as brand or as target
            // are deleted.
            return db().delete("brand_id=? OR target_id=?", new String[]{brandId, brandId});
        });
    }

    public DataBaseCommand<Integer> removeHistoryConversations(String brandId) {
        // Only the brand's closed rows are deleted; maps follow the open-conversation guard of
        // removeConversationsFromMaps.
        return deleteClosedConversationsByTarget(brandId);
    }

    public void clear() {
        // Memory only; the table is untouched.
        clearConversations();
    }

    /**
     * Session end: timers stop; conversations stay in memory.
     */
    public void resetState() {
        // Only timers stop; the maps and the table stay as they are.
        stopAllTimers();
    }

    // endregion

    // region conversation-change handling

    /**
     * Waits (when executed synchronously) until every database write queued before it is done.
     */
    public DataBaseCommand<Void> flushConversations() {
        return new DataBaseCommand<>(() -> null);
    }

    /**
     * The request id of the conversation the consumer asked for and the server has not opened yet, or null.
     */
    public Long getPendingKey() {
        // The temporary conversation carries the request id of the consumer's pending request.
        Conversation pending = findConversationById("TEMP_CONVERSATION");
        return pending == null ? null : pending.getRequestId();
    }

    public Conversation createConversation(ConversationUpdate update) {
        // Same flow as createOrUpdateConversation.
        return createOrUpdateConversation(update);
    }

    public DataBaseCommand<Conversation> createConversationAsync(ConversationUpdate update) {
        // Deferred form of createOrUpdateConversation.
        return new DataBaseCommand<>(() -> createOrUpdateConversation(update));
    }

    /**
     * Closes the conversation of a change; the CSAT survey is offered for the last one of a batch.
     */
    public DataBaseCommand<Conversation> closeConversationAsync(ConversationUpdate update, boolean last) {
        // last is passed as the CSAT preference, so only the last close of a batch may offer the
        // survey.
        return prepareConversationClose(update, last);
    }

    /**
     * The change's TTR: its priority, and the time left until the expected answer.
     */
    public void updateConversationTtr(ConversationUpdate update) {
        Conversation current = getConversation(update.targetId);
        // A change with no priority leaves both the timer and the priority as they are.
        if (update.ttrType == null) {
            return;
        }
        // The notice must come before updateTtrType, which stores the new priority; afterwards
        // this comparison would find the two equal.
        if (current != null && update.ttrType != null && current.getTtrType() != update.ttrType
                && TextUtils.equals(current.getConversationId(), update.conversationId)) {
            // The same notice updateCurrentConversation gives when the priority changes.
            if (update.ttrType == QueuePriority.URGENT) {
                sdk.conversationDispatcher.onConversationMarkedUrgent();
            } else if (update.ttrType == QueuePriority.NORMAL) {
                sdk.conversationDispatcher.onConversationMarkedNormal();
            }
        }
        updateOffHours(update);
        // The change's TTR value is in seconds; worked example: 120 gives 120000 ms, and
        // non-positive values give 0.
        long ttrMs = update.ttrValue > 0 ? update.ttrValue * 1000L : 0;
        // With a server effective TTR, the time left is computed against the device clock;
        // otherwise the plain TTR in ms is used.
        long timeLeft = update.effectiveTTR > 0
                ? calculateEffectiveTTR(update.targetId, ttrMs, update.startTimestamp, update.effectiveTTR, getClockDiff(update.targetId))
                : ttrMs;
        // Stores the priority if it changed and updates the timer with the computed value.
        updateTtrType(update.targetId, update.ttrType, timeLeft);
    }

    /**
     * The off-hours delay of an open conversation: the screen is told when it starts or changes
     * (BROADCAST_UPDATE_CONVERSATION_OFF_HOURS) and the listener when it starts or ends.
     */
    private void updateOffHours(ConversationUpdate update) {
        // Without a target there is no key to track the delay under.
        if (update.targetId == null) {
            return;
        }
        Long previous = offHoursTill.get(update.targetId);
        // A closing conversation has no delay, whatever the update carries.
        Long tillWhen = (update.delay != null && update.state != LocalConversationState.CLOSE) ? update.delay.tillWhen : null;
        // An unchanged delay, including none before and none now, sends nothing.
        if (Objects.equals(previous, tillWhen)) {
            return;
        }
        if (tillWhen == null) {
            offHoursTill.remove(update.targetId);
        } else {
            offHoursTill.put(update.targetId, tillWhen);
        }
        // The cached conversation's details keep a flag for whether the delay is active.
        Conversation current = getConversation(update.targetId);
        if (current != null) {
            current.getDetails().setOffHours(tillWhen != null);
        }
        Bundle extras = new Bundle();
        extras.putString("CONVERSATION_TARGET_ID", update.targetId);
        // -1 signals that the delay ended.
        extras.putLong("DELAY_TILL_WHEN", tillWhen == null ? -1 : tillWhen);
        // Worked example: none then T gives changed false; T then T2 gives changed true; T then
        // none gives -1 with changed false.
        extras.putBoolean("DELAY_TILL_WHEN_CHANGED", previous != null && tillWhen != null);
        BroadcastSender.sendBroadcast("BROADCAST_UPDATE_CONVERSATION_OFF_HOURS", extras);
        // The listener hears only about starts and ends, not about a moved end time.
        if (previous == null || tillWhen == null) {
            sdk.conversationDispatcher.onOfflineHoursChanged(tillWhen != null);
        }
    }

    /**
     * The brand's most recent conversation (by start time) in the table, or null.
     */
    public Conversation getLastConversation(String brandId) {
        // Newest by start_timestamp, excluding the TEMP_CONVERSATION row.
        return new Task<>(() -> {
            try (Cursor cursor = db().query(null, "target_id=? AND conversation_id<>?", new String[]{brandId, "TEMP_CONVERSATION"},
                    null, null, "start_timestamp DESC")) {
                return readFirstConversation(cursor);
            }
        }).get();
    }

    /**
     * True until the brand's conversations were synced once with the server (and again after a reset).
     */
    public boolean needsFullSync(String brandId) {
        // A missing flag counts as not synced, so resetSyncState makes this true again.
        return !preferences.getBooleanValue("KEY_CONVERSATIONS_SYNCED", brandId, false);
    }

    public void updateSyncState(String brandId, String conversationId) {
        LPLogger.INSTANCE.debug(TAG, "conversation " + conversationId + " synced for brand " + brandId);
        // The conversation id is only logged; the flag is per brand.
        preferences.setBooleanValue("KEY_CONVERSATIONS_SYNCED", brandId, true);
    }

    public void resetSyncState(String brandId) {
        // Removing the key, rather than writing false, has the same effect on needsFullSync.
        preferences.removeValue("KEY_CONVERSATIONS_SYNCED", brandId);
    }

    /**
     * A message query for the conversation started / finished (its requests-in-progress counter).
     */
    public void markQueryStarted(String conversationId) {
        // Found by conversation id here, unlike incrementUpdateRequests, which looks up by target.
        Conversation conversation = findConversationById(conversationId);
        if (conversation != null) {
            conversation.setConcurrentRequestsCounter(conversation.getConcurrentRequestsCounter() + 1);
        }
        // The table counter is incremented whether or not the conversation was cached.
        updateRequestsCounter(conversationId, +1);
    }

    public void markQueryFinished(String conversationId) {
        // Ends the closed-refresh mark for this id.
        closedRefreshIds.remove(conversationId);
        Conversation conversation = findConversationById(conversationId);
        if (conversation != null) {
            // The in-memory counter never drops below 0; worked example: 0 stays 0, and 3 becomes
            // 2.
            conversation.setConcurrentRequestsCounter(Math.max(0, conversation.getConcurrentRequestsCounter() - 1));
        }
        updateRequestsCounter(conversationId, -1);
    }

    // endregion

    private static final String TAG = "AmsConversations";

}

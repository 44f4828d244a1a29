/*
 * In-memory record of a conversation that can be built three ways: from target and brand ids
 * alone, from a database row, or from a ConversationUpdate. Both fuller constructors first run the
 * two-id constructor, so a ConversationDetails keyed by the target id always exists. Fields a
 * source does not supply keep their defaults: NORMAL priority, NO_VALUE CSAT state, -1 end
 * timestamp and queue position, and zero counts. Getters and setters then read and change the
 * values, with the ttr type and CSAT setters also logging the new value.
 */
package com.evdedex.messaging.model;

import com.evdedex.infra.logging.LPLogger;

import android.database.Cursor;


import chat.conversation.CloseReason;
import chat.conversation.Csat;
import chat.conversation.LocalConversationState;
import chat.conversation.QueuePriority;
import messaging.conversation.model.DialogData;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private static final String TAG = "Conversation";

    private String targetId;
    private String brandId;
    private ConversationDetails details;
    private LocalConversationState state;
    private String conversationId;
    private long requestId;
    /**
     * Priority kept when no stored or updated value replaces it.
     */
    private QueuePriority ttrType = QueuePriority.NORMAL;
    private CloseReason closeReason;
    private long startTimestamp;
    /**
     * Minus one until an end time comes from a source or from setEndTimestamp.
     */
    private long endTimestamp = -1L;
    private int unreadMsgCount;
    private Csat.CsatState csatStatus = Csat.CsatState.NO_VALUE;
    private int queuePosition = -1;
    private int concurrentRequestsCounter = 0;
    /**
     * Dialog ids, filled only by the ConversationUpdate constructor.
     */
    private List<String> messageIds = new ArrayList<>();

    public Conversation(String targetId, String brandId) {
        this.targetId = targetId;
        this.brandId = brandId;

        details = new ConversationDetails(targetId);
    }

    /**
     * Reads the columns of the cursor's current row; the caller positions the cursor and keeps
     * ownership of it, as nothing here moves or closes it.
     */
    public Conversation(Cursor cursor) {
        this(cursor.getString(cursor.getColumnIndex("target_id")),
            cursor.getString(cursor.getColumnIndex("brand_id")));
        this.conversationId = cursor.getString(cursor.getColumnIndex("conversation_id"));
        this.state = LocalConversationState.parse(cursor.getInt(cursor.getColumnIndex("state")));
        this.requestId = cursor.getLong(cursor.getColumnIndex("request_id"));
        int ttrTypeInt = cursor.getInt(cursor.getColumnIndex("ttr_type"));
        // Minus one marks no stored priority and keeps NORMAL; any other value is used as an index
        // into QueuePriority.values(), so 0 gives the first constant and a value outside the range
        // throws ArrayIndexOutOfBoundsException.
        if (ttrTypeInt != -1) {
            this.ttrType = QueuePriority.values()[ttrTypeInt];
        }
        this.csatStatus = Csat.CsatState.parse(cursor.getInt(cursor.getColumnIndex("csat_status")));
        this.endTimestamp = cursor.getLong(cursor.getColumnIndex("end_timestamp"));
        int closeReasonInt = cursor.getInt(cursor.getColumnIndex("close_reason"));
        // Same ordinal scheme as ttr_type: minus one leaves closeReason null.
        if (closeReasonInt != -1) {
            this.closeReason = CloseReason.values()[closeReasonInt];
        }
        this.unreadMsgCount = cursor.getInt(cursor.getColumnIndex("unread_msg_count"));
        this.startTimestamp = cursor.getLong(cursor.getColumnIndex("start_timestamp"));
        this.concurrentRequestsCounter = cursor.getInt(cursor.getColumnIndex("concurrent_requests_counter"));
    }

    /**
     * The CSAT state and the concurrent request counter are not taken from the update, so they
     * stay NO_VALUE and zero.
     */
    public Conversation(ConversationUpdate conversation) {
        this(conversation.targetId, conversation.brandId);
        this.conversationId = conversation.conversationId;
        // Each dialog adds its dialog id, in the order of the update's dialog list.
        for (DialogData value : conversation.dialogs) {
            messageIds.add(value.dialogId);
        }
        this.requestId = conversation.requestId;
        this.state = conversation.state;
        this.ttrType = conversation.ttrType;
        this.startTimestamp = conversation.startTimestamp;
        this.unreadMsgCount = conversation.unreadMsgCount;
        this.closeReason = conversation.closeReason;
        this.endTimestamp = conversation.endTimestamp;
    }

    public String getBrandId() {
        return brandId;
    }

    public CloseReason getCloseReason() {
        return closeReason;
    }

    public String getConversationId() {
        return conversationId;
    }

    public QueuePriority getTtrType() {
        return ttrType;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public int getQueuePosition() {
        return queuePosition;
    }

    public long getRequestId() {
        return requestId;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public LocalConversationState getState() {
        return state;
    }

    public ConversationDetails getDetails() {
        return details;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    /**
     * Only the OPEN state counts; a null state, as before any state is set, gives false.
     */
    public boolean isOpen() {
        return this.state == LocalConversationState.OPEN;
    }

    public void setCloseReason(CloseReason closeReason) {
        this.closeReason = closeReason;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setTtrType(QueuePriority ttrType) {
        LPLogger.INSTANCE.debug(TAG, "Setting conversation ttr type: " + ttrType);
        this.ttrType = ttrType;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }



    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public void setCsatStatus(Csat.CsatState status) {
        LPLogger.INSTANCE.debug(TAG, "setShowedCSAT:" + status);
        this.csatStatus = status;
    }

    /**
     * Logs on every read, not only when the value changes.
     */
    public Csat.CsatState getCsatStatus() {
        LPLogger.INSTANCE.debug(TAG, "isShowedCSAT:" + csatStatus);
        return csatStatus;
    }

    public int getConcurrentRequestsCounter() {
        return concurrentRequestsCounter;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setState(LocalConversationState state) {
        this.state = state;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public void setConcurrentRequestsCounter(int concurrentRequestsCounter) {
        this.concurrentRequestsCounter = concurrentRequestsCounter;
    }
}

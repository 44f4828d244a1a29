/*
 * Models one dialog of a conversation: its state, TTR type, timestamps, close reason, CSAT status
 * and last server sequence. Every other constructor first runs the (targetId, brandId)
 * constructor, which sets the defaults and builds the target, and then overwrites fields from its
 * own source. Equality and the hash code follow the dialog id. The remaining methods are getters
 * and setters, and several of them log the value they read or set.
 */
package com.evdedex.messaging.model;

import android.database.Cursor;

import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.logging.ApiFlow;
import com.evdedex.infra.logging.LPLogger;

import messaging.conversation.model.ChannelType;
import messaging.conversation.model.DialogData;
import messaging.conversation.model.Participants;

import chat.conversation.CloseReason;
import chat.conversation.ConversationState;
import chat.conversation.Csat;
import chat.conversation.DialogType;
import chat.conversation.QueuePriority;

/**
 * One dialog of a conversation. It is built from a legacy conversation record, from server dialog
 * data with its record, or from a stored database row.
 */
public class Dialog {
    private String brandId;
    private String conversationId;
    private String dialogId;
    private DialogType dialogType;
    private ChannelType channelType;
    private ConversationState state;
    private long requestId;
    private int lastServerSequence;
    private String assignedAgentId;
    private QueuePriority ttrType;
    private long startTimestamp;
    private long endTimestamp;
    private CloseReason closeReason;
    private int unreadMsgCount;
    /**
     * Only the cursor constructor and the setter change this; the class itself never counts
     * anything in it.
     */
    private int concurrentRequestsCounter;
    private Csat.CsatState csatStatus;
    /**
     * Each dialog gets its own DialogTracker from the main constructor, and no setter replaces it.
     */
    private DialogTracker tracker;
    /**
     * Holds a Participants object; the DialogData constructor replaces this empty one with the
     * server's list.
     */
    private Participants messages = new Participants();
    private String targetId;
    private DialogTarget target;


    public Dialog(String targetId, String brandId) {
        this.ttrType = QueuePriority.NORMAL;
        // Starting at -1 lets the first server sequence, including 0, pass the greater-than check
        // in updateLastServerSequence.
        this.lastServerSequence = -1;
        // Stays -1 until an end time is set.
        this.endTimestamp = -1L;
        this.csatStatus = Csat.CsatState.NO_VALUE;
        this.concurrentRequestsCounter = 0;
        this.closeReason = null;
        this.tracker = new DialogTracker();

        this.targetId = targetId;
        this.brandId = brandId;

        // The target is built once from the constructor's targetId, and no setter replaces it.
        this.target = new DialogTarget(targetId);
        // Every dialog starts as MESSAGING; the DialogData constructor, the cursor constructor and
        // setChannelType can change it.
        this.channelType = ChannelType.MESSAGING;
    }

    /**
     * Legacy path. The dialog id is derived from the record, and the type is always MAIN.
     */
    @Deprecated
    public Dialog(ConversationUpdate conversationRecord) {
        this(conversationRecord.targetId, conversationRecord.brandId);

        // Every dialog built through this path logs an error with ERR_00000063.
        LPLogger.INSTANCE.error("Dialog", ErrorCode.ERR_00000063, "The new UMS is not with us, we're communicating with a legacy UMS");

        this.conversationId = conversationRecord.conversationId;
        this.dialogId = DialogData.getDialogId(conversationRecord);
        this.dialogType = DialogType.MAIN;
        this.channelType = ChannelType.MESSAGING;
        this.requestId = conversationRecord.requestId;
        // The record's LocalConversationState is turned into a ConversationState through parse.
        this.state = ConversationState.parse(conversationRecord.state);
        // Copies the record's TTR type even when it is null, for example from a history record,
        // which replaces the NORMAL default.
        this.ttrType = conversationRecord.ttrType;
        this.assignedAgentId = conversationRecord.getAssignedAgentId();
        this.startTimestamp = conversationRecord.startTimestamp;
        this.unreadMsgCount = conversationRecord.unreadMsgCount;
        this.closeReason = conversationRecord.closeReason;
        this.endTimestamp = conversationRecord.endTimestamp;
    }

    public Dialog(DialogData dialogData, ConversationUpdate conversationRecord) {
        this(conversationRecord.targetId, conversationRecord.brandId);
        if (dialogData.open) {
            this.state = ConversationState.OPEN;
        } else {
            this.state = ConversationState.CLOSE;
        }

        // Replaces the empty list from the field initializer with the server's participants list.
        this.messages = dialogData.participants;
        this.conversationId = dialogData.conversationId;
        this.dialogId = dialogData.dialogId;
        this.dialogType = dialogData.dialogType;
        this.channelType = dialogData.channelType;
        // The dialog's close reason comes from the server's closedBy field.
        this.closeReason = dialogData.closedBy;
        this.state = dialogData.state;
        // The request id, TTR type, assigned agent and unread count come from the conversation
        // record, which every dialog of the conversation shares. The ids, type, channel and times
        // come from the dialog's own data.
        this.requestId = conversationRecord.requestId;
        this.ttrType = conversationRecord.ttrType;
        // This is the first assigned agent among the record's participants, or "" when there is
        // none.
        this.assignedAgentId = conversationRecord.getAssignedAgentId();
        this.startTimestamp = dialogData.creationTs;
        this.endTimestamp = dialogData.endTs;
        this.unreadMsgCount = conversationRecord.unreadMsgCount;
    }

    /**
     * Every column read below must be in the cursor's projection, because each value is fetched by
     * column name.
     */
    public Dialog(Cursor cursor) {
        // The target and brand ids are read first, so the main constructor can set the defaults
        // and build the target before the other columns overwrite them.
        this(cursor.getString(cursor.getColumnIndex("target_id")), cursor.getString(cursor.getColumnIndex("brand_id")));

        this.conversationId = cursor.getString(cursor.getColumnIndex("conversation_id"));
        this.dialogId = cursor.getString(cursor.getColumnIndex("dialog_id"));
        // The dialog and channel types are stored as strings and are parsed back here.
        this.dialogType = DialogType.parse(cursor.getString(cursor.getColumnIndex("dialog_type")));
        this.channelType = ChannelType.parse(cursor.getString(cursor.getColumnIndex("channel_type")));
        int state = cursor.getInt(cursor.getColumnIndex("state"));
        // State is stored as an enum ordinal. Reordering ConversationState constants changes the
        // meaning of saved rows, and an out-of-range value throws ArrayIndexOutOfBoundsException.
        this.state = ConversationState.values()[state];
        this.requestId = cursor.getLong(cursor.getColumnIndex("request_id"));
        // The stored sequence is assigned directly, so the forward-only check of
        // updateLastServerSequence does not apply when loading.
        this.lastServerSequence = cursor.getInt(cursor.getColumnIndex("last_server_sequence"));
        this.assignedAgentId = cursor.getString(cursor.getColumnIndex("assigned_agent_id"));

        int ttrType = cursor.getInt(cursor.getColumnIndex("ttr_type"));
        // A stored -1 means no TTR type, and the NORMAL default from the main constructor is kept.
        if (ttrType != -1) {
            // This uses the same ordinal scheme as the state: a stored 0 gives the first
            // QueuePriority constant, and a value beyond the last constant throws.
            this.ttrType = QueuePriority.values()[ttrType];
        }

        this.csatStatus = Csat.CsatState.parse(cursor.getInt(cursor.getColumnIndex("csat_status")));

        // The stored end time replaces the -1 default, so a stored -1 still means that no end time
        // is set.
        this.endTimestamp = cursor.getLong(cursor.getColumnIndex("end_timestamp"));
        int closeReason = cursor.getInt(cursor.getColumnIndex("close_reason"));
        // A stored -1 means no close reason, and closeReason stays null.
        if (closeReason != -1) {
            // This is an ordinal too, so the stored value must stay within CloseReason's
            // constants.
            this.closeReason = CloseReason.values()[closeReason];
        }

        this.unreadMsgCount = cursor.getInt(cursor.getColumnIndex("unread_msg_count"));

        this.startTimestamp = cursor.getLong(cursor.getColumnIndex("start_timestamp"));

        this.concurrentRequestsCounter = cursor.getInt(cursor.getColumnIndex("concurrent_requests_counter"));
    }

    public String getAssignedAgentId() {
        return assignedAgentId;
    }

    public String getBrandId() {
        return brandId;
    }

    public ChannelType getChannelType() {
        return channelType;
    }

    public CloseReason getCloseReason() {
        return this.closeReason;
    }

    public String getConversationId() {
        return this.conversationId;
    }

    /**
     * Without a dialog id this falls back to identity, so two dialogs without an id are equal only
     * if they are the same object.
     */
    @Override
    public boolean equals(Object obj) {
        // Dialogs with the same dialog id are equal whatever their other fields hold.
        return (obj instanceof Dialog && this.dialogId != null && this.dialogId.equals(((Dialog) obj).getDialogId())) || super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: the same id gives the same hash, and without an id the
        // identity hash is used.
        return dialogId != null ? dialogId.hashCode() : super.hashCode();
    }

    public QueuePriority getTtrType() {
        return this.ttrType;
    }

    public String getDialogId() {
        return dialogId;
    }

    public DialogType getDialogType() {
        return this.dialogType;
    }

    public long getEndTimestamp() {
        return this.endTimestamp;
    }

    public int getLastServerSequence() {
        return this.lastServerSequence;
    }

    public Participants getMessages() {
        return messages;
    }

    public DialogTracker getTracker() {
        return tracker;
    }

    public long getRequestId() {
        return this.requestId;
    }

    public long getStartTimestamp() {
        return this.startTimestamp;
    }

    public ConversationState getState() {
        return this.state;
    }

    public DialogTarget getTarget() {
        return target;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public int getUnreadMsgCount() {
        return this.unreadMsgCount;
    }

    public int getConcurrentRequestsCounter() {
        return this.concurrentRequestsCounter;
    }

    /**
     * Only CLOSE counts here, so a dialog whose state is still null is neither closed nor open.
     */
    public boolean isClosed() {
        return this.state == ConversationState.CLOSE;
    }

    @Override
    public String toString() {
        return "Dialog: " + "{" +
                "conversationId: " + conversationId + ", " +
                "dialogId: " + dialogId + ", " +
                "state: " + state + ", " +
                "type: " + dialogType +
                "}";
    }

    public boolean isOpen() {
        return this.state == ConversationState.OPEN;
    }

    /**
     * PENDING counts as active together with OPEN.
     */
    public boolean isOpenOrPending() {
        return this.state == ConversationState.OPEN || this.state == ConversationState.PENDING;
    }

    public Csat.CsatState getCsatStatus() {
        LPLogger.INSTANCE.debug("Dialog", "isShowedCSAT:" + this.csatStatus);
        return this.csatStatus;
    }

    public void setAssignedAgentId(String assignedAgentId) {
        this.assignedAgentId = assignedAgentId;
    }

    public void setChannelType(ChannelType channelType) {
        this.channelType = channelType;
    }

    public void setCloseReason(CloseReason closeReason) {
        this.closeReason = closeReason;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * Accepts null, which replaces the NORMAL default.
     */
    public void setTtrType(QueuePriority ttrType) {
        LPLogger.INSTANCE.debug("Dialog", "Setting conversation ttr type: " + ttrType);
        this.ttrType = ttrType;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public void setDialogType(DialogType dialogType) {
        this.dialogType = dialogType;
    }

    /**
     * Passing -1 restores the "no end time" value the constructor starts with.
     */
    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    /**
     * The sequence only moves forward. At 10, an update with 7 or 10 keeps 10, and an update with
     * 12 sets 12.
     */
    public void updateLastServerSequence(int lastServerSequence) {
        if (lastServerSequence > this.lastServerSequence) {
            this.lastServerSequence = lastServerSequence;
        }
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public void setCsatStatus(Csat.CsatState csatStatus) {
        LPLogger.INSTANCE.debug("Dialog", "setShowedCSAT:" + csatStatus);
        this.csatStatus = csatStatus;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setState(ConversationState state) {
        // Logs only when the state actually changes, but the assignment happens either way.
        if ((this.state != state)) {
            LPLogger.INSTANCE.debugFlow("Dialog", ApiFlow.DIALOGS, "Changing state from '" + this.state + "' to '" + state + "' of dialog: " + this.dialogId);
        }
        this.state = state;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    /**
     * Stored as given: there is no range check, so any value, including a negative one, is kept.
     */
    public void setConcurrentRequestsCounter(int concurrentRequestsCounter) {
        this.concurrentRequestsCounter = concurrentRequestsCounter;
    }
}

/*
 * Carries one conversation's data in public fields that callers read and write directly. The
 * constructors fill it from a stored Conversation, from a server change result, or from a history
 * list entry. The last two share copyDetails for the timestamps, close reason, CSAT, participants
 * and dialogs. A default of -1 marks a value that was not reported, and setDialogs turns Dialog
 * objects back into DialogData.
 */
package com.evdedex.messaging.model;

import java.util.List;

import app.tasks.ConversationRefresher;
import chat.conversation.CloseReason;
import chat.conversation.Csat;
import chat.conversation.LocalConversationState;
import chat.conversation.QueuePriority;
import messaging.conversation.model.ChangeResult;
import messaging.conversation.model.ConversationDetails;
import messaging.conversation.model.Delay;
import messaging.conversation.model.DetailedConversationData;
import messaging.conversation.model.DialogData;
import messaging.conversation.model.Participants;

/**
 * A conversation as the server (or a local request) reports it: the record the stores apply to
 * their conversations and dialogs.
 */
public class ConversationUpdate {
    public String conversationId;
    public String brandId;
    public String targetId;
    public LocalConversationState state;
    /**
     * NORMAL unless a constructor sets it; the history constructor sets it to null, and the
     * stored-conversation constructor copies whatever the conversation holds.
     */
    public QueuePriority ttrType = QueuePriority.NORMAL;
    /**
     * -1 means no TTR value was reported; only the change-result constructor sets it, from the
     * server's ttr.
     */
    public long ttrValue = -1;
    public long effectiveTTR = -1;
    public long requestId = -1;
    public int unreadMsgCount = -1;
    public long startTimestamp;
    public long endTimestamp = -1;
    public CloseReason closeReason;
    public Csat csat;
    /**
     * Participants and dialogs start empty instead of null, so they keep a value when the server
     * sends none, and getAssignedAgentId falls back to "".
     */
    public Participants participants = new Participants();
    public DialogData[] dialogs = new DialogData[0];
    public String conversationKey;
    public ConversationRefresher.StorageMode storageMode;
    public ConversationRefresher.Source source;
    /**
     * The off-hours delay the server announced (null when none).
     */
    public Delay delay;

    public ConversationUpdate() {
    }

    /**
     * A record of a stored conversation (e.g. to close it locally).
     */
    public ConversationUpdate(String conversationId, Conversation conversation) {
        this.conversationId = conversationId;
        // With a null conversation only the id is set, and every other field keeps its default.
        if (conversation != null) {
            this.brandId = conversation.getBrandId();
            this.targetId = conversation.getTargetId();
            this.state = conversation.getState();
            this.ttrType = conversation.getTtrType();
            this.requestId = conversation.getRequestId();
            this.unreadMsgCount = conversation.getUnreadMsgCount();
            this.startTimestamp = conversation.getStartTimestamp();
            this.endTimestamp = conversation.getEndTimestamp();
            this.closeReason = conversation.getCloseReason();
        }
    }

    /**
     * A record of a server change (cqm.ExConversationChangeNotification item).
     */
    public ConversationUpdate(LocalConversationState state, ChangeResult result, String brandId) {
        this.state = state;
        this.brandId = brandId;
        // The target id is set to the brand id, as the history constructor also does.
        this.targetId = brandId;
        this.conversationId = result.conversationId;
        this.effectiveTTR = result.effectiveTTR;
        // Without detailed data, only the state, the ids and the effective TTR are filled.
        DetailedConversationData details = result.conversation;
        if (details != null) {
            copyDetails(details);
            // Without a ttr in the details, ttrType and ttrValue keep NORMAL and -1.
            if (details.ttr != null) {
                this.ttrType = details.ttr.ttrType;
                this.ttrValue = details.ttr.value;
            }
            this.delay = details.delay;
        }
    }

    /**
     * A record of a conversation from the history (INCA) list.
     */
    public ConversationUpdate(ConversationDetails details, String brandId) {
        this.brandId = brandId;
        this.targetId = brandId;
        this.conversationId = details.conversationId;
        this.state = details.getCurrentStage();
        // The history list carries no time-to-respond: the stored one stays.
        this.ttrType = null;
        copyDetails(details);
    }

    private void copyDetails(ConversationDetails details) {
        this.startTimestamp = details.startTs;
        this.endTimestamp = details.endTs;
        this.closeReason = details.closeReason;
        this.csat = details.metaData;
        // A null list from the server leaves the initialized one in place.
        if (details.participants != null) {
            this.participants = details.participants;
        }
        if (details.dialogs != null) {
            this.dialogs = details.dialogs;
        }
    }

    public void setDialogs(List<Dialog> dialogList) {
        // Builds a new array in the list's order and replaces any dialogs held before; a null list
        // throws NullPointerException.
        DialogData[] data = new DialogData[dialogList.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = new DialogData(dialogList.get(i));
        }
        this.dialogs = data;
    }

    /**
     * The first assigned agent among the participants, or "" when none.
     */
    public String getAssignedAgentId() {
        String[] agents = participants == null ? new String[0] : participants.getParticipantIds(Participants.Role.ASSIGNED_AGENT);
        // Only the first assigned agent is returned, and "" when there is none.
        return agents.length > 0 ? agents[0] : "";
    }

    public String getConversationKey() {
        return conversationKey;
    }
}

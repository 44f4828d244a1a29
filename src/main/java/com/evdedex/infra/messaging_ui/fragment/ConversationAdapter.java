/*
 * Feeds the conversation list from a list of chat messages, choosing each row's view type from the
 * message type and text and inflating one of seven holders. setItems diffs the new list against
 * the current one with DiffUtil. Rows match by event id, or by type and text when neither has one,
 * and a row with unchanged text but a changed state gets a Bundle payload instead of a full
 * rebind. setAgent caches the agent's name and avatar for full binds and sends an avatar payload
 * to all rows.
 */
package com.evdedex.infra.messaging_ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.messaging_ui.LayoutResources;
import com.evdedex.infra.messaging_ui.viewholders.AgentAvatarViewHolder;
import com.evdedex.infra.messaging_ui.viewholders.AgentLinkViewHolder;
import com.evdedex.infra.messaging_ui.viewholders.BaseMessageViewHolder;
import com.evdedex.infra.messaging_ui.viewholders.FormSubmissionViewHolder;
import com.evdedex.infra.messaging_ui.viewholders.LinkedMessageViewHolder;
import com.evdedex.infra.messaging_ui.viewholders.StructuredContentViewHolder;
import com.evdedex.infra.messaging_ui.viewholders.TimestampViewHolder;
import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.evdedex.messaging.model.StructuredMessage;

import java.util.ArrayList;
import java.util.List;

import app.action.ActionHandler;

/**
 * The rows of the conversation screen: the consumer's messages, the agent's text messages and the
 * agent's structured content, each in its view holder.
 */
public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; they must
     * stay distinct.
     */
    static final int TYPE_CONSUMER = 0;
    static final int TYPE_AGENT = 1;
    static final int TYPE_STRUCTURED = 2;
    static final int TYPE_LINKED = 3;
    static final int TYPE_DATE = 4;
    static final int TYPE_FORM_SUBMISSION = 5;
    static final int TYPE_AGENT_LINK = 6;

    /**
     * Passed only to structured content holders.
     */
    private final String brandId;
    private final ActionHandler actionHandler;
    /**
     * The rows as shown; setItems replaces them as a whole, and nothing edits them in place.
     */
    private final List<MessagingChatMessage> items = new ArrayList<>();
    /**
     * Cached so full binds of agent rows can apply them; null until setAgent runs.
     */
    private String agentName;
    private String agentAvatarUrl;

    public ConversationAdapter(String brandId, ActionHandler actionHandler) {
        this.brandId = brandId;
        this.actionHandler = actionHandler;
    }

    /**
     * Shows these rows. Rows already shown stay; a row whose only change is its delivery state is
     * updated in place.
     */
    public void setItems(List<MessagingChatMessage> rows) {
        // Both lists are copied so the diff works on fixed snapshots, even if the caller later
        // changes rows.
        final List<MessagingChatMessage> previous = new ArrayList<>(items);
        final List<MessagingChatMessage> next = new ArrayList<>(rows);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return previous.size();
            }

            @Override
            public int getNewListSize() {
                return next.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                MessagingChatMessage before = previous.get(oldPosition);
                MessagingChatMessage now = next.get(newPosition);
                // Once either side has an event id, the ids decide: a message whose id goes from
                // null to "e1" counts as a new row, so its old row is removed and a new one
                // inserted.
                if (before.getEventId() != null || now.getEventId() != null) {
                    return TextUtils.equals(before.getEventId(), now.getEventId());
                }
                // Without ids, the same type and the same text mean the same row, so two identical
                // texts of one type can be matched to each other.
                return before.getMessageType() == now.getMessageType() && TextUtils.equals(before.getText(), now.getText());
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                MessagingChatMessage before = previous.get(oldPosition);
                MessagingChatMessage now = next.get(newPosition);
                // Only text and delivery state count as content; a row differing in anything else
                // is treated as unchanged.
                return TextUtils.equals(before.getText(), now.getText()) && before.getMessageState() == now.getMessageState();
            }

            @Override
            public Object getChangePayload(int oldPosition, int newPosition) {
                MessagingChatMessage before = previous.get(oldPosition);
                MessagingChatMessage now = next.get(newPosition);
                // Null means a full rebind, used when the text differs or the new state is null.
                if (!TextUtils.equals(before.getText(), now.getText()) || now.getMessageState() == null) {
                    return null;
                }
                Bundle change = new Bundle();
                // The state travels as its enum ordinal under EXTRA_MESSAGE_STATE, so the
                // receiving code must read it back with the same enum order.
                change.putInt("EXTRA_MESSAGE_STATE", now.getMessageState().ordinal());
                return change;
            }
        });
        // The list is swapped before dispatching, because dispatchUpdatesTo notifies RecyclerView,
        // which then reads positions and the count from this adapter.
        items.clear();
        items.addAll(next);
        diff.dispatchUpdatesTo(this);
    }

    /** The assigned agent's name and picture, shown on the agent's rows. */
    public void setAgent(String name, String avatarUrl) {
        agentName = name;
        agentAvatarUrl = avatarUrl;
        Bundle change = new Bundle();
        change.putString("EXTRA_AGENT_AVATAR", avatarUrl);
        // Every row is notified, date headers included; rows that cannot take a payload fall back
        // to a full bind, and an empty list notifies nothing.
        notifyItemRangeChanged(0, items.size(), change);
    }

    MessagingChatMessage getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The order of checks matters: date, form and agent URL are matched before isConsumer, so
        // a form row never becomes a plain consumer row. A null type is treated as a consumer row.
        MessagingChatMessage.MessageType type = items.get(position).getMessageType();
        if (type == MessagingChatMessage.MessageType.DATE_HEADER) {
            return TYPE_DATE;
        }
        if (type == MessagingChatMessage.MessageType.CONSUMER_FORM) {
            return TYPE_FORM_SUBMISSION;
        }
        if (type == MessagingChatMessage.MessageType.AGENT_URL) {
            return TYPE_AGENT_LINK;
        }
        if (type == null || type.isConsumer()) {
            return TYPE_CONSUMER;
        }
        // Structured content and quick replies share one holder.
        if (type == MessagingChatMessage.MessageType.AGENT_STRUCTURED_CONTENT
                || type == MessagingChatMessage.MessageType.AGENT_QUICK_REPLIES) {
            return TYPE_STRUCTURED;
        }
        String text = items.get(position).getText();
        // For the remaining agent messages, the markdown hyperlink type or any text containing
        // "#md#" makes a linked row; for example, "a #md# b" gives TYPE_LINKED and "hello" gives
        // TYPE_AGENT.
        if (type == MessagingChatMessage.MessageType.AGENT_MARKDOWN_HYPERLINK || (text != null && text.contains("#md#"))) {
            return TYPE_LINKED;
        }
        return TYPE_AGENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_DATE:
                return new TimestampViewHolder(inflater.inflate(LayoutResources.date_header, parent, false));
            case TYPE_CONSUMER:
                // Consumer and form rows share the consumer layout and are marked outgoing.
                return new BaseMessageViewHolder(inflater.inflate(LayoutResources.consumer_message, parent, false),
                        MessagingChatMessage.MessageDirection.OUTGOING);
            case TYPE_FORM_SUBMISSION:
                return new FormSubmissionViewHolder(inflater.inflate(LayoutResources.consumer_message, parent, false),
                        MessagingChatMessage.MessageDirection.OUTGOING);
            case TYPE_AGENT_LINK:
                return new AgentLinkViewHolder(inflater.inflate(LayoutResources.agent_message, parent, false), null);
            case TYPE_STRUCTURED:
                return new StructuredContentViewHolder(inflater.inflate(LayoutResources.agent_structured_content, parent, false), brandId);
            case TYPE_LINKED:
                return new LinkedMessageViewHolder(inflater.inflate(LayoutResources.agent_message, parent, false));
            // TYPE_AGENT and any unknown code get the avatar holder.
            default:
                return new AgentAvatarViewHolder(inflater.inflate(LayoutResources.agent_message, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder row, int position) {
        MessagingChatMessage message = items.get(position);
        // Date rows take only the timestamp and return before the cast below, which every other
        // holder must satisfy.
        if (row instanceof TimestampViewHolder) {
            ((TimestampViewHolder) row).bind(message.getTimestamp());
            return;
        }
        BaseViewHolder holder = (BaseViewHolder) row;
        // A timestamp of zero or less leaves the holder's timestamp as it was.
        if (message.getTimestamp() > 0) {
            holder.setTimestamp(message.getTimestamp());
        }
        if (holder instanceof BaseMessageViewHolder) {
            BaseMessageViewHolder consumer = (BaseMessageViewHolder) holder;
            consumer.showMessageText(message.getText(), true);
            // The delivery state is applied only when known.
            if (message.getMessageState() != null) {
                consumer.applyMessageState(message.getMessageState(), MessagingChatMessage.MessageDirection.OUTGOING, message);
            }
        } else if (holder instanceof StructuredContentViewHolder) {
            StructuredContentViewHolder structured = (StructuredContentViewHolder) holder;
            structured.setAgentName(agentName);
            structured.setAgentAvatar(agentAvatarUrl);
            // A new StructuredMessage wraps the message on each full bind.
            structured.bindContent(new StructuredMessage(message), actionHandler, null);
        } else if (holder instanceof AgentLinkViewHolder) {
            holder.setMessageText(message.getText());
            holder.applyLinks();
            holder.updateContentDescription();
        } else {
            // Every remaining holder, including the linked-text one, is cast here, so a new holder
            // type needs its own branch above or must extend AgentAvatarViewHolder.
            AgentAvatarViewHolder agent = (AgentAvatarViewHolder) holder;
            agent.setAgentName(agentName);
            agent.setAgentAvatar(agentAvatarUrl);
            // Agent rows are always bound as read.
            agent.setRead(true);
            agent.bindMessage(message.getText(), true);
            agent.updateContentDescription();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder row, int position, @NonNull List<Object> payloads) {
        // With no payloads, or for a date row, the full bind runs.
        if (payloads.isEmpty() || !(row instanceof BaseViewHolder)) {
            onBindViewHolder(row, position);
            return;
        }
        BaseViewHolder holder = (BaseViewHolder) row;
        for (Object payload : payloads) {
            if (payload instanceof Bundle) {
                // The agent name is re-applied from the field because the payload carries only the
                // avatar URL or the state.
                if (holder instanceof AgentAvatarViewHolder) {
                    ((AgentAvatarViewHolder) holder).setAgentName(agentName);
                }
                // Each Bundle is applied in order; payloads of other kinds are ignored.
                holder.restoreState((Bundle) payload, items.get(position));
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Both holder kinds are told on attach, but only date rows on detach and only
        // BaseViewHolder rows on recycle.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).onViewAttached();
        } else if (holder instanceof TimestampViewHolder) {
            ((TimestampViewHolder) holder).onViewAttached();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof TimestampViewHolder) {
            ((TimestampViewHolder) holder).onViewDetached();
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).onViewRecycled();
        }
    }
}

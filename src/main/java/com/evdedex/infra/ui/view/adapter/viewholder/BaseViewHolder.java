package com.evdedex.infra.ui.view.adapter.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.configuration.FeatureToggles;
import com.evdedex.infra.messaging_ui.FeatureFlags;
import com.evdedex.infra.messaging_ui.IdResources;
import com.evdedex.infra.model.ChatMessage;

import java.util.Date;

/**
 * Base of the chat rows: the message bubble (text, links, timestamp), its click handling and its
 * spoken description.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /** The bubble holding the message text. */
    protected TextView messageTextView;
    /** The view around the bubble. */
    protected View contentView;
    protected TextView timestampTextView;
    /** The shown time of the message, also spoken after it. */
    protected String timestamp = "";
    private String messageText = "";
    private boolean read;

    public BaseViewHolder(View itemView) {
        super(itemView);
        messageTextView = itemView.findViewById(IdResources.message_text);
        contentView = itemView.findViewById(IdResources.message_content);
        timestampTextView = itemView.findViewById(IdResources.message_timestamp);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void setMessageText(String text) {
        messageText = text == null ? "" : text;
        if (messageTextView != null) {
            messageTextView.setText(messageText);
        }
    }

    public String getMessageText() {
        return messageText;
    }

    protected boolean hasContent() {
        return !TextUtils.isEmpty(messageText);
    }

    /** Makes web addresses, e-mail addresses and phone numbers in the text clickable. */
    public void applyLinks() {
        Linkify.addLinks(messageTextView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
    }

    public boolean containsClickableLinks(TextView textView) {
        CharSequence text = textView.getText();
        return text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class).length > 0;
    }

    public void setMessageClickListener(View.OnClickListener listener) {
        messageTextView.setOnClickListener(listener);
    }

    public void setMessageLongClickListener(View.OnLongClickListener listener) {
        messageTextView.setOnLongClickListener(listener);
    }

    /** The key of this row in a selection. */
    public String getSelectionKey() {
        return String.valueOf(getItemId() != RecyclerView.NO_ID ? getItemId() : getBindingAdapterPosition());
    }

    public void onSelectionClick(View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(itemView);
        }
    }

    public boolean onSelectionLongClick(View.OnLongClickListener listener) {
        return listener != null && listener.onLongClick(itemView);
    }

    /** A long press starts a selection: the row's links stop taking taps while it lasts. */
    public void prepareForSelection() {
        if (messageTextView != null) {
            messageTextView.cancelLongPress();
        }
    }

    /** The text a copy of this row takes: the shown message text. */
    public String getTextToCopy() {
        return messageTextView != null ? messageTextView.getText().toString() : getMessageText();
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    protected boolean isStatusHidden() {
        return FeatureToggles.getBoolean(FeatureFlags.hide_message_status);
    }

    /** Shows the message time (as the device formats times) and keeps it for the description. */
    public void setTimestamp(long millis) {
        timestamp = DateFormat.getTimeFormat(getContext()).format(new Date(millis));
        if (timestampTextView != null) {
            timestampTextView.setText(timestamp);
        }
    }

    public void setAccessibilityDescription(String description) {
        itemView.setContentDescription(description);
    }

    public void updateContentDescription() {
        setAccessibilityDescription(getMessageText() + ", " + timestamp);
    }

    /**
     * Applies a change of the shown message (a new text under "EXTRA_MESSAGE_TEXT"); subclasses
     * read their own keys.
     */
    public void restoreState(Bundle state, ChatMessage message) {
        String text = state.getString("EXTRA_MESSAGE_TEXT");
        if (text != null) {
            setMessageText(text);
        }
    }

    /** The row came on screen: subclasses apply their colours here. */
    public void onViewAttached() {
        updateContentDescription();
    }

    /** The row goes back to the pool: it is shown again when reused. */
    public void onViewRecycled() {
        itemView.setVisibility(View.VISIBLE);
    }
}

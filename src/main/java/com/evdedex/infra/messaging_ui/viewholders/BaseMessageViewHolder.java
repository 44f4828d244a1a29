package com.evdedex.infra.messaging_ui.viewholders;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.evdedex.infra.configuration.FeatureToggles;
import com.evdedex.infra.messaging_ui.ArrayResources;
import com.evdedex.infra.messaging_ui.ColorResources;
import com.evdedex.infra.messaging_ui.Dimensions;
import com.evdedex.infra.messaging_ui.DrawableResources;
import com.evdedex.infra.messaging_ui.FeatureFlags;
import com.evdedex.infra.messaging_ui.IdResources;
import com.evdedex.infra.messaging_ui.IntegerResources;
import com.evdedex.infra.messaging_ui.StringResources;
import com.evdedex.infra.messaging_ui.touch.LinkTouchMethod;
import com.evdedex.infra.messaging_ui.selection.BaseSelectionHandler;
import com.evdedex.infra.model.ChatMessage;
import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;
import com.evdedex.infra.ui.colors.ViewColorUtils;
import com.evdedex.infra.ui.text.TextStyleUtils;
import com.evdedex.messaging.model.MessagingChatMessage;

import d.e.messaging.SdkHolder;

/**
 * Base class for displaying a text message in the chat
 */
public class BaseMessageViewHolder extends BaseViewHolder {

    /**
     * Static and shared by every holder; each constructor overwrites it with the current toggle
     * value.
     */
    protected static int iconDisplayLevel;
    protected StatusDisplayMode statusDisplayMode;
    private String statusText;
    private boolean hasClickableSpans;

    /**
     * Static definition of the various MessageState status's
     */
    protected static String[] statusLabels;
    /**
     * Static, reloaded on every construction. Index order is SENT, RECEIVED, READ, ERROR, then
     * QUEUED and PENDING sharing index 4.
     */
    protected static String[] statusDescriptions;

    protected TextView statusLabelView;
    protected ImageView statusIconView;
    protected ImageView errorIconView;
    protected MessagingChatMessage.MessageDirection messageDirection;
    protected BaseSelectionHandler actionHandler;

    /**
     * Ways of showing the message status
     */
    private enum StatusDisplayMode {
        ICON,
        TEXT,
        NONE
    }

    /**
     * Status mode: a hidden status gives NONE, icon level 0 gives TEXT, and any other level gives
     * ICON.
     */
    public BaseMessageViewHolder(View v, MessagingChatMessage.MessageDirection msgDirection) {
        super(v);
        this.messageDirection = msgDirection;
        statusLabelView = (TextView) v.findViewById(IdResources.messageStatusText);
        statusIconView = (ImageView) v.findViewById(IdResources.messageStatusIcon);
        errorIconView = (ImageView) v.findViewById(IdResources.messageErrorIcon);
        iconDisplayLevel = FeatureToggles.getInteger(IntegerResources.statusIconLevel);
        if (isStatusHidden()) {
            statusDisplayMode = StatusDisplayMode.NONE;
        } else if (iconDisplayLevel == 0) {
            statusDisplayMode = StatusDisplayMode.TEXT;
        } else {
            statusDisplayMode = StatusDisplayMode.ICON;
        }

        // Arrays are read through the application context, so they do not keep a reference to the
        // view's context.
        Context appContext = statusLabelView.getContext().getApplicationContext();
        Resources res = appContext.getResources();
        statusLabels = res.getStringArray(ArrayResources.messageStatusLabels);
        statusDescriptions = res.getStringArray(ArrayResources.messageStatusDescriptions);

        // Runs inside the base constructor, before subclass fields are assigned. A subclass that
        // sets its own content listener replaces these.
        registerClickListeners();
    }

    /**
     * Returns a descriptor of the message delivery status.
     *
     * @param status message state
     * @return description of the message status
     */
    private String getStatusDescription(MessagingChatMessage.MessageState status) {
        try {
            switch (status) {
                case SENT: {
                    return statusDescriptions[0];
                }
                case RECEIVED: {
                    return statusDescriptions[1];
                }
                case READ: {
                    return statusDescriptions[2];
                }
                case ERROR: {
                    return statusDescriptions[3];
                }
                case QUEUED:
                case PENDING: {
                    return statusDescriptions[4];
                }
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
        return "";
    }

    /**
     * Returns the status icon resource for a message state.
     *
     * @param status message state
     * @return drawable resource ID
     */
    private int getStatusIconRes(MessagingChatMessage.MessageState status) {
        switch (status) {
            case SENT: {
                if (iconDisplayLevel >= 1) {
                    return DrawableResources.statusSentIcon;
                }
                break;
            }
            case RECEIVED: {
                if (iconDisplayLevel >= 2)
                    return DrawableResources.statusReceivedIcon;
                else if (iconDisplayLevel == 1)
                    return DrawableResources.statusSentIcon;
                break;
            }
            case READ: {
                if (iconDisplayLevel >= 3)
                    return DrawableResources.statusReadIcon;
                else if (iconDisplayLevel == 2)
                    return DrawableResources.statusReceivedIcon;
                else if (iconDisplayLevel == 1)
                    return DrawableResources.statusSentIcon;
                break;
            }
            case QUEUED:
            case PENDING: {
                if (iconDisplayLevel >= 1) {
                    return DrawableResources.statusPendingIcon;
                }
                break;
            }
        }
        return android.R.color.transparent;
    }

    /**
     * Returns a simple label for a message state.
     *
     * @param status message state
     * @return status label string
     */
    private String getStatusLabel(MessagingChatMessage.MessageState status) {
        switch (status) {
            case SENT: {
                return statusLabels[0];
            }
            case RECEIVED: {
                return statusLabels[1];
            }
            case READ: {
                return statusLabels[2];
            }
            case ERROR: {
                return statusLabels[3];
            }
            case QUEUED:
            case PENDING: {
                return statusLabels[4];
            }
            default:
                return "";
        }
    }

    /**
     * Handles a tap on the message content.
     *
     * @param view clicked view
     */
    private void onContentClick(View view) {
        showActionMenu();
    }

    /**
     * Handles a long press on the message content.
     *
     * @param view pressed view
     * @return whether the event was consumed
     */
    private boolean onContentLongClick(View view) {
        prepareForSelection();
        return handleLongClickAction();
    }

    /**
     * Makes the status views visible again.
     */
    private void restoreStatusVisibility() {
        setStatusViewsVisibility(View.VISIBLE);
    }

    /**
     * Shows the error message for a tapped error icon.
     *
     * @param message  the message
     * @param direction message direction
     * @param view     clicked view
     */
    private void onErrorIconClick(com.evdedex.infra.model.ChatMessage message, MessagingChatMessage.MessageDirection direction, View view) {
        int errorResId = getErrorMessageId(message, direction);
        if (errorResId != -1) {
            Toast.makeText(errorIconView.getContext(), errorResId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests accessibility focus on the error icon.
     */
    private void requestAccessibilityFocus() {
        View icon = errorIconView;
        if (icon != null) {
            icon.sendAccessibilityEvent(64);
            icon.performAccessibilityAction(64, null);
        }
    }

    /**
     * Registers click and long-click listeners on the content view.
     */
    private void registerClickListeners() {
        if (messageTextView == null) {
            return;
        }

        setMessageClickListener(this::onContentClick);
        setMessageLongClickListener(this::onContentLongClick);
    }

    /**
     * Sets visibility on the appropriate status view based on the current display mode.
     *
     * @param visibility target visibility
     */
    private void setStatusViewsVisibility(int visibility) {
        switch (statusDisplayMode) {
            case TEXT:
                statusLabelView.setVisibility(visibility);
                break;
            case ICON:
                statusIconView.setVisibility(visibility);
                break;
            case NONE:
                statusLabelView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The URL label depends on hasClickableSpans from the last showMessageText call. Without it
     * the label is "", so the item description reads "..., , ...".
     */
    @Override
    public void updateContentDescription() {
        Context context = getContext();
        if (context != null) {
            String timestampText = context.getResources().getString(StringResources.messageDescriptionPrefix);
            String status = getAccessibleStatusText();
            String errorText = context.getResources().getString(StringResources.errorDescriptionLabel);
            String messageText = context.getResources().getString(StringResources.messageDescriptionLabel);
            String errorMessage = errorText + " " + messageText;
            String urlLabel = "";
            if (hasClickableSpans) {
                urlLabel = context.getResources().getString(StringResources.urlDescriptionLabel);
                messageTextView.setContentDescription(getMessageText() + ", " + urlLabel + ",  " + timestamp);
            }
            errorIconView.setContentDescription(errorMessage);
            setAccessibilityDescription(timestampText + ": " + messageTextView.getText().toString() + ", " + urlLabel + ", " + timestamp + " " + status);
        }
    }

    /**
     * Despite its name, this applies bubble, text, link, timestamp and status colors. applyStyle
     * calls it.
     */
    public void setupAccessibilityActions() {
        ViewColorUtils.setGradientStroke(messageTextView, ColorResources.messageBubbleBorderColor, Dimensions.messageBubbleBorderWidth);
        ViewColorUtils.setGradientBackgroundColor(messageTextView, ColorResources.messageBubbleBackgroundColor);
        ViewColorUtils.setTextColorRes(messageTextView, ColorResources.messageTextColor);
        ViewColorUtils.setLinkTextColorRes(messageTextView, ColorResources.messageLinkColor);
        ViewColorUtils.setTextColorRes(timestampTextView, ColorResources.timestampTextColor);
        ViewColorUtils.setTextColorRes(statusLabelView, ColorResources.messageStatusTextColor);
    }

    /**
     * Returns the current status text, or empty string if none.
     *
     * @return status text
     */
    @NonNull
    protected String getStatusText() {
        return statusText == null ? "" : statusText;
    }

    /**
     * Returns the accessible status text. Empty string when the status is hidden.
     *
     * @return accessible status description
     */
    @NonNull
    protected String getAccessibleStatusText() {
        // A hidden status contributes nothing to the spoken description.
        return isStatusHidden() ? "" : getStatusText();
    }

    /**
     * Passes a long click on to the selection handler.
     *
     * @return whether the long-click was consumed
     */
    public boolean handleLongClickAction() {
        BaseSelectionHandler handler = actionHandler;
        if (handler == null) {
            return false;
        }

        return onSelectionLongClick(handler.createLongClickListener(getSelectionKey(), this, null));
    }

    /**
     * Passes a tap on to the selection handler while in selection mode.
     */
    protected void showActionMenu() {
        BaseSelectionHandler handler = actionHandler;
        if (handler != null && handler.isSelectionMode()) {
            onSelectionClick(handler.createClickListener(getSelectionKey(), this, null));
        }
    }

    /**
     * Returns the error message resource ID for a failed message.
     *
     * @param message  the message
     * @param direction message direction
     * @return resource ID, or -1 if none
     */
    protected int getErrorMessageId(com.evdedex.infra.model.ChatMessage message, MessagingChatMessage.MessageDirection direction) {
        // A tap on the error icon sends the message again; the result is why it can't be, or -1.
        MessagingChatMessage.MessageType type = message instanceof MessagingChatMessage
                ? ((MessagingChatMessage) message).getMessageType() : MessagingChatMessage.MessageType.CONSUMER;
        return SdkHolder.getInstance().getConnector().resendMessageByBrand(message.getEventId(), message.getDialogId(), type);
    }

    @Override
    public void restoreState(Bundle bundle, com.evdedex.infra.model.ChatMessage chatMessage) {
        super.restoreState(bundle, chatMessage);
        // -1 means the bundle carried no state. The value is used as an enum ordinal, so it must
        // be below the number of MessageState values.
        int messageState = bundle.getInt("EXTRA_MESSAGE_STATE", -1);
        if (messageState > -1) {
            // values()[ordinal()] gives back messageDirection itself.
            applyMessageState(MessagingChatMessage.MessageState.values()[messageState], MessagingChatMessage.MessageDirection.values()[messageDirection.ordinal()], chatMessage);
        }
        updateContentDescription();
    }

    /**
     * Sets the selection/action handler for this message bubble.
     *
     * @param handler the handler
     */
    public void setActionHandler(BaseSelectionHandler handler) {
        actionHandler = handler;
    }

    /**
     * Displays the message text with optional link support.
     *
     * @param message    message string
     * @param linksAllowed whether links should be clickable
     */
    public void showMessageText(String message, boolean linksAllowed) {
        messageTextView.setAutoLinkMask(0);
        messageTextView.setLinksClickable(linksAllowed);
        if (linksAllowed) {
            messageTextView.setMovementMethod(new LinkTouchMethod(actionHandler));
            setMessageText(message);
            applyLinks();
            if (containsClickableLinks(messageTextView)) {
                androidx.core.view.ViewCompat.enableAccessibleClickableSpanSupport(messageTextView);
                hasClickableSpans = true;
                messageTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            } else {
                hasClickableSpans = false;
                messageTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }

        } else {
            hasClickableSpans = false;
            messageTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            messageTextView.setText(message);
        }

        if (FeatureToggles.getBoolean(FeatureFlags.resizeEmojiMessages)) {
            int emojiCount = TextStyleUtils.countEmojis(message);
            float resizedTextDimension;
            // Exactly one or two emojis get enlarged text. Zero, or three and more, get the normal
            // message size.
            if (emojiCount == 1) {
                resizedTextDimension = messageTextView.getContext().getResources().getDimension(Dimensions.singleEmojiTextSize);
            } else if (emojiCount == 2) {
                resizedTextDimension = messageTextView.getContext().getResources().getDimension(Dimensions.twoEmojiTextSize);
            } else {
                resizedTextDimension = messageTextView.getContext().getResources().getDimension(Dimensions.messageTextSize);
            }
            // The int cast truncates, for example 40.7 px becomes 40 px.
            messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) resizedTextDimension);
        }
    }

    /**
     * Applies the message delivery state to the status views.
     *
     * @param status      message state
     * @param direction   message direction
     * @param chatMessage source message
     */
    public void applyMessageState(MessagingChatMessage.MessageState status, MessagingChatMessage.MessageDirection direction, ChatMessage chatMessage) {
        if (status == MessagingChatMessage.MessageState.QUEUED || status == MessagingChatMessage.MessageState.PENDING) {
            setStatusViewsVisibility(View.GONE);
            statusLabelView.postDelayed(this::restoreStatusVisibility, 2000L);
        } else {
            setStatusViewsVisibility(View.VISIBLE);
        }

        // Saved for the accessibility description.
        statusText = getStatusDescription(status);
        switch (statusDisplayMode) {
            case NONE: {
                statusLabelView.setVisibility(View.GONE);
                statusIconView.setVisibility(View.GONE);
                break;
            }
            case ICON: {
                // In ICON mode the label text is also set, though setStatusViewsVisibility does
                // not change the label's visibility.
                statusIconView.setImageResource(getStatusIconRes(status));
                statusLabelView.setText(getStatusLabel(status));
                break;
            }
            case TEXT: {
                statusLabelView.setText(getStatusLabel(status));
                break;
            }
        }

        if (status == MessagingChatMessage.MessageState.ERROR) {
            errorIconView.setVisibility(View.VISIBLE);
            // The listener captures this message and direction and is replaced each time an ERROR
            // state is applied.
            errorIconView.setOnClickListener(v -> onErrorIconClick(chatMessage, direction, v));
            errorIconView.postDelayed(this::requestAccessibilityFocus, 50L);
        } else {
            errorIconView.setVisibility(View.GONE);
        }
        updateContentDescription();
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        setupAccessibilityActions(); // Settings general style colors of elements, such as background, text color, etc.
    }
}

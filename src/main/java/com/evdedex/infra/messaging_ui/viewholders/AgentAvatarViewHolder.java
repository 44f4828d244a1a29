/*
 * Binds an agent's chat bubble: the avatar image, the message text with optional tappable links,
 * the bubble colors and the spoken accessibility text. The constructor shows a placeholder avatar
 * and routes message taps and long presses into selection handling through actionHandler. Those
 * routes do nothing until setActionHandler supplies a handler. bindMessage decides how links
 * behave and records hasClickableSpans, which updateContentDescription reads later, so the
 * description reflects the most recently bound message. Colors are applied on every attach, and
 * restoreState reloads the avatar from a saved bundle.
 */
package com.evdedex.infra.messaging_ui.viewholders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.evdedex.infra.configuration.FeatureToggles;
import com.evdedex.infra.messaging_ui.ColorResources;
import com.evdedex.infra.messaging_ui.Dimensions;
import com.evdedex.infra.messaging_ui.DrawableResources;
import com.evdedex.infra.messaging_ui.FeatureFlags;
import com.evdedex.infra.messaging_ui.IdResources;
import com.evdedex.infra.messaging_ui.StringResources;
import com.evdedex.infra.messaging_ui.touch.LinkTouchMethod;
import com.evdedex.infra.messaging_ui.selection.BaseSelectionHandler;
import com.evdedex.infra.model.ChatMessage;
import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;
import com.evdedex.infra.ui.colors.ViewColorUtils;
import com.evdedex.infra.ui.text.TextStyleUtils;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

/**
 * Agent avatar view holder
 */
public class AgentAvatarViewHolder extends BaseViewHolder {
    /**
     * Starts with the brand placeholder. loadAvatar then gives it either a tinted default or a
     * circle-cropped remote image.
     */
    protected ImageView avatarView;
    /**
     * Optional name spoken after the prefix. When it is null or empty, the prefix is followed
     * directly by " : ".
     */
    protected String agentName;
    /**
     * May be null. In that case triggerAction returns false and triggerDefaultAction does nothing.
     */
    protected BaseSelectionHandler actionHandler;
    /**
     * Written only by bindMessage. It is true only when authenticated content produced clickable
     * links, and updateContentDescription uses it to add the link role.
     */
    protected boolean hasClickableSpans;

    public AgentAvatarViewHolder(View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(IdResources.iv_agent_avatar);
        avatarView.setImageResource(DrawableResources.default_brand_avatar);
        bindListeners();
    }

    private void onAvatarClick(View v) {
        triggerDefaultAction();
    }

    /**
     * prepareForSelection runs before the selection long-click, and the method reports whether
     * that long-click consumed the event. It returns false when there is no handler.
     */
    private boolean onAvatarLongClick(View v) {
        prepareForSelection();
        return triggerAction();
    }

    /**
     * An empty or null path cancels any Picasso request still targeting this view, so an earlier
     * load on a recycled row cannot replace the default, then shows the default with a MULTIPLY
     * tint. A non-empty path first clears the tint so the photo is not darkened, and shows the
     * default while Picasso loads and circle-crops the image.
     */
    private void loadAvatar(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            Picasso.get().cancelRequest(avatarView);
            avatarView.setImageResource(DrawableResources.default_brand_avatar);
            avatarView.setColorFilter(ContextCompat.getColor(itemView.getContext(), ColorResources.default_brand_avatar_tint), PorterDuff.Mode.MULTIPLY);
        } else {
            avatarView.setColorFilter(null);
            avatarView.setImageResource(DrawableResources.default_brand_avatar);
            Picasso.get()
            .load(imagePath)
            .transform(new CropCircleTransformation())
            .into(avatarView);
        }
    }

    @Override
    public void updateContentDescription() {
        Context context = getContext();
        if (context != null) {
            String agentPrefix = context.getResources().getString(StringResources.agent_message_prefix);
            String message = messageTextView.getText().toString();
            String status = getStatusText();
            String clickableRole;
            // With links, the text view also gets its own description, because bindMessage made it
            // separately focusable and it must announce the link role.
            if (hasClickableSpans) {
                clickableRole = context.getResources().getString(StringResources.string_role_link_description);
                messageTextView.setContentDescription(getMessageText() + ", " + clickableRole + ", " + status + " " + timestamp);
            } else {
                clickableRole = "";
            }
            // Example with links, prefix P, name Ann and text Hi: "P Ann: Hi, <link role>,
            // <status> <timestamp>". Without links the role is empty but both commas remain.
            String contentDescription = agentPrefix + " " + (TextUtils.isEmpty(agentName) ? "" : agentName) + ": "
                    + message + ", "
                    + clickableRole
                    + ", "
                    + status
                    + " "
                    + timestamp;
            setAccessibilityDescription(contentDescription);
        }
    }

    /**
     * Applies the agent bubble stroke, background, text, timestamp and link colors. It runs from
     * onViewAttached, so the colors are reapplied on each attach.
     */
    public void setupAccessibility() {
        ViewColorUtils.setGradientStroke(
                messageTextView,
                ColorResources.agent_bubble_stroke_color,
                Dimensions.agent_bubble_stroke_width
        );

        ViewColorUtils.setGradientBackgroundColor(
                messageTextView,
                ColorResources.agent_bubble_background_color
        );

        ViewColorUtils.setTextColorRes(
                messageTextView,
                ColorResources.agent_bubble_text_color
        );

        ViewColorUtils.setTextColorRes(
                timestampTextView,
                ColorResources.agent_bubble_timestamp_color
        );

        ViewColorUtils.setLinkTextColorRes(
                messageTextView,
                ColorResources.agent_bubble_link_text_color
        );
    }

    /**
     * Empty when there is no context or the message is read. Otherwise it is the not-viewed
     * string.
     */
    protected String getStatusText() {
        Context context = getContext();
        return context == null
                ? ""
                : isRead() ? "" :
                context.getResources().getString(StringResources.string_status_not_viewed);
    }

    public boolean triggerAction() {
        return actionHandler != null &&
               onSelectionLongClick(
                       actionHandler.createLongClickListener(getSelectionKey(), this, null)
               );
    }

    /**
     * A plain tap acts only while selection mode is on, passing the row's selection key to the
     * handler's click listener. Outside selection mode the tap is ignored here.
     */
    protected void triggerDefaultAction() {
        if (actionHandler != null && actionHandler.isSelectionMode()) {
            onSelectionClick(
                    actionHandler.createClickListener(getSelectionKey(), this, null)
            );
        }
    }

    public void setAgentAvatar(String url) {
        loadAvatar(url);
    }

    /**
     * Sets default_agent_avatar, a different drawable from loadAvatar's fallback, and leaves the
     * color filter as it is.
     */
    public void showDefaultAvatar() {
        avatarView.setImageResource(DrawableResources.default_agent_avatar);
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setActionHandler(BaseSelectionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    public void bindMessage(String pendingMessage, boolean authenticateContent) {
        // Auto-linking is turned off, so only spans added by applyLinks become links. applyLinks
        // is called only after the new text is in place.
        messageTextView.setAutoLinkMask(0);
        messageTextView.setLinksClickable(authenticateContent);
        if (authenticateContent) {
            messageTextView.setMovementMethod(new LinkTouchMethod(actionHandler));
            setMessageText(pendingMessage);
            applyLinks();
            int importanceForAccessibility;
            // Clickable-span accessibility and separate focus are enabled only when links exist.
            // Otherwise the text view is hidden from accessibility so the bubble's own description
            // is read.
            if (containsClickableLinks(messageTextView)) {
                ViewCompat.enableAccessibleClickableSpanSupport(messageTextView);
                hasClickableSpans = true;
                importanceForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
            } else {
                hasClickableSpans = false;
                importanceForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
            }
            messageTextView.setImportantForAccessibility(importanceForAccessibility);
        } else {
            hasClickableSpans = false;
            messageTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            messageTextView.setMovementMethod(null);
            // Clearing the movement method also clears clickable state, so listeners are rebound.
            bindListeners();
            setMessageText(pendingMessage);
        }
        
        // One emoji gets the single size, two get the double size, and any other count (0, 3 or
        // more) gets the default size. getDimension returns pixels, hence COMPLEX_UNIT_PX, and the
        // int cast drops fractions, for example 40.5 becomes 40.
        if (FeatureToggles.getBoolean(FeatureFlags.enlarge_emojis)) {
            int emojisCount = TextStyleUtils.countEmojis(pendingMessage);
            float textSize;
            switch (emojisCount) {
                case 1:
                    textSize = messageTextView.getContext().getResources().getDimension(Dimensions.single_emoji_text_size);
                    break;
                case 2:
                    textSize = messageTextView.getContext().getResources().getDimension(Dimensions.double_emoji_text_size);
                    break;
                default:
                    textSize = messageTextView.getContext().getResources().getDimension(Dimensions.default_message_text_size);
            }
            messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) textSize);
        }
    }

    protected void bindListeners() {
        // Guards against a layout without a message text view.
        if (messageTextView == null) {
            return;
        }
        setMessageClickListener(this::onAvatarClick);
        setMessageLongClickListener(this::onAvatarLongClick);
    }

    @Override
    public void restoreState(Bundle savedInsteareState, ChatMessage message) {
        super.restoreState(savedInsteareState, message);
        String avatarPath = null;
        avatarPath = savedInsteareState.getString("EXTRA_AGENT_AVATAR", avatarPath);
        if (avatarPath != null) {
            setAgentAvatar(avatarPath);
        }
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        setupAccessibility();
    }
}

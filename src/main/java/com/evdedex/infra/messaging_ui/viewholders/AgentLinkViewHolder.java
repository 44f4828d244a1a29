/*
 * Binds a simpler agent bubble that always shows the default agent avatar and carries link-capable
 * text. The selection handler passed at construction is the one given to LinkTouchMethod. Colors
 * and the avatar are set once in the constructor rather than on each bind, and the spoken
 * description omits the agent name.
 */
package com.evdedex.infra.messaging_ui.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.evdedex.infra.messaging_ui.ColorResources;
import com.evdedex.infra.messaging_ui.Dimensions;
import com.evdedex.infra.messaging_ui.DrawableResources;
import com.evdedex.infra.messaging_ui.IdResources;
import com.evdedex.infra.messaging_ui.StringResources;
import com.evdedex.infra.messaging_ui.touch.LinkTouchMethod;
import com.evdedex.infra.messaging_ui.selection.BaseSelectionHandler;
import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;
import com.evdedex.infra.ui.colors.ViewColorUtils;

public class AgentLinkViewHolder extends BaseViewHolder {

    protected BaseSelectionHandler actionHandler;
    private ImageView avatarView;

    public AgentLinkViewHolder(View itemView, BaseSelectionHandler selectionHandler) {
        super(itemView);
        actionHandler = selectionHandler;
        avatarView = itemView.findViewById(IdResources.iv_agent_link_avatar);
        // Runs once per holder, so any color changes after construction are not picked up by this
        // holder.
        setupAccessibility();
    }

    @Override
    public void updateContentDescription() {
        Context context = getContext();
        if (context != null) {
            String agentPrefix = context.getResources().getString(StringResources.agent_message_prefix);
            String message = messageTextView.getText().toString();
            // The status is always the not-viewed string, whatever the message's read state.
            String status = context.getResources().getString(StringResources.string_status_not_viewed);
            String contentDescription = agentPrefix + ": "
                    + message
                    + ", "
                    + status
                    + " "
                    + timestamp;
            setAccessibilityDescription(contentDescription);
        }
    }

    public void setupAccessibility() {

        ViewColorUtils.setGradientStroke(
                messageTextView,
                ColorResources.agent_link_bubble_stroke_color,
                Dimensions.agent_link_bubble_stroke_width
        );

        ViewColorUtils.setGradientBackgroundColor(
                messageTextView,
                ColorResources.agent_link_bubble_background_color
        );

        ViewColorUtils.setTextColorRes(
                messageTextView,
                ColorResources.agent_link_bubble_text_color
        );

        ViewColorUtils.setTextColorRes(
                timestampTextView,
                ColorResources.agent_link_bubble_timestamp_color
        );

        ViewColorUtils.setLinkTextColorRes(
                messageTextView,
                ColorResources.agent_link_bubble_link_text_color
        );

        avatarView.setImageResource(DrawableResources.default_agent_avatar);
    }

    /**
     * With authenticated content, taps on links go through LinkTouchMethod and clickable-span
     * accessibility is enabled when links exist. Otherwise the movement method is cleared so links
     * are not tappable.
     */
    public void bindText(String pendingMessage, boolean authenticateContent) {
        messageTextView.setLinksClickable(authenticateContent);
        if (authenticateContent) {
            messageTextView.setMovementMethod(new LinkTouchMethod(actionHandler));
            setMessageText(pendingMessage);
            if (containsClickableLinks(messageTextView)) {
                ViewCompat.enableAccessibleClickableSpanSupport(messageTextView);
            }
        } else {
            messageTextView.setMovementMethod(null);
            setMessageText(pendingMessage);
        }
    }

}

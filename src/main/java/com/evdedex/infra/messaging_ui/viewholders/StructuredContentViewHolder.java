/*
 * Hosts an agent's structured content message, rendered by a ChatWidget into contentLayout next to
 * the inherited avatar and text bubble. bindContent pads the content past the avatar and builds a
 * fresh renderer. The renderer is wired to the caller's action handler and click callback, and to
 * this holder as its image loader and log sink. Depending on checkCsat, it then either hides the
 * row or binds the layout and refreshes the accessibility text. Any failure in that sequence
 * replaces the content with an inline error text. loadImage serves the renderer's image requests
 * through Picasso and reports failures to analytics when the brand has authentication parameters.
 */
package com.evdedex.infra.messaging_ui.viewholders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.evdedex.infra.analytics.Analytics;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.messaging_ui.ColorResources;
import com.evdedex.infra.messaging_ui.Dimensions;
import com.evdedex.infra.messaging_ui.DrawableResources;
import com.evdedex.infra.messaging_ui.IdResources;
import com.evdedex.infra.messaging_ui.LayoutResources;
import com.evdedex.infra.messaging_ui.StringResources;
import com.evdedex.infra.messaging_ui.touch.LinkTouchMethod;
import com.evdedex.infra.ui.colors.ViewColorUtils;
import com.evdedex.infra.utils.LocaleUtils;
import com.evdedex.messaging.model.StructuredMessage;

import d.e.messaging.SdkHolder;
import chat.ui.ChatWidget;
import app.action.ActionHandler;
import app.action.ClickCallback;
import app.action.view.ImageLoader;

import com.squareup.picasso.Callback;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * View holder for structured content Message
 */
public class StructuredContentViewHolder extends AgentAvatarViewHolder implements ImageLoader {

    private ConstraintLayout contentLayout;
    private ConstraintLayout contentContainer;
    /**
     * Recreated on every bindContent call; setLogger must run after it is assigned.
     */
    private ChatWidget contentRenderer;
    private String brandId;

    /**
     * True when the last successful bindContent got a non-null click callback. It switches
     * updateContentDescription between labelling the first rendered child and labelling the whole
     * bubble.
     */
    private boolean hasStructuredContent;

    public StructuredContentViewHolder(View view, String brandId) {
        super(view);
        contentLayout = view.findViewById(IdResources.structured_content_layout);
        contentContainer = view.findViewById(IdResources.structured_content_container);
        this.brandId = brandId;
    }

    private void addStatusView() {
        // Inflated with attachToRoot false and then added explicitly. The layout's own content
        // description is set to the same failure text.
        TextView failedText = (TextView) LayoutInflater.from(contentLayout.getContext()).inflate(LayoutResources.structured_content_error_text, contentLayout, false);
        failedText.setText(StringResources.structured_content_load_failed);
        contentLayout.setContentDescription(failedText.getContext().getString(StringResources.structured_content_load_failed));
        contentLayout.addView(failedText);

        failedText.setBackground(itemView.getResources().getDrawable(DrawableResources.structured_content_error_background));
    }

    private int getContentWidthOffset() {
        // Avatar width plus its left and right margins; for example, a 40-pixel avatar with
        // 8-pixel margins gives 56. This needs ConstraintLayout params and a fixed width, since
        // MATCH_PARENT or WRAP_CONTENT would enter the sum as negative constants.
        return avatarView.getLayoutParams().width
                + ((ConstraintLayout.LayoutParams)avatarView.getLayoutParams()).rightMargin
                + ((ConstraintLayout.LayoutParams)avatarView.getLayoutParams()).leftMargin;
    }

    private void setContentVisible(boolean visible) {
        // The content view is shown only when asked to and hasContent() is also true; otherwise it
        // is GONE.
        int visibility = visible && hasContent() ? View.VISIBLE : View.GONE;
        contentView.setVisibility(visibility);
    }

    private void setLogger() {
        // Every renderer level logs under the same tag. ERROR also carries an error code, and any
        // level not listed is logged as debug.
        contentRenderer.handleEvent((level, message) -> {
            switch (level) {
                case VERBOSE:
                    LPLogger.INSTANCE.verbose("AmsAgentStructuredContentViewHolder", message);
                    break;
                case INFO:
                    LPLogger.INSTANCE.info("AmsAgentStructuredContentViewHolder", message);
                    break;
                case WARNING:
                    LPLogger.INSTANCE.warning("AmsAgentStructuredContentViewHolder",  message);
                    break;
                case ERROR:
                    LPLogger.INSTANCE.error("AmsAgentStructuredContentViewHolder", ErrorCode.ERR_0000015C, message);
                    break;
                default:
                    LPLogger.INSTANCE.debug("AmsAgentStructuredContentViewHolder", message);
            }
        });
    }

    @Override
    public void updateContentDescription() {
        String cdAgent = itemView.getContext().getString(StringResources.content_description_agent);
        // A non-empty name gets a trailing comma, as in "<name>,"; an empty name contributes
        // nothing but the space added below.
        String agent = TextUtils.isEmpty(this.agentName) ? "" : this.agentName + ",";

        CharSequence contentDescription = this.contentLayout.getContentDescription();
        StringBuilder cdContent = new StringBuilder(contentDescription != null ? contentDescription : "");

        // With a click callback, the description goes onto the first rendered child. The row and
        // the layout are then taken out of accessibility so the child is announced on its own.
        // With no child, nothing changes.
        if (hasStructuredContent) {
            View child = this.contentLayout.getChildAt(0);
            if (child != null) {
                CharSequence content = cdContent.toString();
                child.setContentDescription(content);

                ViewCompat.setImportantForAccessibility(this.itemView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
                ViewCompat.setImportantForAccessibility(this.contentLayout, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        } else {
            // The two inserts at index 0 go in reverse order, so the text reads "<agent label>
            // <name>, <layout description>, <status> <timestamp>".
            cdContent.insert(0, agent + " ")
                    .insert(0, cdAgent + " ");

            setAccessibilityDescription(cdContent
                    .append(", ")
                    .append(getStatusText())
                    .append(" ")
                    .append(timestamp)
                    .toString());
        }
    }

    @Override
    public void setupAccessibility() {
        ViewColorUtils.setGradientStroke(messageTextView, ColorResources.structured_content_stroke, Dimensions.bubble_stroke_width);
        ViewColorUtils.setGradientBackgroundColor(messageTextView, ColorResources.structured_content_background);
    }

    @Override
    public void loadImage(@NotNull ImageView imageView, @NotNull String imageUrl) {
        com.squareup.picasso.Picasso.get()
                .load(imageUrl)
                .error(DrawableResources.generic_file_icon)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        // do nothing
                    }

                    @Override
                    public void onError(Exception ex) {
                        // track this exception only if we have LPAuthenticationParams for this brand, otherwise log it.
                        LPAuthenticationParams authenticationParams = SdkHolder.getInstance().getConnector().dataStore.getAuthenticationParams(brandId);
                        if (authenticationParams != null){
                            Analytics.GeneralTracker.INSTANCE
                                    .trackLoadScImageFailed(authenticationParams.getAuthType(),
                                            LocaleUtils.getInstance().getLocaleCode(),
                                            imageUrl,
                                            ex != null ? ex.getMessage() : "");
                        }
                        else{
                            LPLogger.INSTANCE.debug("AmsAgentStructuredContentViewHolder", "getLPAuthenticationParams: getLPAuthenticationParams returns null for brand with id: " + brandId);
                        }

                    }
                });
    }

    @Override
    public void bindMessage(final String messageText, boolean isLinkEnabled) {

        // Link settings are reapplied on every bind because the holder is reused for other
        // messages.
        messageTextView.setLinksClickable(isLinkEnabled);
        if(isLinkEnabled) {
            messageTextView.setMovementMethod(new LinkTouchMethod(actionHandler));
            setMessageText(messageText);
            // The text view joins accessibility traversal only when its text has clickable links.
            if (containsClickableLinks(messageTextView)) {
                messageTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            } else {
                messageTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        } else {
            messageTextView.setMovementMethod(null);
            // Clearing the movement method also clears clickable state, so listeners are rebound.
            bindListeners();
            setMessageText(messageText);
        }
    }

    @Override
    public void clear() {
        // do nothing...
    }

    @Override
    public void release() {
        // INVISIBLE hides the content and avatar while the row keeps its size.
        contentView.setVisibility(View.INVISIBLE);
        avatarView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onProgress(int state, float progress, int rate) {
        // do nothing...
    }

    public void bindContent(final StructuredMessage structuredMessage, ActionHandler actionHandler, ClickCallback clickCallback) {
        // adjust the width (full span) of the rendered content
        contentView.setPadding(getContentWidthOffset(), 0, 0 ,0);

        try {
            // A new renderer per bind, so nothing carries over from the previous message; the
            // logger is attached right after.
            contentRenderer = new ChatWidget(itemView.getContext(), actionHandler, clickCallback, this);
            setLogger();

            // Any exception from here on, including malformed JSON, is caught below and shown as
            // the inline error text.
            JSONObject jsonPayload = new JSONObject(structuredMessage.getStructuredContent().getJson());

            // Assigned after the JSON parse, so a parse failure keeps the value from the previous
            // bind.
            hasStructuredContent = clickCallback != null;

            // When checkCsat returns false, the row is collapsed and nothing is bound. Otherwise
            // the layout is bound before updateCsat, and the description is computed last so it
            // sees the rendered child.
            if(!contentRenderer.checkCsat(jsonPayload)) {
                setViewVisible(false);
            } else {
                contentRenderer.bindLayout(contentLayout);
                contentRenderer.updateCsat(jsonPayload);
                updateContentDescription();
            }

        } catch (Exception e) {
            LPLogger.INSTANCE.error("AmsAgentStructuredContentViewHolder", ErrorCode.ERR_0000015D, "Failed to load Structure Content: ", e);
            addStatusView();
        }

    }

    public void setViewVisible(boolean visible) {
        // The item view itself is set to GONE along with both containers when hidden.
        contentContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        setContentVisible(visible);

        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewRecycled() {
        // Super runs first. Then every rendered child, including any error text, is removed so the
        // next bind starts from an empty layout.
        super.onViewRecycled();

        // Reset the view for recycling
        contentLayout.removeAllViews();
    }

}

/*
 * Renders a co-browse call invitation row with an agent avatar, a status line and join and decline
 * buttons. applyState is the main bind step: it colors the three cards, picks icons and text from
 * the call's ended, pending and audio or video state, and wires both buttons. A join tap
 * broadcasts the call link and dialog, and one second later updateCallStatus resets the buttons
 * and the invitation text. A decline tap looks up the live call in CoBrowseManager before
 * broadcasting. The avatar URL and agent name are set separately, and updateContentDescription
 * combines them into the spoken summary.
 */
package com.evdedex.infra.messaging_ui.viewholders;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.evdedex.infra.configuration.FeatureToggles;
import com.evdedex.infra.messaging_ui.ColorResources;
import com.evdedex.infra.messaging_ui.DrawableResources;
import com.evdedex.infra.messaging_ui.FeatureFlags;
import com.evdedex.infra.messaging_ui.IdResources;
import com.evdedex.infra.messaging_ui.IntegerResources;
import com.evdedex.infra.messaging_ui.StringResources;
import com.evdedex.infra.model.ChatMessage;
import com.evdedex.infra.ui.view.image.transform.CircleCropTransform;
import com.evdedex.infra.utils.ImageLoader;
import com.evdedex.infra.utils.LocalBroadcast;
import com.evdedex.messaging.background.CoBrowseManager;
import com.evdedex.messaging.model.CollaborationCallMetadata;

public class CobrowseRequestViewHolder extends AgentAvatarViewHolder {

    /**
     * agentName2 is read only when the content description is built, so setAgentName alone changes
     * nothing on screen.
     */
    protected ImageView avatarView2;
    protected String agentName2;
    private ImageView joinButton;
    private ImageView declineButton;
    private CardView bodyCard;
    private CardView headerCard;
    private TextView statusText;
    private ImageView statusIcon;
    private CardView footerCard;

    public CobrowseRequestViewHolder(final View itemView) {
        super(itemView);

        avatarView2 = itemView.findViewById(IdResources.agent_avatar);
        // The default avatar is set here so the row shows it before any URL arrives.
        avatarView2.setImageResource(DrawableResources.default_avatar);
        joinButton = itemView.findViewById(IdResources.join_button);
        declineButton = itemView.findViewById(IdResources.decline_button);
        bodyCard = itemView.findViewById(IdResources.body_card);
        headerCard = itemView.findViewById(IdResources.header_card);
        statusText = itemView.findViewById(IdResources.status_text);
        statusIcon = itemView.findViewById(IdResources.status_icon);
        footerCard = itemView.findViewById(IdResources.footer_card);

        setupAccessibility();
    }

    /**
     * With a null or empty URL, shows the default avatar tinted with MULTIPLY. Otherwise it clears
     * the tint so the loaded photo keeps its colors. It sets the default first so a reused row
     * does not keep the previous agent's photo while the circle-cropped image loads without a
     * placeholder.
     */
    private void loadAvatar(String url) {
        if (TextUtils.isEmpty(url)) {
            avatarView2.setImageResource(DrawableResources.default_avatar);
            avatarView2.setColorFilter(ContextCompat.getColor(itemView.getContext(), ColorResources.avatar_tint), PorterDuff.Mode.MULTIPLY);
        } else {
            avatarView2.setColorFilter(null);
            avatarView2.setImageResource(DrawableResources.default_avatar);
            ImageLoader.get(avatarView2.getContext())
                    .load(url)
                    .noPlaceholder()
                    .transform(new CircleCropTransform())
                    .into(avatarView2);
        }
    }

    /**
     * Converts density-independent pixels to whole pixels using the system display metrics,
     * rounding to the nearest value; for example 200 dp at density 2.0 gives 400 px, and at 1.5
     * gives 300.
     */
    private int dpToPx(float dp) {
        float px = android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()
        );
        return Math.round(px);
    }

    /**
     * Puts the buttons and text back into their invitation look. Join always gets the active icon.
     * Decline gets its active icon only when decline_button_enabled is non-zero; otherwise its
     * current icon stays. Tints apply unless the matching untinted toggle is on. Card colors and
     * the status icon are left as applyState set them.
     */
    private void updateCallStatus(CollaborationCallMetadata collaborationCallMetadata) {
        joinButton.setImageDrawable(itemView.getResources().getDrawable(DrawableResources.join_icon));
        if (!FeatureToggles.getBoolean(FeatureFlags.join_button_untinted)) {
            joinButton.setColorFilter(ContextCompat.getColor(itemView.getContext(), ColorResources.join_button_tint));
        }

        if (itemView.getResources().getInteger(IntegerResources.decline_button_enabled) != 0) {
            declineButton.setImageDrawable(itemView.getResources().getDrawable(DrawableResources.decline_icon));
            if (!FeatureToggles.getBoolean(FeatureFlags.decline_button_untinted)) {
                declineButton.setColorFilter(ContextCompat.getColor(itemView.getContext(), ColorResources.decline_button_tint));
            }
        }

        if (collaborationCallMetadata.isAudioMode()) {
            setStatusText(getContext().getResources().getString(StringResources.audio_call_invitation));
        } else {
            setStatusText(getContext().getResources().getString(StringResources.video_call_invitation));
        }
    }

    /**
     * Runs on a join tap. The refresh is posted to joinButton's queue, so it runs on the UI
     * thread, using the metadata captured when applyState set the listener.
     */
    private void sendJoinBroadcast(CollaborationCallMetadata metadata, View view) {
        // Refresh the call buttons one second later
        joinButton.postDelayed(() ->
                        updateCallStatus(metadata),
                1000L);

        // join=true sets this bundle apart from the decline bundle, which carries join=false and
        // an action.
        Bundle bundle = new Bundle();
        bundle.putString("url", metadata.callLink);
        bundle.putString("dialogId", metadata.dialogId);
        bundle.putBoolean("join", true);
        LocalBroadcast.sendBroadcast("BROADCAST_COBROWSE_WEBVIEW", bundle);
    }

    private void setStatusText(String text) {
        statusText.setText(text);
    }

    /**
     * Joins the agent label, a space, the name or an empty string, a colon, the status line, then
     * getStatusText() and the timestamp. With no name the label is followed by " : ". It reads
     * statusText, so call it after the status is set.
     */
    @Override
    public void updateContentDescription() {
        String message = itemView.getContext().getString(StringResources.agent_label) + " " +
                (!TextUtils.isEmpty(agentName2) ? agentName2 : "") + ": " + statusText.getText() +
                ", " + getStatusText() + " " + timestampText;
        setContentDescriptionText(message);
    }

    /**
     * The value passed in is used as the avatar image URL.
     */
    @Override
    public void setAgentAvatar(String accountId) {
        loadAvatar(accountId);
    }

    @Override
    public void setAgentName(String name) {
        agentName2 = name;
    }

    /**
     * Reloads the avatar and rebuilds the description only when the saved bundle holds
     * EXTRA_AGENT_AVATAR; without that key the current avatar stays.
     */
    @Override
    public void restoreState(Bundle savedInstanceState, ChatMessage message) {
        super.restoreState(savedInstanceState, message);
        String avatarUrl = savedInstanceState.getString("EXTRA_AGENT_AVATAR", null);
        if (avatarUrl != null) {
            setAgentAvatar(avatarUrl);
            updateContentDescription();
        }
    }

    @Override
    public void setupAccessibility() {
    }

    /**
     * Card and text colors are reapplied on every bind because the holder may be reused. An ended
     * call gets disabled join and decline icons and the ended text. A pending call gets the
     * invitation text, the active join icon, and a decline icon chosen by decline_button_enabled,
     * where zero means disabled. A call that is neither keeps whatever icons and text the view
     * already had.
     */
    public void applyState(CollaborationCallMetadata metadata, String consumerProfileId) {
        headerCard.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), ColorResources.header_card_background));
        bodyCard.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), ColorResources.body_card_background));
        footerCard.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), ColorResources.footer_card_background));
        statusText.setTextColor(ContextCompat.getColor(itemView.getContext(), ColorResources.status_text_color));

        if (metadata.isSessionEnded()) {
            declineButton.setImageDrawable(itemView.getResources().getDrawable(DrawableResources.decline_icon_disabled));
            joinButton.setImageDrawable(itemView.getResources().getDrawable(DrawableResources.join_icon_disabled));
            if (metadata.isAudioMode()) {
                setStatusText(getContext().getResources().getString(StringResources.audio_call_ended));
            } else {
                setStatusText(getContext().getResources().getString(StringResources.video_call_ended));
            }
        } else if (metadata.isPendingCall()) {
            if (metadata.isAudioMode()) {
                setStatusText(getContext().getResources().getString(StringResources.audio_call_invitation));
            } else {
                setStatusText(getContext().getResources().getString(StringResources.video_call_invitation));
            }
            joinButton.setImageDrawable(itemView.getResources().getDrawable(DrawableResources.join_icon));
            if (itemView.getResources().getInteger(IntegerResources.decline_button_enabled) == 0) {
                declineButton.setImageDrawable(itemView.getResources().getDrawable(DrawableResources.decline_icon_disabled));
            } else {
                declineButton.setImageDrawable(itemView.getResources().getDrawable(DrawableResources.decline_icon));
            }
        }

        // The call icon follows audio mode in every state; the tints below apply unless the
        // matching untinted toggle is on.
        statusIcon.setImageDrawable(metadata.isAudioMode()
                ? itemView.getResources().getDrawable(DrawableResources.audio_call_icon)
                : itemView.getResources().getDrawable(DrawableResources.video_call_icon));

        if (!FeatureToggles.getBoolean(FeatureFlags.status_icon_untinted)) {
            statusIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), ColorResources.status_icon_tint));
        }
        if (!FeatureToggles.getBoolean(FeatureFlags.join_button_untinted)) {
            joinButton.setColorFilter(ContextCompat.getColor(itemView.getContext(), ColorResources.join_button_tint));
        }
        if (!FeatureToggles.getBoolean(FeatureFlags.decline_button_untinted)) {
            declineButton.setColorFilter(ContextCompat.getColor(itemView.getContext(), ColorResources.decline_button_tint));
        }

        // Each bind replaces both listeners, so a reused row acts on the call it now shows.
        joinButton.setOnClickListener(view -> sendJoinBroadcast(metadata, view));

        declineButton.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("join", false);
            // Looks up the current call by consumer profile and dialog instead of using the bound
            // copy. If no call is found, nothing is sent. An invited notification sends "declineCall";
            // any other state sends "endCall".
            CollaborationCallMetadata found = CoBrowseManager.instance.getCallMetadata(consumerProfileId, metadata.dialogId);
            if (found != null) {
                bundle.putString("url", found.callLink);
                if (found.isInvitedNotification()) {
                    bundle.putString("action", "declineCall");
                } else {
                    bundle.putString("action", "endCall");
                }
                bundle.putString("dialogId", found.dialogId);
                LocalBroadcast.sendBroadcast("BROADCAST_COBROWSE_WEBVIEW", bundle);
            }
        });
    }

    /**
     * Collapses the row to zero height when hidden and gives it a fixed 200 dp otherwise; the row
     * must already have layout params, which it gets once placed in a parent.
     */
    public void setContentVisible(boolean isVisible) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (!isVisible) {
            params.height = 0;
        } else {
            params.height = dpToPx(200);
        }
        itemView.setLayoutParams(params);
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        setupAccessibility();
    }
}

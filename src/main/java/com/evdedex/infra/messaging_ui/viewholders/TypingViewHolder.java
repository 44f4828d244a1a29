/*
 * Shows the agent typing indicator as an animated drawable in place of the text bubble; the
 * constructor hides both the bubble and the content view. showLoading reveals and starts the
 * animation, while bindMessage and onViewRecycled hide and stop it. The indicator therefore runs
 * only between showLoading and the next bind or recycle.
 */
package com.evdedex.infra.messaging_ui.viewholders;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.evdedex.infra.messaging_ui.IdResources;

public class TypingViewHolder extends AgentAvatarViewHolder {

    protected ImageView loadingIndicator;

    public TypingViewHolder(View view) {
        super(view);
        loadingIndicator = view.findViewById(IdResources.typing_indicator);
        loadingIndicator.setVisibility(View.GONE);

        messageTextView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void bindMessage(String messageText, boolean isLinkEnabled) {
        super.bindMessage(messageText, isLinkEnabled);
        // Each path casts the indicator's drawable to AnimationDrawable, so typing_indicator must
        // hold an animation drawable or the cast throws.
        loadingIndicator.setVisibility(View.GONE);
        // Stop the animation while the indicator is hidden
        ((AnimationDrawable) (loadingIndicator.getDrawable())).stop();
    }

    public void showLoading() {
        // The content view is hidden again here, since the indicator takes its place.
        contentView.setVisibility(View.GONE);

        loadingIndicator.setVisibility(View.VISIBLE);
        ((AnimationDrawable) (loadingIndicator.getDrawable())).start();
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();

        // Reset the view for recycling
        loadingIndicator.setVisibility(View.GONE);
        ((AnimationDrawable) (loadingIndicator.getDrawable())).stop();
    }
}

/*
 * Base toolbar for the messaging screens. All three constructors set the navigation button's
 * accessibility description from a feature toggle, falling back to the AppCompat up-navigation
 * string. It stores the brand id and history display state for subclasses, while setFullImageMode
 * and setAgentName do nothing at this level. sendNavigationFocus and
 * setTitleAsAccessibilityHeading let callers direct screen-reader focus and mark a title view as a
 * heading.
 */
package com.evdedex.infra.messaging_ui.toolbar;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;

import com.evdedex.infra.StateToDisplay;
import com.evdedex.infra.configuration.FeatureToggles;
import com.evdedex.infra.messaging_ui.StringResources;
import com.evdedex.infra.messaging_ui.utils.AccessibilityUtils;

public abstract class LPToolBar extends Toolbar {

    protected boolean fullImageMode = false;
    protected String brandId;
    protected StateToDisplay conversationsHistoryState;

    public LPToolBar(Context context) {
        super(context);
        updateNavigationDescription();
    }

    public LPToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateNavigationDescription();
    }

    public LPToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateNavigationDescription();
    }

    public void setFullImageMode(boolean fullImageMode) {
    }

    public void setAgentName(String agentNameTxt) {

    }

    /**
     * Runs at the end of every constructor, so the description is in place before any caller
     * touches navigation. TextUtils.isEmpty treats both a null and an empty toggle value as
     * missing, and either selects the AppCompat string.
     */
    private void updateNavigationDescription() {
        Resources resources = getContext().getResources();
        String descriptionFromToggles = FeatureToggles.getString(StringResources.navigation_content_description);
        String description = TextUtils.isEmpty(descriptionFromToggles)
                ? resources.getString(R.string.abc_action_bar_up_description)
                : descriptionFromToggles;
        setNavigationContentDescription(description);
    }

    /**
     * Walks the children in order and sends a focused event to the first AppCompatImageButton
     * only. The break ignores later image buttons, and nothing is sent when no child matches.
     */
    public void sendNavigationFocus() {
        int size = getChildCount();
        for(int i=0;i<size;i++) {
            View curr = getChildAt(i);
            if (curr instanceof AppCompatImageButton) {
                curr.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                break;
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setConversationsHistoryStateToDisplay(StateToDisplay state) {
        this.conversationsHistoryState = state;
    }

    /**
     * A null view is skipped rather than passed on, so a failed view lookup can be handed in
     * directly.
     */
    protected void setTitleAsAccessibilityHeading(View titleView) {
        if (titleView != null) {
            AccessibilityUtils.setHeading(titleView, true);
        }
    }
}

package com.evdedex.infra.messaging_ui.toolbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.evdedex.infra.messaging_ui.StringResources;

/**
 * The conversation screen's toolbar: the assigned agent's name, or the brand's title while no
 * agent is assigned.
 */
public class ConversationToolBar extends LPToolBar {

    public ConversationToolBar(Context context) {
        super(context);
    }

    public ConversationToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAgentName(String agentNameTxt) {
        setTitle(TextUtils.isEmpty(agentNameTxt) ? getContext().getString(StringResources.conversation_title) : agentNameTxt);
    }
}

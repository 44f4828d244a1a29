package com.evdedex.infra.ui.view.uicomponents;

/**
 * The conversation a screen shows, by its target (brand) id.
 */
public class ConversationInfo {
    private final String targetId;

    public ConversationInfo(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }
}

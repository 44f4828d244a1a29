package com.evdedex.messaging.model;

/**
 * The target (brand) a dialog belongs to.
 */
public class DialogTarget {

    private final String targetId;

    public DialogTarget(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }
}

/*
 * Pairs each action constant with a fixed, non-null string that getApiName returns; the string is
 * set once in the constructor and never changes.
 */
package com.evdedex.infra.analytics;

import org.jetbrains.annotations.NotNull;

public enum ActionEvent {
    REQUEST_CONVERSATION("action_request_conversation"),
    START_NEW_CONVERSATION("action_new_conversation_started"),
    SHOW_PROACTIVE_MESSAGE_IN_CONVERSATION("action_show_proactive_conversation_message"),
    CLICK_STRUCTURED_CONTENT("action_click_sc"),
    LOAD_SC_IMAGE_FAILED("action_load_sc_img_failed");

    @NotNull
    private final String apiName;

    ActionEvent(String apiName) {
        this.apiName = apiName;
    }

    @NotNull
    public final String getApiName() {
        return apiName;
    }
}

/*
 * Names the API flows a log line can belong to; each constant carries the label that LPLogger adds
 * to a tag in its flow methods.
 */
package com.evdedex.infra.logging;

import org.jetbrains.annotations.NotNull;

public enum ApiFlow {
    DIALOGS("MULTI_DIALOG_FLOW"),
    LOGIN("LOGIN_FLOW"),
    DECRYPTION("DECRYPTION"),
    QUICK_REPLIES("QuickReplies");;

    @NotNull
    private final String apiName;
    @NotNull
    public final String getApiName() {
        return this.apiName;
    }

    private ApiFlow(String apiName) {
        this.apiName = apiName;
    }
}

package com.evdedex.infra.utils;

import androidx.annotation.Nullable;

/**
 * A consumer message ready to send: the text the server gets, the text the conversation shows, and
 * whether the text was masked (then the original is kept apart).
 */
public class PreparedMessage {

    private String text;
    private String displayText;
    private final boolean masked;
    @Nullable
    private final String originalText;

    public PreparedMessage(String text, String displayText, boolean masked, @Nullable String originalText) {
        this.text = text;
        this.displayText = displayText;
        this.masked = masked;
        this.originalText = originalText;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public boolean isMasked() {
        return masked;
    }

    @Nullable
    public String getOriginalText() {
        return originalText;
    }
}

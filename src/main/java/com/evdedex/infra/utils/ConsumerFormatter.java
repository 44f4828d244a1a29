package com.evdedex.infra.utils;

import androidx.annotation.Nullable;

/**
 * Turns the consumer's typed text into a PreparedMessage. It is built for one consumer account
 * (authenticated or not) and the brand strings loaded at that time.
 */
public class ConsumerFormatter {

    private final boolean authenticated;
    private final String brandTitle;
    private final String brandName;

    public ConsumerFormatter(boolean authenticated, String brandTitle, String brandName) {
        this.authenticated = authenticated;
        this.brandTitle = brandTitle;
        this.brandName = brandName;
    }

    /**
     * Returns null for null text. With trim set, surrounding white space is removed from both the
     * sent and the shown text.
     */
    @Nullable
    public PreparedMessage getPreparedMessage(@Nullable String text, boolean trim) {
        if (text == null) {
            return null;
        }
        String prepared = trim ? text.trim() : text;
        return new PreparedMessage(prepared, prepared, false, null);
    }
}

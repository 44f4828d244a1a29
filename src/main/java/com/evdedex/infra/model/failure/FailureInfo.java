/*
 * Holds an immutable record of one failure: an optional reason, exception and integer status code.
 * Any or all of them may be null, and there are no setters. toString prints each field on its own
 * line.
 */
package com.evdedex.infra.model.failure;

import com.evdedex.infra.model.status.FailureReason;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FailureInfo {

    @Nullable
    private final FailureReason failureReason;
    @Nullable
    private final Exception exception;
    @Nullable
    private final Integer statusCode;

    public FailureInfo(@Nullable FailureReason reason, @Nullable Exception exception, @Nullable Integer statusCode) {
        this.failureReason = reason;
        this.exception = exception;
        this.statusCode = statusCode;
    }

    @Nullable
    public final Exception getException() {
        return exception;
    }

    @Nullable
    public final FailureReason getFailureReason() {
        return failureReason;
    }

    @Nullable
    public final Integer getStatusCode() {
        return statusCode;
    }

    @NotNull
    @Override
    public String toString() {
        // Null fields print as the word null, and the output begins with a line break because each
        // label starts with a newline.
        return "\nfailureReason: " + failureReason + ", \nexception: " + exception + ", \nstatusCode: " + statusCode;
    }
}

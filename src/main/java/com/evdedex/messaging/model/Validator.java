package com.evdedex.messaging.model;

import app.errors.ConfigurationError;

/**
 * Rejects parsed server data that breaks an expected condition.
 */
public final class Validator {

    private Validator() {
    }

    public static void check(boolean condition) throws ConfigurationError {
        if (!condition) {
            throw new ConfigurationError("Validation failed");
        }
    }
}

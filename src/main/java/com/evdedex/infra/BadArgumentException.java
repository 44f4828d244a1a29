package com.evdedex.infra;

/**
 * Thrown when a public model is built from missing or invalid arguments.
 */
public class BadArgumentException extends Exception {
    public BadArgumentException(String message) {
        super(message);
    }
}

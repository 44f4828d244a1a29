/*
 * Implements LogSink by sending each call to the android.util.Log method of the same severity:
 * warn to Log.w, error to Log.e, verbose to Log.v, debug to Log.d and info to Log.i, with the tag
 * and message passed through unchanged.
 */
package com.evdedex.infra.logging;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AndroidLogSink implements LogSink {
    @Override
    public void warn(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable) {

        // The throwable is handed to Log only when present; otherwise the two-argument form is
        // used, so a null never reaches the three-argument overload, and the other four methods
        // branch the same way.
        if(throwable != null) {
            Log.w(tag, message, throwable);
        }else {
            Log.w(tag, message);
        }
    }
    @Override
    public void error(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable) {

        if(throwable != null) {
            Log.e(tag, message, throwable);
        }else {
            Log.e(tag, message);
        }
    }
    @Override
    public void verbose(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable) {

        if(throwable != null) {
            Log.v(tag, message, throwable);
        }else {
            Log.v(tag, message);
        }
    }
    @Override
    public void debug(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable) {

        if(throwable != null) {
            Log.d(tag, message, throwable);
        }else {
            Log.d(tag, message);
        }
    }
    @Override
    public void info(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable) {

        if(throwable != null) {
            Log.i(tag, message, throwable);
        }else {
            Log.i(tag, message);
        }
    }

}

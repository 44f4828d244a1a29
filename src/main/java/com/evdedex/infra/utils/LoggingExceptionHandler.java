package com.evdedex.infra.utils;

import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.logging.LPLogger;

/**
 * Wraps a thread's uncaught exception handler so that the crash reaches the SDK log before the
 * original handler runs.
 */
public final class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler delegate;

    private LoggingExceptionHandler(Thread.UncaughtExceptionHandler delegate) {
        this.delegate = delegate;
    }

    /** The wrapper of handler; an existing wrapper is returned as it is. */
    public static Thread.UncaughtExceptionHandler wrap(Thread.UncaughtExceptionHandler handler) {
        return handler instanceof LoggingExceptionHandler ? handler : new LoggingExceptionHandler(handler);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        LPLogger.INSTANCE.error("EvdeDex", ErrorCode.ERR_00000119, "Uncaught exception in " + thread.getName(), throwable);
        if (delegate != null) {
            delegate.uncaughtException(thread, throwable);
        }
    }
}

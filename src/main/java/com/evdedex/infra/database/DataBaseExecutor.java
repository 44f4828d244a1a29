package com.evdedex.infra.database;

import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.logging.LPLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background thread every database read and write of the messaging store runs on, so
 * writes keep their order and never run on the caller's (usually the main) thread.
 */
public final class DataBaseExecutor {

    private static final String TAG = "DataBaseExecutor";

    private static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "MessagingDataBase");
        thread.setDaemon(true);
        return thread;
    });

    private static volatile Thread dbThread;

    private DataBaseExecutor() {
    }

    /**
     * Queues the work on the database thread; work started from the database thread itself runs
     * at once, so it keeps its place among the writes of the job that started it.
     */
    public static void execute(Runnable runnable) {
        if (isOnDataBaseThread()) {
            runnable.run();
            return;
        }
        executor.execute(() -> {
            dbThread = Thread.currentThread();
            try {
                runnable.run();
            } catch (RuntimeException e) {
                // One failed job must not take the database thread (and every later job) with it.
                LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000003D, "Database job failed", e);
            }
        });
    }

    /**
     * True on the database thread, where a synchronous read must run directly instead of being
     * queued behind itself.
     */
    static boolean isOnDataBaseThread() {
        return Thread.currentThread() == dbThread;
    }

    /**
     * Runs the job on the database thread and waits for its result.
     */
    static <T> T submitAndWait(java.util.concurrent.Callable<T> job) {
        if (isOnDataBaseThread()) {
            try {
                return job.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        try {
            return executor.submit(() -> {
                dbThread = Thread.currentThread();
                return job.call();
            }).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        } catch (java.util.concurrent.ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}

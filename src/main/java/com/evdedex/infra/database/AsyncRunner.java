package com.evdedex.infra.database;

/**
 * Fire-and-forget database work: the runnable goes to the database thread.
 */
public final class AsyncRunner {

    private AsyncRunner() {
    }

    public static void run(Runnable runnable) {
        DataBaseExecutor.execute(runnable);
    }
}

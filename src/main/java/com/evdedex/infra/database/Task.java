package com.evdedex.infra.database;

/**
 * A DataBaseCommand built from a Job: get() runs it and returns its result (waiting for the
 * database thread), run() runs it on the database thread, and then(consumer) passes the result on.
 */
public class Task<T> extends DataBaseCommand<T> {

    public interface Job<T> {
        T call();
    }

    public Task(Job<T> job) {
        super(job::call);
    }

    public T get() {
        return executeSynchronously();
    }

    public void run() {
        execute();
    }

    public Task<T> then(ResultCallback<T> consumer) {
        setOnResult(consumer);
        return this;
    }
}

package com.evdedex.infra.database;

/**
 * A database query that runs when executed: execute() runs it on the database thread and hands
 * the result to the callback set with setOnResult/setCallback; executeSynchronously() returns it.
 */
public class DataBaseCommand<T> {

    public interface QueryCommand<T> {
        T query();
    }

    public interface ResultCallback<T> {
        void onResult(T result);
    }

    private final QueryCommand<T> queryCommand;
    private ResultCallback<T> callback;
    private ResultCallback<T> postQuery;
    private Runnable preQuery;

    public DataBaseCommand(QueryCommand<T> queryCommand) {
        this.queryCommand = queryCommand;
    }

    public DataBaseCommand<T> setOnResult(ResultCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public DataBaseCommand<T> setCallback(ResultCallback<T> callback) {
        return setOnResult(callback);
    }

    public DataBaseCommand<T> onSuccess(ResultCallback<T> callback) {
        return setOnResult(callback);
    }

    /**
     * Work to run on the database thread with the query's result, before the result callback.
     */
    public DataBaseCommand<T> setPostQueryOnBackground(ResultCallback<T> postQuery) {
        this.postQuery = postQuery;
        return this;
    }

    /**
     * Work to run on the database thread just before the query.
     */
    public DataBaseCommand<T> setPreQueryOnBackground(Runnable preQuery) {
        this.preQuery = preQuery;
        return this;
    }

    private T runQuery() {
        if (preQuery != null) {
            preQuery.run();
        }
        T result = queryCommand.query();
        if (postQuery != null) {
            postQuery.onResult(result);
        }
        return result;
    }

    public void execute() {
        DataBaseExecutor.execute(() -> {
            T result = runQuery();
            if (callback != null) {
                callback.onResult(result);
            }
        });
    }

    public T executeSynchronously() {
        T result = DataBaseExecutor.submitAndWait(this::runQuery);
        if (callback != null) {
            callback.onResult(result);
        }
        return result;
    }
}

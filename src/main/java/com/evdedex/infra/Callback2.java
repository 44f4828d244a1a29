package com.evdedex.infra;

/**
 * Result callback of an asynchronous SDK operation: onSuccess with the value, or onError.
 */
public interface Callback2<T, E> {
    void onSuccess(T value);

    void onError(E error);
}

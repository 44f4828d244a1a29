package com.evdedex.infra;

/**
 * {@link Callback2} under the name the public API and its callers use: a(E) is the error branch.
 */
public interface e_2<T, E> extends Callback2<T, E> {
    void a(E error);

    @Override
    default void onError(E error) {
        a(error);
    }
}

package com.evdedex.infra.callback;

/**
 * Outcome of a logout under its short names: a() when it completed, b(e) when it failed; it is a
 * {@link ResultCallback}.
 */
public interface d_2 extends ResultCallback {
    void a();

    void b(Exception e);

    @Override
    default void onSuccess() {
        a();
    }

    @Override
    default void onError(Exception ex) {
        b(ex);
    }
}

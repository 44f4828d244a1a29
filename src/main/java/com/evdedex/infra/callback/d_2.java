package com.evdedex.infra.callback;

/**
 * Outcome of a logout: a() when it completed, b(e) when it failed.
 */
public interface d_2 {
    void a();

    void b(Exception e);
}

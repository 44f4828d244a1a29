package com.evdedex.infra.u;

/**
 * Outcome of the SDK's initialisation: a(e) when it failed, b() when it succeeded.
 */
public interface c_2 {
    void a(Exception e);

    void b();
}

package com.evdedex.infra.data;

/**
 * Small units of work that run later and give back a result (or null).
 */
public interface Tasks {

    interface Task {
        Object execute();
    }
}

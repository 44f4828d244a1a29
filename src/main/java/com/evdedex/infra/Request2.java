package com.evdedex.infra;

/**
 * A request or command that runs when executed; its outcome goes to the callback it was built
 * with.
 */
public interface Request2 {
    void execute();
}

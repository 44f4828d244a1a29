package com.evdedex.infra.hooks;

/**
 * The error callback of a logout.
 */
public interface LogoutErrorCallback extends ErrorCallback {
}

package com.evdedex.infra;

/**
 * Which push registrations a logout removes before the local data is wiped.
 */
public enum SyncOptions {
    NONE,
    ALL,
    AGENT
}

package com.evdedex.infra;

/**
 * Which past conversations the conversation screen shows.
 */
public enum StateToDisplay {
    ALL,
    OPEN,
    CLOSE
}

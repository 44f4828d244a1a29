/*
 * Orders severities by declaration: NONE, ERROR, WARNING, INFO, DEBUG, VERBOSE. Filters compare
 * ordinals, so a lower ordinal is more severe, and reordering constants changes filtering.
 */
package com.evdedex.infra.logging;

import org.jetbrains.annotations.NotNull;

public enum LogLevel {
    NONE("NONE", 'N'),
    ERROR("ERROR",'E'),
    WARNING("WARN",'W'),
    INFO("INFO",'I'),
    DEBUG("DEBUG",'D'),
    VERBOSE("VERBOSE",'V');

    @NotNull
    private final String apiName;
    private final char abbreviation;

    public final char getAbbreviation() { return abbreviation;}
    @NotNull
    public final String getApiName() {
        return this.apiName;
    }

    private LogLevel(String apiName, char abbreviation) {
        this.apiName = apiName;
        this.abbreviation = abbreviation;
    }
}

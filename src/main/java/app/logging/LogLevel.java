/*
 * Five log levels, each with an API name and a one-letter abbreviation; WARNING's API name is
 * "WARN", not its constant name. AppLogger sends every level except VERBOSE.
 */
package app.logging;

import org.jetbrains.annotations.NotNull;

public enum LogLevel {
    ERROR("ERROR", 'E'),
    WARNING("WARN", 'W'),
    INFO("INFO", 'I'),
    DEBUG("DEBUG", 'D'),
    VERBOSE("VERBOSE", 'V');

    private final char abbreviation;
    @NotNull
    private final String apiName;

    LogLevel(String apiName, char abbreviation) {
        this.apiName = apiName;
        this.abbreviation = abbreviation;
    }

    public final char getAbbreviation() {
        return this.abbreviation;
    }

    @NotNull
    public final String getApiName() {
        return this.apiName;
    }
}

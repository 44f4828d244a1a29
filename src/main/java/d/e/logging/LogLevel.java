/*
 * Defines five log severities, each pairing a name string (WARNING's is the shorter "WARN") with a
 * one-character abbreviation; the enum only stores and returns these values.
 */
package d.e.logging;

import org.jetbrains.annotations.NotNull;

public enum LogLevel {
    ERROR("ERROR", 'E'),
    WARNING("WARN", 'W'),
    INFO("INFO", 'I'),
    DEBUG("DEBUG", 'D'),
    VERBOSE("VERBOSE", 'V');

    private final char abbreviation;
    @NotNull
    public final String getApiName() {
        return apiName;
    }

    public final char getAbbreviation() {
        return abbreviation;
    }

    @NotNull
    private final String apiName;

    private LogLevel(String apiName, char abbreviation) {
        this.apiName = apiName;
        this.abbreviation = abbreviation;
    }
}

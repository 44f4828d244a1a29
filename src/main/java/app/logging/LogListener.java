/*
 * Receives each log message with its level, without the logger's token.
 */
package app.logging;

import org.jetbrains.annotations.NotNull;

public interface LogListener {
    void onLog(@NotNull LogLevel level, @NotNull String message);
}

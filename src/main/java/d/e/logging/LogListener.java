/*
 * Callback that receives each message's severity and text, but not its tag.
 */
package d.e.logging;

import org.jetbrains.annotations.NotNull;

public interface LogListener {
    void onLog(@NotNull LogLevel level, @NotNull String message);
}

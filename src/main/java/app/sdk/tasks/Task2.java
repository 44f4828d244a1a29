package app.sdk.tasks;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface Task2 {

    /**
     * Executes the task.
     *
     * @param parameters the task's input values.
     */
    void execute(@NotNull Map<String, ?> parameters);

    /**
     * Bit 0 of the mask means "use the default", an empty map, and the passed map is ignored. A
     * non-null handler always throws.
     */
    final class TaskDefaultImpls {
        // Default-argument bridge: bit 0 of the mask substitutes an empty parameter map
        public static void execute(Task2 task, Map parameters, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
            }
            task.execute((mask & 1) != 0 ? new HashMap<>() : parameters);
        }
    }
}

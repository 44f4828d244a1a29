/*
 * Parses a delay type and its end time, both required.
 */
package messaging.conversation.model;

import org.json.JSONObject;

public class Delay {
    public String type;
    public long tillWhen;

    public Delay(JSONObject jsonObject) {
        try {
            this.type = jsonObject.getString("type");
            this.tillWhen = jsonObject.getLong("tillWhen");
        } catch (Throwable t) {
            // Rethrows the JSONException unwrapped, even though the constructor declares no
            // checked exceptions.
            throw rethrow(t);
        }
    }

    // Rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable passes through
        // unchanged.
        throw (T) thrown;
    }
}

/*
 * Contract for asking whether a brand is ready and why a session is blocked.
 */
package d.e.messaging;

import com.evdedex.infra.model.status.ActivityState;

public interface ConversationChecker {
    boolean isReady(String brand);

    SessionBlockReason checkState(String source, String brand, ActivityState state);
}

/*
 * Holds the page, session and visitor ids of a visit. The page id is required, and the other two
 * may be null.
 */
package app.sdk.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SessionInfo {
    /**
     * This is the only non-final field, but the class assigns it just once, in the constructor.
     */
    @NotNull
    private String pageId;
    @Nullable
    private final String sessionId;
    @Nullable
    private final String visitorId;

    public SessionInfo(@NotNull String pageId, @Nullable String sessionId, @Nullable String visitorId) {
        this.pageId = pageId;
        this.sessionId = sessionId;
        this.visitorId = visitorId;
    }

    @NotNull
    public final String getPageId() {
        return pageId;
    }

    @Nullable
    public final String getSessionId() {
        return sessionId;
    }

    @Nullable
    public final String getVisitorId() {
        return visitorId;
    }
}

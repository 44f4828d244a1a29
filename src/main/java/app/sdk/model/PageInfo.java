/*
 * Holds the session identity plus the engagement details returned for a page, and is handed to
 * EngagementCallback.onSuccess. The second constructor copies the four values out of a PageData,
 * and toString lists all four fields.
 */
package app.sdk.model;

import app.sdk.engagement.EngagementDetail;
import app.sdk.engagement.PageData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PageInfo extends SessionInfo {

    /**
     * Null when no engagement details came back; the constructor stores the given list reference
     * and the getter returns it without copying.
     */
    @Nullable
    private List<EngagementDetail> engagementDetails;

    public PageInfo(
        @NotNull String pageId,
        @Nullable String sessionId,
        @Nullable String visitorId,
        @Nullable List<EngagementDetail> engagementDetails
    ) {
        super(pageId, sessionId, visitorId);
        this.engagementDetails = engagementDetails;
    }

    @Nullable
    public final List<EngagementDetail> getEngagementDetails() {
        return engagementDetails;
    }

    @Override
    @NotNull
    public String toString() {
        return "pageId=" + getPageId() + ", sessionId=" + getSessionId() + ", visitorId=" + getVisitorId() + ", engagementDetails=" + engagementDetails;
    }

    public PageInfo(@NotNull PageData pageData) {
        this(pageData.getPageId(), pageData.getSessionId(), pageData.getVisitorId(), pageData.getEngagementDetails());
    }

}

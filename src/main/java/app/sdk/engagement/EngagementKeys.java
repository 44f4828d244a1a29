/*
 * Key names for session, page, engagement and conversation fields, kept together so each lookup
 * uses the same string.
 */
package app.sdk.engagement;

public class EngagementKeys {
    /**
     * These fields are public and non-final, so any code can reassign a key at runtime.
     */
    public static String sessionIdKey = "sessionId";
    public static String visitorIdKey = "visitorId";
    public static String pageIdKey = "pageId";
    public static String engagementDetailsKey = "engagementDetails";
    public static String campaignIdKey = "campaignId";
    public static String engagementIdKey = "engagementId";
    public static String engagementRevisionKey = "engagementRevision";
    public static String contextIdKey = "contextId";

    public static String conversationIdKey = "conversationId";
    public static String statusKey = "status";
    public static String connectorIdKey = "connectorId";
    public static String languageKey = "language";
}

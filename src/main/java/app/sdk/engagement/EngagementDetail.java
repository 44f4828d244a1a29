/*
 * Holds the fields of one engagement object, read once from JSON in the constructor and never
 * changed afterwards. The json argument must be non-null.
 */
package app.sdk.engagement;

import org.json.JSONObject;

/**
 * One engagement of the response: the campaign, engagement, context and connector ids.
 */
public class EngagementDetail {
    private final String campaignId;
    private final String engagementId;
    private final String contextId;
    private final String connectorId;
    private final String conversationId;
    private final String status;

    public EngagementDetail(JSONObject json) {
        // optString without a fallback gives empty text for a missing key, so the campaign,
        // engagement and context ids come out as "" rather than null when absent.
        campaignId = json.optString(EngagementKeys.campaignIdKey);
        engagementId = json.optString(EngagementKeys.engagementIdKey);
        contextId = json.optString(EngagementKeys.contextIdKey);
        // These three fields use a null fallback instead, so callers must test them for null but
        // test the three ids above for empty text.
        connectorId = json.optString(EngagementKeys.connectorIdKey, null);
        conversationId = json.optString(EngagementKeys.conversationIdKey, null);
        status = json.optString(EngagementKeys.statusKey, null);
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getConnectorId() {
        return connectorId;
    }

    public String getContextId() {
        return contextId;
    }

    public String getEngagementId() {
        return engagementId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Only the three ids are printed; the connector, conversation and status fields are left
        // out.
        return "campaignId=" + campaignId + ", engagementId=" + engagementId + ", contextId=" + contextId;
    }
}

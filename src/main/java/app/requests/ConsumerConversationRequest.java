package app.requests;

import com.evdedex.infra.logging.LPLogger;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import chat.conversation.QueuePriority;

import com.evdedex.infra.CampaignInfo;
import com.evdedex.infra.configuration.FeatureToggles;
import com.evdedex.infra.push.PushMessagePreferences;
import com.evdedex.infra.resources.FeatureFlags;
import com.evdedex.infra.model.PushMessage;
import com.evdedex.infra.utils.LocaleUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsumerConversationRequest extends AbstractRequest {

    public QueuePriority ttrDefinition;
    public String appId;
    public String brandId;
    public String skillId;
    public CampaignInfo campaignInfo;

    /**
     * These fields are used for outbound campaigns.
     */
    public boolean useOutboundCampaign = false;
    public boolean outboundFormAvailable = false;
    public String campaignName;


    public ConsumerConversationRequest(String appId, QueuePriority ttrDefinition, String brandId, String skillId, @Nullable CampaignInfo campaignInfo) {
        this.ttrDefinition = ttrDefinition;
        this.appId = appId;
        this.brandId = brandId;
        this.skillId = skillId;
        this.campaignInfo = campaignInfo;
    }


    /**
     * Uses the stored outbound campaign's info for this request when it is valid and not expired.
     */
    private void useOutboundCampaignIfAvailable() {
        // First check for a stored outbound token
        PushMessagePreferences repository = PushMessagePreferences.INSTANCE;
        // The brand-specific lookup is tried only when this first token is empty and the check on
        // feature flag passes.
        String outboundToken = repository.getClickedNotificationId();

        if(TextUtils.isEmpty(outboundToken) && FeatureToggles.getBoolean(FeatureFlags.featureEnabled)){
            outboundToken = repository.getLatestPushMessageId(brandId);
        }

        if(!TextUtils.isEmpty(outboundToken)){

            // A null message is skipped silently, and one that has expired is only logged. In
            // both cases the constructor's campaignInfo stays in use.
            PushMessage outboundMessage = repository.getCachedPushMessage(outboundToken, brandId);
            // Check that the outbound campaign info is valid and not expired
            if(outboundMessage != null && outboundMessage.getCampaignInfo().isActive() && !outboundMessage.isExpired()){
                LPLogger.INSTANCE.debug("ConsumerRequestConversation", "useOutboundCampaignIfAvailable: We have a valid outbound Campaign Info. Use it for consumer's conversation request.");
                useOutboundCampaign = true;
                // Use the outbound campaign info
                campaignInfo = outboundMessage.getCampaignInfo();
                campaignName = outboundMessage.getText();
                if(outboundMessage.getExtra() != null)
                    outboundFormAvailable = true;

                // Runs only after the outbound data has been copied into this request.
                repository.clearPushMessage(brandId, outboundToken);

            } else if(outboundMessage != null && outboundMessage.isExpired()){
                LPLogger.INSTANCE.debug("ConsumerRequestConversation", "useOutboundCampaignIfAvailable: Outbound campaign has expired...");
            }
        }
    }

    @Override
    protected void populateBody(JSONObject data) throws JSONException {
        JSONObject context = new JSONObject();
        context.put("APP_ID", appId);

        JSONObject conversationContext = new JSONObject();

        // Must run before the campaignInfo check below, because it can replace campaignInfo. It
        // runs again on every populateBody call.
        useOutboundCampaignIfAvailable();

        // The campaign block needs both the campaign and the engagement id. Otherwise no campaignInfo key
        // is added and the context type falls back to MobileAppContext.
        if(campaignInfo != null && campaignInfo.getCampaignId() != null && campaignInfo.getEngagementId() != null){
            JSONObject campaignInfoJson = new JSONObject();

            campaignInfoJson.put("campaignId", campaignInfo.getCampaignId());
            campaignInfoJson.put("engagementId", campaignInfo.getEngagementId());

            requestBody.put("campaignInfo", campaignInfoJson);

            if(campaignInfo.isActive())
                conversationContext.put("type", "MobileAppContext");
            else
                conversationContext.put("type", "SharkContext");


            if(!TextUtils.isEmpty(campaignInfo.getContextId()))
                conversationContext.put("interactionContextId", campaignInfo.getContextId());

            if(campaignInfo.getSessionId() != null)
                conversationContext.put("sessionId", campaignInfo.getSessionId());

            if(campaignInfo.getVisitorId() != null)
                conversationContext.put("visitorId", campaignInfo.getVisitorId());
        } else {
            conversationContext.put("type", "MobileAppContext");
        }

        conversationContext.put("lang", LocaleUtils.getInstance().getLocaleCode());
        requestBody.put("conversationContext", conversationContext);
        requestBody.put("context", context);
        // A null ttrDefinition throws NullPointerException here, which AbstractRequest's
        // JSONException catch does not handle.
        requestBody.put("ttrDefName", ttrDefinition.name());
        requestBody.put("brandId", brandId);

        // A null or empty skillId is sent as the number -1, otherwise as a string, so the field's
        // JSON type varies.
        if (TextUtils.isEmpty(skillId)) {
            requestBody.put("skillId", -1);
        } else {
            requestBody.put("skillId", skillId);
        }

        data.put("body", requestBody);
    }

    @Override
    public String getType() {
        return "cm.ConsumerRequestConversation";
    }
}

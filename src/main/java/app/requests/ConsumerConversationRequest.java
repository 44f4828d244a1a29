package app.requests;

import com.evdedex.infra.logging.LPLogger;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import chat.conversation.QueuePriority;

import com.evdedex.infra.CampaignInfo;
import com.evdedex.infra.g0.d_2;
import com.evdedex.infra.model.PushMessage;
import com.evdedex.infra.utils.b0;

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
        d_2 repository = d_2.b_4;
        // The brand-specific lookup is tried only when this first token is empty and the check on
        // com.evdedex.infra.e0.a.h passes.
        String outboundToken = repository.i();

        if(TextUtils.isEmpty(outboundToken) && com.evdedex.infra.v.b_2.b(com.evdedex.infra.e0.a.h)){
            outboundToken = repository.j(brandId);
        }

        if(!TextUtils.isEmpty(outboundToken)){

            // A null message is skipped silently, and one where j() is true is only logged. In
            // both cases the constructor's campaignInfo stays in use.
            PushMessage outboundMessage = repository.g(outboundToken, brandId);
            // Check that the outbound campaign info is valid and not expired
            if(outboundMessage != null && outboundMessage.a().g() && !outboundMessage.j()){
                LPLogger.INSTANCE.debug("ConsumerRequestConversation", "useOutboundCampaignIfAvailable: We have a valid outbound Campaign Info. Use it for consumer's conversation request.");
                useOutboundCampaign = true;
                // Use the outbound campaign info
                campaignInfo = outboundMessage.a();
                campaignName = outboundMessage.i();
                if(outboundMessage.f() != null)
                    outboundFormAvailable = true;

                // Runs only after the outbound data has been copied into this request.
                repository.d(brandId, outboundToken);

            } else if(outboundMessage != null && outboundMessage.j()){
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

        // The campaign block needs both a() and d() to be non-null. Otherwise no campaignInfo key
        // is added and the context type falls back to MobileAppContext.
        if(campaignInfo != null && campaignInfo.a() != null && campaignInfo.d() != null){
            JSONObject campaignInfoJson = new JSONObject();

            campaignInfoJson.put("campaignId", campaignInfo.a());
            campaignInfoJson.put("engagementId", campaignInfo.d());

            requestBody.put("campaignInfo", campaignInfoJson);

            if(campaignInfo.g())
                conversationContext.put("type", "MobileAppContext");
            else
                conversationContext.put("type", "SharkContext");


            if(!TextUtils.isEmpty(campaignInfo.b()))
                conversationContext.put("interactionContextId", campaignInfo.b());

            if(campaignInfo.e() != null)
                conversationContext.put("sessionId", campaignInfo.e());

            if(campaignInfo.f() != null)
                conversationContext.put("visitorId", campaignInfo.f());
        } else {
            conversationContext.put("type", "MobileAppContext");
        }

        conversationContext.put("lang", b0.b().e());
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

package d.e.messaging;

import com.evdedex.infra.MessagingSessionParams;
import com.evdedex.infra.auth.LPAuthenticationParams;

public class ConversationInfo extends MessagingSessionParams {
    private final String conversationId;
    private String label;
    public ConversationInfo(String brandId, String conversationLabel, String appusId, LPAuthenticationParams params) {
        super(appusId, brandId, params);
        this.label = conversationLabel;
        // appusId goes to the superclass and is also kept here as the value returned by getAppId().
        this.conversationId = appusId;
    }

    @Override
    public String getAppId() {
        return conversationId;
    }

    public String getLabel() {
        return label;
    }
}

/*
 * Submits a satisfaction rating and score for a conversation as a CSATRate conversation change and
 * logs the server's reply. The constructor derives the status sent with them from the two numbers.
 */
package app.messaging.request;

import com.evdedex.infra.logging.LPLogger;

import chat.conversation.CsatStatus;
import app.core.api.requests.ConversationChangeRequest;
import app.requests.NamedRequest;
import app.requests.StringResponse;
import com.evdedex.infra.SocketResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class CsatRequest extends NamedRequest<StringResponse, CsatRequest> {

    private int csatScore;
    private int csatRating;
    private CsatStatus csatState;
    private String conversationId;

    public CsatRequest(String requestId, String conversationId, int csatRating, int csatScore) {
        super(requestId);
        this.conversationId = conversationId;
        this.csatRating = csatRating;
        this.csatScore = csatScore;
        // Both above zero gives FILLED, both exactly -1 gives SKIPPED, and every other mix is
        // PARTIALLY_FILLED: rating 5 with score 3 is FILLED, -1 with -1 is SKIPPED, while 4 with
        // 0, -1 with 2, or 0 with 0 all count as partially filled.
        if (csatRating > 0 && csatScore > 0) {
            this.csatState = CsatStatus.FILLED;
        } else if (csatRating == -1 && csatScore == -1) {
            this.csatState = CsatStatus.SKIPPED;
        } else {
            this.csatState = CsatStatus.PARTIALLY_FILLED;
        }
    }

    @Override
    protected String getRequest() {
        // The status was fixed in the constructor, so it always matches the two numbers sent
        // beside it.
        return new ConversationChangeRequest(conversationId, "CSATRate", csatRating, csatScore, csatState).toRequestString(getRequestId());
    }

    @Override
    protected SocketResponseHandler<StringResponse, CsatRequest> getResponseHandler() {
        return new SocketResponseHandler<StringResponse, CsatRequest>() {
            @Override
            public String getMessageType() {
                return "StringResponse";
            }

            @Override
            protected StringResponse parse(JSONObject jsonObject) throws JSONException {
                return new StringResponse(jsonObject);
            }

            @Override
            protected boolean handle(StringResponse response) {
                LPLogger.INSTANCE.debug("CsatRequest", "Got resolve response: " + response.getMessage());
                // The reply code is not inspected; every StringResponse is accepted as handled.
                return true;
            }
        };
    }

    @Override
    protected String getRequestName() {
        return CsatRequest.class.getSimpleName();
    }
}

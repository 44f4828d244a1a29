/*
 * Resends a message whose stored text is JSON wrapping a URL message. The parent's send flow
 * builds the request, and then its text payload is replaced with the original_message field nested
 * inside message_with_url. If that text can't be parsed, the error is logged and the raw text is
 * sent unchanged.
 */
package d.e.messaging.commands;

import com.evdedex.infra.errors.ErrorCode;

import androidx.annotation.NonNull;

import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.utils.PreparedMessage;

import d.e.messaging.MessagingManager;
import app.messaging.request.SendMessageRequest;
import sdk.mobile.messaging.commands.SendMessageCommand;

import org.json.JSONObject;

public class ResendUrlMessageCommand extends SendMessageCommand {

    public ResendUrlMessageCommand(MessagingManager connector, String conversationId, String messageId, String token, PreparedMessage fileContext) {
        super(connector, conversationId, messageId, token, fileContext);
    }

    private String extractOriginalMessage(String payload) {
        try {
            JSONObject json = new JSONObject(payload);
            // For example, {"message_with_url":{"original_message":"hi"}} yields "hi". Text that
            // is not JSON, or that lacks either key, throws and ends in the catch, which returns
            // the input unchanged.
            return json.getJSONObject("message_with_url").getString("original_message");
        } catch (Exception e) {
            LPLogger logger = LPLogger.INSTANCE;
            logger.error("ResendURLMessageCommand", ErrorCode.ERR_000000D5, " cannot parse json " + logger.describe(payload), e);

            return payload;
        }
    }


    @NonNull
    @Override
    protected SendMessageRequest createRequest(MessagingManager connector, String conversationId, String messageId, String payload, String processingId, String brand) {
        // The other request fields keep the values the parent passed in; only the text payload is
        // overridden below.
        SendMessageRequest request = new SendMessageRequest(connector, conversationId, messageId, payload, processingId, brand);
        // The text comes from the stored message's text, not from the payload argument.
        request.setTextPayload(extractOriginalMessage(message.getText()));
        return request;
    }
}

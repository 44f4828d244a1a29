/*
 * Asks the server to set one dialog of a conversation to the CLOSE state through a DialogChange
 * conversation change request. The reply is parsed as a StringResponse whose code decides the
 * outcome: a code from 200 to 299 is logged and passed to the optional callback's onSuccess, and
 * any other code is logged as an error and sent to onError as an exception whose message is the
 * code. setCallback must run before the reply arrives, or the result is only logged.
 */
package app.messaging.request;

import com.evdedex.infra.errors.ErrorCode;

import com.evdedex.infra.logging.LPLogger;

import androidx.annotation.Nullable;

import chat.conversation.ConversationState;
import app.core.api.requests.ConversationChangeRequest;
import app.requests.NamedRequest;
import app.requests.StringResponse;
import com.evdedex.infra.Callback2;
import com.evdedex.infra.SocketResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class CloseDialogRequest extends NamedRequest<StringResponse, CloseDialogRequest> {

    private final String conversationId;
    private final String brandId;
    private final String dialogId;
    @Nullable
    private Callback2<Integer, Exception> callback;

    /**
     * Ctor
     *
     * @param requestId      socket request
     * @param conversationId relevant conversation
     * @param brandId        relevant brand
     * @param dialogId       dialog to close
     */
    public CloseDialogRequest(String requestId, String conversationId, String brandId, String dialogId) {
        super(requestId);
        this.brandId = brandId;
        this.conversationId = conversationId;
        this.dialogId = dialogId;
    }

    @Override
    protected String getRequest() {
        // The dialog id and ConversationState.CLOSE make this a close; the conversation and brand
        // ids locate the dialog.
        return new ConversationChangeRequest(conversationId, brandId, "DialogChange", dialogId, ConversationState.CLOSE).toRequestString(getRequestId());
    }

    @Override
    protected SocketResponseHandler<StringResponse, CloseDialogRequest> getResponseHandler() {
        return new SocketResponseHandler<StringResponse, CloseDialogRequest>() {
            @Override
            public String getMessageType() {
                return null;
            }

            @Override
            protected StringResponse parse(JSONObject jsonObject) throws JSONException {
                return new StringResponse(jsonObject);
            }

            @Override
            protected boolean handle(StringResponse response) {
                // The range is half open: 200 and 299 succeed, while 199 or 300 take the error
                // branch.
                if ((response.code >= 200) && (response.code < 300)) {
                    LPLogger.INSTANCE.debug("CloseDialogRequest", "Succeeded, close dialog response code: " + response.code);
                    if (callback != null) {
                        callback.onSuccess(response.code);
                    }
                } else {
                    LPLogger.INSTANCE.error("CloseDialogRequest", ErrorCode.ERR_000000C2, "Error, close dialog response code: " + response.code);
                    if (callback != null) {
                        // The exception message holds only the code, for example "404", so a
                        // caller reads the failure from getMessage.
                        callback.onError(new Exception(String.valueOf(response.code)));
                    }
                }

                // Returns true on both branches, so a failed close still counts as handled.
                return true;
            }
        };
    }

    public void setCallback(@Nullable Callback2<Integer, Exception> callback) {
        this.callback = callback;
    }

    @Override
    protected String getRequestName() {
        return "CloseDialogRequest";
    }
}

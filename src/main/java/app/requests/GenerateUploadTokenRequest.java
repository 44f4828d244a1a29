package app.requests;

import com.evdedex.infra.logging.LPLogger;

import android.text.TextUtils;

import app.requests.GenerateUploadTokenMessage.UploadTokenResponse;
import app.messaging.request.NewConversationRequest;

import com.evdedex.infra.Callback2;
import com.evdedex.infra.SocketResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports through callback: onSuccess with the token for a code "200" reply, and onError(Exception) for
 * a StringResponse code above 201 or when the socket closes. setCallback must be called before
 * sending, or those paths throw NullPointerException.
 */
public class GenerateUploadTokenRequest extends NamedRequest<UploadTokenResponse, GenerateUploadTokenRequest> {

    private String dialogId;
    private String formId;
    private String invitationId;
    /**
     * Gets the UploadToken on success, or a new Exception without a message on any failure, so the
     * error alone cannot tell a bad status from a closed socket.
     */
    private Callback2<Object, Throwable> callback;

    public GenerateUploadTokenRequest(String name, String dialogId, String formId, String invitationId) {
        super(name);
        this.dialogId = dialogId;
        this.formId = formId;
        this.invitationId = invitationId;
    }

    @Override
    protected String getRequestName() {
        return "GenerateUploadTokenRequest";
    }

    @Override
    protected String getRequest() {
        // Each call builds a fresh message from the three ids and serializes it with this
        // request's id as the envelope id.
        return new GenerateUploadTokenMessage(dialogId, formId, invitationId).toRequestString(getRequestId());
    }

    public void setCallback(Callback2<Object, Throwable> callback){
        this.callback = callback;
    }

    @Override
    protected SocketResponseHandler<UploadTokenResponse, GenerateUploadTokenRequest> getResponseHandler() {
        return new SocketResponseHandler<UploadTokenResponse, GenerateUploadTokenRequest>() {
            @Override
            public String getMessageType() {
                return UploadTokenResponse.responseType;
            }

            @Override
            protected SocketResponseHandler handlerForOtherType(String s) {


                // Only the "StringResponse" type gets a dedicated handler; any other type goes to
                // the superclass's choice.
                if(TextUtils.equals(s, "StringResponse")){
                    return new SocketResponseHandler<StringResponse, NewConversationRequest>(){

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
                            LPLogger.INSTANCE.debug("GenerateUploadTokenRequest", "Received String response ("+response.code+").");
                            // Codes up to 201 return false and leave the callback uncalled; for
                            // example, 200 returns false, while 400 logs a warning, reports
                            // onError and returns true.
                            if (response.code > 201) {
                                LPLogger.INSTANCE.warning("GenerateUploadTokenRequest", "Received bad response ("+response.code+").");
                                callback.onError(new Exception());
                                return true;
                            }else
                                return false;
                        }
                    };
                }

                return super.handlerForOtherType(s);
            }

            @Override
            public SocketResponseHandler forType(String s) {
                // Any handler returned for another type wins, and this handler is the fallback
                // when none comes back. For "StringResponse", for example, the nested handler is
                // used.
                SocketResponseHandler parser = handlerForOtherType(s);
                if (parser != null)
                    return parser;
                else return this;
            }

            @Override
            protected void onSocketClosed() {
                // The superclass step runs first. The callback then gets an error, so a closed
                // socket counts as a failure even when no reply arrived.
                super.onSocketClosed();
                LPLogger.INSTANCE.debug("GenerateUploadTokenRequest", "Giving up - socket closed");
                callback.onError(new Exception());
            }

            @Override
            protected boolean handle(UploadTokenResponse response) {
                LPLogger.INSTANCE.debug("GenerateUploadTokenRequest", "Got resolve response: " + LPLogger.INSTANCE.describe(response.getToken()));
                // Only the token is handed to the callback, not the whole response.
                callback.onSuccess(response.getToken());
                return true;
            }

            @Override
            protected UploadTokenResponse parse(JSONObject data) throws JSONException {
                LPLogger.INSTANCE.debug("GenerateUploadTokenRequest", "Got resolve response: " + data.optString("code"));
                // Only a code equal to "200", ignoring case, builds a response. A missing code
                // makes optString return an empty string, so it and any other code give null.
                if(data.optString("code").equalsIgnoreCase("200")){
                    return new UploadTokenResponse(data);
                }

                return null;
            }
        };
    }
}

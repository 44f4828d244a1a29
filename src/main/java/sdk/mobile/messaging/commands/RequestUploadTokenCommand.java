package sdk.mobile.messaging.commands;

import com.evdedex.infra.Callback2;
import com.evdedex.infra.SocketManager;

import app.requests.GenerateUploadTokenRequest;

/**
 * Asks the server for a one-time upload token for a secure form (ms.GenerateUploadToken); the
 * token or the failure reaches the callback.
 */
public class RequestUploadTokenCommand {

    private final String url;
    private final String formId;
    private final String dialogId;
    private final String invitationId;
    private final Callback2<Object, Throwable> callback;

    public RequestUploadTokenCommand(String url, String formId, String dialogId, String invitationId, Callback2<Object, Throwable> callback) {
        this.url = url;
        this.formId = formId;
        this.dialogId = dialogId;
        this.invitationId = invitationId;
        this.callback = callback;
    }

    public void execute() {
        GenerateUploadTokenRequest request = new GenerateUploadTokenRequest(url, dialogId, formId, invitationId);
        request.setCallback(callback);
        SocketManager.getInstance().send(request);
    }
}

/*
 * Finds the dialog by id when execute runs, builds a close request from its conversation and
 * brand, and passes the request's outcome on to an optional listener. An unknown dialog id ends
 * the call with a warning, and no callback is made at all.
 */
package sdk.mobile.messaging.commands;

import androidx.annotation.Nullable;

import com.evdedex.infra.Callback2;
import com.evdedex.infra.SocketManager;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.messaging.model.Dialog;
import com.evdedex.messaging.model.DialogManager;

import app.messaging.request.CloseDialogRequest;

/**
 * Closes one dialog of the conversation (cm.UpdateConversationField, DialogChange CLOSE). The
 * response code reaches the response callback: the code on success, an exception whose message is
 * the code on failure.
 */
public class CloseDialogCommand {

    private static final String TAG = "CloseDialogCommand";

    private final DialogManager dialogManager;
    private final String dialogId;
    private final String url;
    @Nullable
    private Callback2<Integer, Exception> responseCallback;

    public CloseDialogCommand(DialogManager dialogManager, String dialogId, String url) {
        this.dialogManager = dialogManager;
        this.dialogId = dialogId;
        this.url = url;
    }

    public void setResponseCallback(@Nullable Callback2<Integer, Exception> responseCallback) {
        this.responseCallback = responseCallback;
    }

    public void execute() {
        Dialog dialog = dialogManager.getDialogById(dialogId);
        if (dialog == null) {
            LPLogger.INSTANCE.warning(TAG, "Dialog " + dialogId + " not found; nothing to close");
            return;
        }
        CloseDialogRequest request = new CloseDialogRequest(url, dialog.getConversationId(), dialog.getBrandId(), dialogId);
        request.setCallback(new Callback2<Integer, Exception>() {
            @Override
            public void onSuccess(Integer code) {
                // The field is read into a local once, so a listener cleared between the null
                // check and the call cannot throw. A listener set after execute still gets the
                // answer, because the field is read only when the answer arrives.
                Callback2<Integer, Exception> callback = responseCallback;
                if (callback != null) {
                    callback.onSuccess(code);
                }
            }

            @Override
            public void onError(Exception e) {
                Callback2<Integer, Exception> callback = responseCallback;
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
        SocketManager.getInstance().send(request);
    }
}

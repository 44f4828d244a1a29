/*
 * Looks up the active dialog when execute runs, not when the command is built, and sends one
 * chat-state request with the dialog's and conversation's ids and the given state over the shared
 * socket. With no dialog, or a closed one, it only logs, so the state is dropped rather than
 * queued.
 */
package sdk.mobile.messaging.commands;

import com.evdedex.infra.SocketManager;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.model.status.ActivityState;
import com.evdedex.messaging.model.Dialog;
import com.evdedex.messaging.model.DialogManager;

import app.messaging.request.ChatStateChangeRequest;

/**
 * Publishes the consumer's chat state (composing, active, ...) in the active dialog.
 */
public class CheckStateCommand {

    private static final String TAG = "CheckStateCommand";

    private final DialogManager dialogManager;
    private final String url;
    private final ActivityState state;

    public CheckStateCommand(DialogManager dialogManager, String url, ActivityState state) {
        this.dialogManager = dialogManager;
        this.url = url;
        this.state = state;
    }

    public void execute() {
        Dialog dialog = dialogManager.getActiveDialog();
        if (dialog == null || !dialog.isOpen()) {
            LPLogger.INSTANCE.debug(TAG, "No open dialog; chat state " + state + " not sent");
            return;
        }
        SocketManager.getInstance().send(new ChatStateChangeRequest(url, dialog.getDialogId(), dialog.getConversationId(), state));
    }
}

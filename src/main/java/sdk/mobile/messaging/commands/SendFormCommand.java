/*
 * Looks up the dialog named by the form and publishes the prepared text as the submission,
 * together with the form's invitation id. Subclasses choose the event id through eventId(). Here
 * that is a new random id on every execute, so each run is a separate event.
 */
package sdk.mobile.messaging.commands;

import com.evdedex.infra.SocketManager;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.utils.PreparedMessage;
import com.evdedex.messaging.model.Dialog;
import com.evdedex.messaging.model.Form;

import java.util.UUID;

import app.messaging.request.SendFormSubmissionMessageRequest;
import d.e.messaging.MessagingManager;

/**
 * Publishes the submission of a form the agent sent (ms.PublishEvent with a form-submission body)
 * into the form's dialog.
 */
public class SendFormCommand {

    private static final String TAG = "SendFormCommand";

    protected final Form form;
    protected final PreparedMessage message;
    protected final MessagingManager messaging;

    public SendFormCommand(Form form, PreparedMessage message, MessagingManager messaging) {
        this.form = form;
        this.message = message;
        this.messaging = messaging;
    }

    public void execute() {
        Dialog dialog = messaging.dialogManager.getDialogById(form.getDialogId());
        // A form whose dialog is no longer stored is dropped with a warning; nothing is stored or
        // retried.
        if (dialog == null) {
            LPLogger.INSTANCE.warning(TAG, "Dialog of form " + form.getInvitationId() + " not found; submission not sent");
            return;
        }
        SendFormSubmissionMessageRequest request = new SendFormSubmissionMessageRequest(messaging, eventId(), dialog.getConversationId(),
                dialog.getBrandId(), dialog.getDialogId(), dialog.getConversationId(), form.getInvitationId(), message.getText());
        SocketManager.getInstance().send(request);
    }

    protected String eventId() {
        return UUID.randomUUID().toString();
    }
}

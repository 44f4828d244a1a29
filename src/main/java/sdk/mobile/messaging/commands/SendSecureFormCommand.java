package sdk.mobile.messaging.commands;

import com.evdedex.infra.utils.PreparedMessage;
import com.evdedex.messaging.model.Form;

import d.e.messaging.MessagingManager;

/**
 * Re-sends a secure (PCI) form submission under the event id of the message that first submitted
 * it, so the stored submission message is the one that gets updated.
 */
public class SendSecureFormCommand extends SendFormCommand {

    private final String initiatingEventId;

    public SendSecureFormCommand(Form form, String initiatingEventId, PreparedMessage message, MessagingManager messaging) {
        super(form, message, messaging);
        this.initiatingEventId = initiatingEventId;
    }

    @Override
    protected String eventId() {
        return initiatingEventId;
    }
}

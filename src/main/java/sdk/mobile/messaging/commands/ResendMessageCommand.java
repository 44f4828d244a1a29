package sdk.mobile.messaging.commands;

import androidx.annotation.Nullable;

import com.evdedex.infra.utils.PreparedMessage;

import d.e.messaging.MessagingManager;
import sdk.mobile.api.model.metadata.MessagingMetadata;

/**
 * Sends a stored consumer message again under its own event id, so the stored row goes back to
 * pending and is updated by the server's echo instead of a second row being added.
 */
public class ResendMessageCommand extends SendMessageCommand {

    public ResendMessageCommand(MessagingManager messaging, String eventId, String targetId, String brandId, PreparedMessage message) {
        super(messaging, eventId, targetId, brandId, message);
    }

    public ResendMessageCommand(MessagingManager messaging, String eventId, String targetId, String brandId, PreparedMessage message, @Nullable MessagingMetadata metadata) {
        super(messaging, eventId, targetId, brandId, message, metadata);
    }
}

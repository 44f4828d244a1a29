/*
 * Picks the socket response handler for an incoming server message by its type string.
 * Conversation-change notifications, and the event type that ChangesNotification publishes, get a
 * subscriber bound to the messaging manager. Any other type is logged as an error and gets null.
 */
package d.e.messaging;

import com.evdedex.infra.errors.ErrorCode;

import com.evdedex.infra.logging.LPLogger;

import com.evdedex.infra.SocketResponseHandler;
import com.evdedex.infra.BaseGeneralResponseHandler;

import messaging.conversation.event.ChangesNotification;
import messaging.conversation.event.ConversationChangeNotification;

public class GeneralResponseHandler extends BaseGeneralResponseHandler {

    private static final String STATE = "FLOW_RESPONSES_GeneralMessagingResponseHandler";
    private final MessagingManager connector;

    GeneralResponseHandler(MessagingManager connector) {
        this.connector = connector;
    }

    @Override
    protected SocketResponseHandler getHandler(String messageType) {
        // The literal is on the left, so a null messageType passes this test. The next branch then
        // calls equals on messageType itself and throws NullPointerException.
        if ("cqm.ExConversationChangeNotification".equals(messageType)) {
            LPLogger.INSTANCE.debug(STATE,
                    "Creating general response - ExConversationChangeNotification - for message type :" + messageType);
            return ConversationChangeNotification.createSubscriber(connector);
        } else if (messageType.equals(ChangesNotification.Companion.getEventType())) {
            LPLogger.INSTANCE.debug(STATE,
                    "Creating general response - MessagingEventNotification - for message type :" + messageType);
            return ChangesNotification.Companion.create(connector);
        } else {
            LPLogger.INSTANCE.error(STATE, ErrorCode.ERR_000000BC,
                    "Couldn't find general response for message type :" + messageType);
            return null;
        }
    }

}

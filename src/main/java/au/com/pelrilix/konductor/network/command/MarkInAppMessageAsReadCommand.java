/*
 * Builds a PUT that marks one in-app message read, reusing MarkAsReadResponse as the reply
 * mapping.
 */
package au.com.pelrilix.konductor.network.command;

import au.com.pelrilix.konductor.messages.InAppMessagesConfig;
import au.com.pelrilix.konductor.network.model.MarkAsReadResponse;

import app.framework.mobile.core.cache.FixedTimeToLive;
import app.viewmodel.mapping.ViewModelMapper;

public class MarkInAppMessageAsReadCommand extends BaseCommand {

    public MarkInAppMessageAsReadCommand(int id, InAppMessagesConfig config, String messageId, CommandCallback callback) {
        super(id);

        setMethodType(METHOD_PUT);
        setBaseUrl(config.getBaseURL());
        // The message id goes in the path, so id "7" gives /in-app-messages/7/read, and no body
        // parameters are added.
        setUrl(String.format("/in-app-messages/%s/read", messageId));
        setMapper(new ViewModelMapper(MarkAsReadResponse.class));

        setTimeToLiveStrategy(new FixedTimeToLive(0L));

        setCommandCallback(callback);
    }
}

/*
 * Builds a GET to /in-app-messages under the in-app config's base URL, mapping the reply to
 * InAppMessageResponse for InAppMessagesManager.fetchMessages.
 */
package au.com.pelrilix.konductor.network.command;

import au.com.pelrilix.konductor.messages.InAppMessagesConfig;
import au.com.pelrilix.konductor.network.model.InAppMessageResponse;

import app.framework.mobile.core.cache.FixedTimeToLive;
import app.viewmodel.mapping.ViewModelMapper;

public class FetchInAppMessagesCommand extends BaseCommand {

    public FetchInAppMessagesCommand(int id, InAppMessagesConfig config, CommandCallback callback) {
        super(id);

        setMethodType(METHOD_GET);
        setBaseUrl(config.getBaseURL());
        setUrl("/in-app-messages");
        setMapper(new ViewModelMapper(InAppMessageResponse.class));

        // A zero fixed time-to-live, the same setting every request command shown here uses.
        setTimeToLiveStrategy(new FixedTimeToLive(0L));

        setCommandCallback(callback);
    }
}

/*
 * Builds the GET for the first page of the inbox, with the page size taken from InboxConfig,
 * mapping the reply to InboxResponse.
 */
package au.com.pelrilix.konductor.network.command;

import au.com.pelrilix.konductor.inbox.InboxConfig;
import au.com.pelrilix.konductor.network.model.InboxResponse;

import app.framework.mobile.core.cache.FixedTimeToLive;
import app.viewmodel.mapping.ViewModelMapper;

public class FetchInboxMessagesCommand extends BaseCommand {

    public FetchInboxMessagesCommand(int id, InboxConfig config, CommandCallback callback) {
        super(id);

        setMethodType(METHOD_GET);
        setBaseUrl(config.getBaseURL());
        // A page size of 20 gives the path /inbox?page[limit]=20.
        setUrl(String.format("/inbox?page[limit]=%s", config.getPageSize()));
        setMapper(new ViewModelMapper(InboxResponse.class));

        setTimeToLiveStrategy(new FixedTimeToLive(0L));

        setCommandCallback(callback);
    }
}

/*
 * Builds a GET for a later inbox page, mapped to InboxResponse like the first page.
 */
package au.com.pelrilix.konductor.network.command;

import au.com.pelrilix.konductor.network.model.InboxResponse;

import app.framework.mobile.core.cache.FixedTimeToLive;
import app.viewmodel.mapping.ViewModelMapper;

public class FetchMoreInboxMessagesCommand extends BaseCommand {

    public FetchMoreInboxMessagesCommand(int id, String nextPageURL, CommandCallback callback) {
        super(id);

        setMethodType(METHOD_GET);
        // The whole next-page URL is the base and the path is empty, so nothing from InboxConfig
        // is added to it.
        setBaseUrl(nextPageURL);
        setUrl("");
        setMapper(new ViewModelMapper(InboxResponse.class));

        setTimeToLiveStrategy(new FixedTimeToLive(0L));

        setCommandCallback(callback);
    }
}

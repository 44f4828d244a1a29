/*
 * Builds a GET for the detail of one inbox message under the inbox base URL, mapping the reply to
 * InboxMessageDetailResponse.
 */
package au.com.pelrilix.konductor.network.command;

import au.com.pelrilix.konductor.inbox.InboxConfig;
import au.com.pelrilix.konductor.network.model.InboxMessageDetailResponse;

import app.framework.mobile.core.cache.FixedTimeToLive;
import app.viewmodel.mapping.ViewModelMapper;

public class FetchMessageDetailCommand extends BaseCommand {

    public FetchMessageDetailCommand(int id, InboxConfig config, String inboxId, CommandCallback callback) {
        super(id);

        setMethodType(METHOD_GET);
        setBaseUrl(config.getBaseURL());
        // The id is appended as given, so inbox id "abc" gives /inbox/abc.
        setUrl("/inbox/" + inboxId);
        setMapper(new ViewModelMapper(InboxMessageDetailResponse.class));

        setTimeToLiveStrategy(new FixedTimeToLive(0L));

        setCommandCallback(callback);
    }
}

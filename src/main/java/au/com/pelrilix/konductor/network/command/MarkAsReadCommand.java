/*
 * Builds a PUT to /inbox/read under the inbox base URL, mapping the reply to MarkAsReadResponse.
 */
package au.com.pelrilix.konductor.network.command;

import au.com.pelrilix.konductor.inbox.InboxConfig;
import au.com.pelrilix.konductor.network.model.MarkAsReadResponse;

import app.framework.mobile.core.cache.FixedTimeToLive;
import app.viewmodel.mapping.ViewModelMapper;

public class MarkAsReadCommand extends BaseCommand {

    public MarkAsReadCommand(int id, InboxConfig config, String lastRead, CommandCallback callback) {
        super(id);

        setMethodType(METHOD_PUT);
        setBaseUrl(config.getBaseURL());
        // The only input, lastRead, travels as the last_read body parameter rather than in the
        // path.
        addBodyParameter("last_read", lastRead);
        setUrl("/inbox/read");
        setMapper(new ViewModelMapper(MarkAsReadResponse.class));

        setTimeToLiveStrategy(new FixedTimeToLive(0L));

        setCommandCallback(callback);
    }
}

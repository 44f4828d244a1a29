/*
 * Builds a GET of a user's channel subscriptions, mapping the reply to GetSubscriptionResponse.
 */
package au.com.pelrilix.konductor.network.command;

import au.com.pelrilix.konductor.network.model.GetSubscriptionResponse;

import app.framework.mobile.core.cache.FixedTimeToLive;
import app.viewmodel.mapping.ViewModelMapper;

public class GetSubscriptionCommand extends BaseCommand {

    public GetSubscriptionCommand(int id, String baseURL, String userId, CommandCallback callback) {
        super(id);

        setMethodType(METHOD_GET);
        setBaseUrl(baseURL);
        // User id "42" gives /users/42/channel-subscriptions, the same path SubscribePushCommand
        // posts to.
        setUrl(String.format("/users/%s/channel-subscriptions", userId));
        setMapper(new ViewModelMapper(GetSubscriptionResponse.class));
        setTimeToLiveStrategy(new FixedTimeToLive(0L));
        setCommandCallback(callback);
    }
}

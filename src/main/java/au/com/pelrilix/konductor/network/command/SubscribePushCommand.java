/*
 * Builds a POST to a user's channel-subscriptions path whose body is the given Subscription
 * serialized to JSON, mapping the reply to SimpleResponse.
 */
package au.com.pelrilix.konductor.network.command;

import au.com.pelrilix.konductor.network.model.SimpleResponse;
import au.com.pelrilix.konductor.network.model.Subscription;

import app.framework.mobile.core.cache.FixedTimeToLive;
import app.viewmodel.mapping.ViewModelMapper;
import app.lib.core.base.intercept.json.JsonMapper;

public class SubscribePushCommand extends BaseCommand {

    private String bodyString;

    public SubscribePushCommand(int id, String baseURL, String userId, Subscription subscription, CommandCallback callback) {
        super(id);

        setMethodType(METHOD_POST);
        setBaseUrl(baseURL);
        setUrl(String.format("/users/%s/channel-subscriptions", userId));
        // Unlike the payload commands, this serializes the whole Subscription object, once, at
        // construction.
        bodyString = JsonMapper.getInstance().toJson(subscription);
        setMapper(new ViewModelMapper(SimpleResponse.class));

        setTimeToLiveStrategy(new FixedTimeToLive(0L));

        setCommandCallback(callback);
    }

    /**
     * Hands the prebuilt JSON to the request as its body.
     */
    @Override
    public String getBodyString() {
        return bodyString;
    }
}

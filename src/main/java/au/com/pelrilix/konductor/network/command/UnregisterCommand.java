/*
 * Builds a POST to /users/{userId}/logout carrying the RegisterPayload extras as a JSON body,
 * mapping the reply to SimpleResponse.
 */
package au.com.pelrilix.konductor.network.command;

import au.com.pelrilix.konductor.model.RegisterPayload;
import au.com.pelrilix.konductor.network.model.SimpleResponse;

import app.framework.mobile.core.cache.FixedTimeToLive;
import app.viewmodel.mapping.ViewModelMapper;
import app.lib.core.base.intercept.json.JsonMapper;

public class UnregisterCommand extends BaseCommand {

    private String bodyString;

    public UnregisterCommand(int id, String baseURL, RegisterPayload registerPayload, CommandCallback callback){
        super(id);

        setMethodType(METHOD_POST);
        setBaseUrl(baseURL);
        // User id "42" gives /users/42/logout; this takes the same payload type as RegisterCommand
        // but uses POST instead of PUT.
        setUrl(String.format("/users/%s/logout", registerPayload.getUserId()));
        bodyString = JsonMapper.getInstance().toJson(registerPayload.getExtras());

        setMapper(new ViewModelMapper(SimpleResponse.class));

        setTimeToLiveStrategy(new FixedTimeToLive(0L));

        setCommandCallback(callback);
    }

    /**
     * Returns the JSON made from the extras at construction.
     */
    @Override
    public String getBodyString() {
        return bodyString;
    }
}

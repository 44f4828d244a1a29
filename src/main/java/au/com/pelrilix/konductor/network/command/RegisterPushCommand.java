/*
 * Builds a POST to /users/{userId}/device-tokens whose JSON body is the push payload's extras,
 * mapping the reply to SimpleResponse.
 */
package au.com.pelrilix.konductor.network.command;

import au.com.pelrilix.konductor.model.PushPayload;
import au.com.pelrilix.konductor.network.model.SimpleResponse;

import app.framework.mobile.core.cache.FixedTimeToLive;
import app.viewmodel.mapping.ViewModelMapper;
import app.lib.core.base.intercept.json.JsonMapper;

public class RegisterPushCommand extends BaseCommand {

    private String bodyString;

    public RegisterPushCommand(int id, String baseURL, PushPayload pushPayload, CommandCallback callback){
        super(id);

        setMethodType(METHOD_POST);
        setBaseUrl(baseURL);
        setUrl(String.format("/users/%s/device-tokens", pushPayload.getUserId()));
        // Serialized at construction, so the body is fixed once the command exists; user id "42"
        // with extras {a: b} posts {"a":"b"} to /users/42/device-tokens.
        bodyString = JsonMapper.getInstance().toJson(pushPayload.getExtras());

        setMapper(new ViewModelMapper(SimpleResponse.class));

        setTimeToLiveStrategy(new FixedTimeToLive(0L));

        setCommandCallback(callback);
    }

    /**
     * Returns the prebuilt JSON string as the request body.
     */
    @Override
    public String getBodyString() {
        return bodyString;
    }

}

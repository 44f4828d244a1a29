/*
 * Builds a GET request that checks this app's version status on Android, mapping the reply to
 * AppStatusResponse.
 */
package au.com.pelrilix.konductor.network.command;

import au.com.pelrilix.konductor.network.model.AppStatusResponse;

import app.framework.mobile.core.cache.FixedTimeToLive;
import app.viewmodel.mapping.ViewModelMapper;

import java.util.Locale;

public class AppStatusCommand extends BaseCommand {

    public AppStatusCommand(int id, String appPackage, String version, String baseURL, CommandCallback callback){
        super(id);

        setMethodType(METHOD_GET);
        setBaseUrl(baseURL);
        // For package "my.app" and version "2.1" the path is
        // /app/my.app/version?platform=android&version=2.1, under the given base URL.
        setUrl(String.format(Locale.ENGLISH, "/app/%s/version?platform=android&version=%s", appPackage, version));

        setMapper(new ViewModelMapper(AppStatusResponse.class));

        setTimeToLiveStrategy(new FixedTimeToLive(0L));

        setCommandCallback(callback);
    }
}

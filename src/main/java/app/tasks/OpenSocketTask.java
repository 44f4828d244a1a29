/*
 * Opens the brand's socket through the shared SocketManager. It gathers the connection URL,
 * service ids, token and client properties from brand settings, and registers the task's finisher
 * as the brand connection's callback. It then passes an Authorization header and a
 * Client-Properties header with the open call. execute itself never reports a result.
 */
package app.tasks;

import com.evdedex.infra.logging.LPLogger;

import com.evdedex.infra.SocketManager;
import com.evdedex.infra.model.SocketConnectionParams;
import com.evdedex.messaging.model.ConnectionTimes;

import sdk.mobile.messaging.controllers.BrandSettings;
import sdk.mobile.messaging.controllers.ClientPropertiesFactory;
import sdk.mobile.messaging.controllers.ConnectionController;

import java.util.List;

public class OpenSocketTask extends NamedBrandTask {
    private static final String TAG = "OpenSocketTask";


    private final BrandSettings brandSettings;
    private final ConnectionController conversationStore;

    public OpenSocketTask(BrandSettings brandSettings, ConnectionController conversationStore) {
        super();
        this.brandSettings = brandSettings;
        this.conversationStore = conversationStore;
    }

    @Override
    public void execute() {
        ConnectionTimes.startOpenSocket();

        String domain = brandSettings.getConnectionUrl(brandId);
        List<String> serviceIdList = brandSettings.getServiceIdList(brandId);
        String authKey = brandSettings.getToken(brandId);
        ClientPropertiesFactory factory = brandSettings.getClientPropertiesFactory();

            LPLogger.INSTANCE.debug(TAG, "Running open socket task. url = " + domain);

        // Registered before open so the connection reports this task's outcome through the
        // finisher.
        conversationStore.getConnection(brandId).setTaskCallback(finisher);

        SocketConnectionParams params = new SocketConnectionParams(domain, 30000, serviceIdList);
        // The token is sent as "jwt " followed by the brand token.
        params.addHeader("Authorization", String.format("jwt %1$s", authKey));
        // The header value is built by the settings' factory from the brand configuration.
        params.addHeader("Client-Properties", factory.createHeader(brandSettings.getBrandConfiguration(brandId)));
        // The headers carry the auth token, so they are not logged
        LPLogger.INSTANCE.debug(TAG,"execute: connectionParams headers set");

        SocketManager.getInstance().open(params);
    }



    @Override
    public boolean isBlocking() {
        return true;
    }

    @Override
    public String getTaskName() {
        return TAG;
    }

}

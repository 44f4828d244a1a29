/*
 * Fetches the brand's LPTag response to learn the AutoMessages feature, resending the same request
 * while the response asks for retries. A null response or exhausted retries still end the stage
 * with success. A result without retries stores the feature in the brand's connection cache
 * params. An SSLPeerUnverifiedException ends it with an invalid-certificate error, and any other
 * exception with a CSDS error. LPTag timing starts in execute and ends on each of these outcomes.
 */
package app.tasks;

import com.evdedex.infra.logging.LPLogger;

import com.evdedex.infra.e_2;
import com.evdedex.infra.network.request.LptagRequest;
import com.evdedex.infra.ContextProvider;
import com.evdedex.infra.model.LptagResponse;
import com.evdedex.infra.utils.BackgroundThreadHandler;
import com.evdedex.messaging.model.ConnectionTimes;

import d.e.messaging.ConnectionFailure;
import d.e.messaging.ConnectionStage;
import sdk.mobile.messaging.controllers.BrandSettings;
import app.sdk.messaging.controller.cache.ConnectionCacheParams;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public class LptagTask extends NamedBrandTask {
    private static final String TAG = "LptagTask";

    /**
     * Counts resends made so far; reset to zero on every execute.
     */
    private int retryCount;
    /**
     * A fresh handler is made on every execute and runs the delayed resends.
     */
    private  BackgroundThreadHandler retryHandler;
    /**
     * Kept in a field so the retry step can execute the same request again.
     */
    private LptagRequest lptagRequest = null;
    private final BrandSettings brandSettings;

    public LptagTask(BrandSettings brandSettings) {
        super();
        this.brandSettings = brandSettings;
    }

    @Override
    public void execute() {

            LPLogger.INSTANCE.debug(TAG, "Running LPTag task...");
        ConnectionTimes.startLptag();

        retryHandler = new BackgroundThreadHandler("Lptag");
        retryCount = 0;

        List<String> serviceList = brandSettings.getServiceIdList(brandId);
        // The domain comes from the LPTag environment, not from brand settings.
        String lptagDomain = ContextProvider.instance.getLptagEnvironment().getDomain();

        lptagRequest = new LptagRequest(
                lptagDomain, brandId, serviceList,
                new e_2<LptagResponse, Exception>() {
                    @Override
                    public void onSuccess(LptagResponse result) {
                        if (result == null) {
                                LPLogger.INSTANCE.debug(TAG, "onSuccess: No AutoMessages feature received from LPTag");
                            ConnectionTimes.endLptag();
                            finisher.onTaskSuccess();

                        } else {
                            // A positive getRetries() is the retry limit and getRetryTimeout() the delay handed to the
                            // handler. With getRetries() = 3 the request is resent up to three times. After
                            // that the task succeeds with the feature left unset.
                            if (result.getRetries() > 0) {
                                // Example with getRetries() = 2: responses seen at retryCount 0
                                // and 1 schedule resends, and the third response, at retryCount 2,
                                // ends the stage.
                                if (retryCount < result.getRetries()) {
                                        LPLogger.INSTANCE.debug(TAG, "onSuccess: Need retry. MaxRetries = " + result.getRetries() + ", current retry = " + retryCount + ", RetryTimeout = " + result.getRetryTimeout());
                                    retryCount++;
                                    // Each resend is posted on retryHandler after
                                    // getRetryTimeout() and reuses this callback, so retryCount
                                    // keeps growing across responses.
                                    retryHandler.postDelayed(() -> retryLptagRequest(), result.getRetryTimeout());
                                } else {
                                    LPLogger.INSTANCE.debug(TAG, "Done all retries but still didn't get reply. AutoMessages is off. Return success");
                                    ConnectionTimes.endLptag();
                                    finisher.onTaskSuccess();
                                }
                            } else {
                                // Only a result whose getRetries() is zero or less carries the feature. It
                                // is cached only when cache params exist.
                                ConnectionCacheParams connectionCacheParams = brandSettings.getConnectionCacheParams(brandId);
                                if (connectionCacheParams != null) {
                                    connectionCacheParams.setAutoMessagesFeature(result.getAutoMessages());
                                }
                                    LPLogger.INSTANCE.debug(TAG, "onSuccess: Got AutoMessages feature: " + result.getAutoMessages());
                                ConnectionTimes.endLptag();
                                finisher.onTaskSuccess();
                            }
                        }
                    }

                    @Override
                    public void a(Exception e) {
                        ConnectionTimes.endLptag();
                        // A certificate mismatch gets its own stage and failure, so it is not
                        // reported as a CSDS error.
                        if (e instanceof SSLPeerUnverifiedException) {
                            finisher.onTaskError(ConnectionStage.INVALID_CERTIFICATE, ConnectionFailure.INVALID_CERTIFICATE, e);
                        } else {
                            finisher.onTaskError(ConnectionStage.CSDS, ConnectionFailure.CSDS, e);
                        }
                    }

                    private void retryLptagRequest() {
                        lptagRequest.execute();
                    }
                }
        );
        lptagRequest.execute();

    }

    /**
     * The tag doubles as the task name.
     */
    @Override
    public String getTaskName() {
        return TAG;
    }

}

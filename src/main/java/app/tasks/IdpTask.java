/*
 * Runs the identity-provider stage of a brand connection. It reads the brand's authentication
 * params, then either confirms an existing consumer without a request or asks the consumer manager
 * to authenticate against a resolved IDP URL. Success paths store the consumer id, mark the
 * account signed in through completeAuthTask and end the IDP timing; a changed consumer first logs
 * the brand out for the old id. Missing params end the stage with an IDP error, and an
 * authentication failure ends it with an IDP failure.
 */
package app.tasks;

import com.evdedex.infra.errors.ErrorCode;

import com.evdedex.infra.logging.LPLogger;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.preferences.PreferenceManager;
import com.evdedex.infra.ContextProvider;
import com.evdedex.infra.auth.AuthType;
import com.evdedex.infra.callback.ResultListener;
import com.evdedex.infra.model.Consumer;
import com.evdedex.infra.model.failure.FailureInfo;
import com.evdedex.messaging.model.AccountContext;
import com.evdedex.messaging.model.ConnectionTimes;
import com.evdedex.messaging.model.UsersRepository;

import d.e.messaging.ConnectionFailure;
import d.e.messaging.ConnectionStage;
import d.e.messaging.SdkHolder;
import sdk.mobile.messaging.controllers.BrandSettings;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class IdpTask extends NamedBrandTask {
    private static final String TAG = "IdpTask";



    private BrandSettings brandSettings;
    /**
     * Passed unchanged to authenticate as its key argument.
     */
    private String authKey;
    /**
     * Stores the consumer id per brand; both success callbacks update it.
     */
    private final UsersRepository userStore;


    public IdpTask(BrandSettings brandSettings, UsersRepository userStore,String authKey) {
        super();
        this.authKey = authKey;
        this.brandSettings = brandSettings;
        this.userStore = userStore;
    }


    @Override
    public void execute() {

        LPLogger.INSTANCE.debug(TAG, "Running IDP task...");
        // ConnectionTimes.startIdp() here is matched by ConnectionTimes.endIdp() in completeAuthTask, which runs only on the success
        // paths.
        ConnectionTimes.startIdp();

        LPAuthenticationParams lpAuthenticationParams = brandSettings.getAuthenticationParams(brandId);
        // Without auth params the stage errors at once, with a NullPointerException as its cause.
        if (lpAuthenticationParams == null) {
                LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_000000C7, "getLPAuthenticationParams: getLPAuthenticationParams returns null for brand with id: " + brandId);
            finisher.onTaskError(ConnectionStage.IDP, ConnectionFailure.IDP, new NullPointerException("Auth of defined brand id: " + brandId + " is null"));
            return;
        }

        //  a known consumer with sign-up auth, or a consumer manager that holds a token, completes the stage without an IDP request
        Consumer consumer = ContextProvider.instance.getConsumerManager().getConsumer();

        // Example: a consumer with the SIGN_UP auth type is confirmed and succeeds; a consumer
        // with another type needs hasToken() to be true; with no consumer, execution always goes
        // on to authenticate.
        if (consumer != null && (lpAuthenticationParams.getAuthType() == AuthType.SIGN_UP || ContextProvider.instance.getConsumerManager().hasToken())) {
            ContextProvider.instance.getConsumerManager().confirmAuthenticated();
            completeAuthTask();
                LPLogger.INSTANCE.debug(TAG, "Not sending Idp request -> mark IdpTask completed");
            return;
        }

        List<String> serviceIdList = brandSettings.getServiceIdList(brandId);
        AccountContext signUpPrefs = brandSettings.getAccount(brandId);

        // authJwt is null when there is no account or no auth params; lpTokenJwt is read only when
        // an account exists.
        String authJwt = signUpPrefs == null || signUpPrefs.getAuthParams() == null ? null : signUpPrefs.getAuthParams().getJwt();
        String lpTokenJwt = signUpPrefs == null ? null : brandSettings.getToken(brandId);
        boolean isUnAuth = signUpPrefs != null && signUpPrefs.isUnAuth();

        // For an anonymous account, a stored consumer whose own params are UN_AUTH is removed
        // before authenticating again.
        if(isUnAuth) updateUnauthenticatedUser();

        // In the authenticated flow, when the auth params carry no JWT, the LP token is not sent.
        if (isUnAuth == false && signUpPrefs != null && signUpPrefs.getAuthParams() != null && TextUtils.isEmpty(signUpPrefs.getAuthParams().getJwt())) {
            lpTokenJwt = null;
        }

        // The stored token is passed only for anonymous accounts, and the boolean argument is true
        // only when authJwt is non-empty.
        ContextProvider.instance.getConsumerManager().authenticate(
                brandId, lpAuthenticationParams, resolveIdpUrl(), authKey,
                serviceIdList,
                isUnAuth ? lpTokenJwt : null,
                !TextUtils.isEmpty(authJwt),
                new ResultListener() {
                    @Override
                    public void onSuccess(@NonNull Consumer consumer) {
                            LPLogger.INSTANCE.debug(TAG, "onAuthSuccess: Consumer: " + LPLogger.INSTANCE.describe(consumer));

                        userStore.updateConsumerId(brandId, consumer.getConsumerId());
                        completeAuthTask();
                    }

                    @Override
                    public void onUpdate(@NotNull Consumer oldConsumer, @NotNull Consumer newConsumer) {
                        // The brand is logged out for the old consumer id before the stored
                        // consumer is replaced by the new one.
                        storeConsumerChange(oldConsumer, newConsumer);

                        userStore.removeConsumer(brandId);
                        userStore.updateConsumerId(brandId, newConsumer.getConsumerId());

                        completeAuthTask();
                    }

                    @Override
                    public void onFailure(@NotNull FailureInfo failure) {
                        // The failure reason and exception from FailureInfo are handed to the
                        // finisher unchanged.
                        if (failure != null) {
                            LPLogger.INSTANCE.debug(TAG, "onAuthFailed: error: " + failure.toString());
                            finisher.onTaskFailure(ConnectionStage.IDP, ConnectionFailure.IDP, failure.getFailureReason(), failure.getException());
                        }
                    }
                }
        );
    }

    /**
     * Only a current consumer authenticated as UN_AUTH is removed; other consumers stay stored.
     */
    private void updateUnauthenticatedUser() {
        Consumer oldConsumer = ContextProvider.instance.getConsumerManager().getConsumer();

        if (oldConsumer != null && oldConsumer.getLpAuthenticationParams() != null && oldConsumer.getLpAuthenticationParams().getAuthType() == AuthType.UN_AUTH) {
            userStore.removeConsumer(brandId);
        }
    }

    /**
     * Tries three sources in order: the brand's idp service domain, then the idp value saved in
     * preferences for the brand, then the asyncMessagingEnt domain with its first "msg" replaced
     * by "idp", so "msg-host" becomes "idp-host".
     */
    private String resolveIdpUrl() {
        String idpUrl = brandSettings.getServiceDomain(brandId, "idp");
        if (TextUtils.isEmpty(idpUrl)) {
            idpUrl = PreferenceManager.getInstance().getStringValue("idp", brandId, null);
        }

        if (TextUtils.isEmpty(idpUrl)) {
            idpUrl = brandSettings.getServiceDomain(brandId, "asyncMessagingEnt").replaceFirst("msg", "idp");
        }
        return idpUrl;
    }

    /**
     * The brand is marked signed in whenever its account exists; an anonymous (UN_AUTH) consumer is
     * also marked signed up.
     */
    private void completeAuthTask() {
        AccountContext signUpPrefs = brandSettings.getAccount(brandId);
        if (signUpPrefs != null) {
            signUpPrefs.setSignedIn(true);
            if (signUpPrefs.isUnAuth()) {
                signUpPrefs.setSignedUp(true);
            }
        }
        ConnectionTimes.endIdp();
        finisher.onTaskSuccess();
    }

    /**
     * Hands the brand and both consumer ids to the connector's logoutBrand.
     */
    private void storeConsumerChange(Consumer oldConsumer, Consumer newConsumer) {
        String newConsumerId = newConsumer.getConsumerId();
        String consumerId = oldConsumer.getConsumerId();

        SdkHolder.getInstance().getConnector().logoutBrand(brandId, consumerId, newConsumerId);
    }


    /**
     * The tag doubles as the task name.
     */
    @Override
    public String getTaskName() {
        return TAG;
    }


}

package app.tasks;

import com.evdedex.infra.errors.ErrorCode;

import com.evdedex.infra.logging.LPLogger;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.preferences.b_2;
import com.evdedex.infra.g_2;
import com.evdedex.infra.model.a;
import com.evdedex.messaging.model.n3;
import com.evdedex.messaging.model.p3;
import com.evdedex.messaging.model.v3;

import d.e.messaging.ConnectionFailure;
import d.e.messaging.ConnectionStage;
import d.e.messaging.SdkHolder;
import app.sdk.messaging.controller.BrandSettings;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Runs the IDP stage for a brand. An existing consumer may complete the stage without a request.
 * Otherwise the consumer manager authenticates, and the resulting consumer id is stored in the
 * user store.
 */
public class IdpTask extends NamedBrandTask {
    private static final String TAG = "IdpTask";



    private BrandSettings brandSettings;
    private String authKey;
    private final v3 userStore;


    public IdpTask(BrandSettings brandSettings, v3 userStore,String authKey) {
        super();
        this.authKey = authKey;
        this.brandSettings = brandSettings;
        this.userStore = userStore;
    }


    @Override
    public void execute() {

        LPLogger.INSTANCE.debug(TAG, "Running IDP task...");
        // p3.o() here is matched by p3.n() in completeAuthTask, which runs only on the success
        // paths.
        p3.o();

        LPAuthenticationParams lpAuthenticationParams = brandSettings.getAuthenticationParams(brandId);
        // Without authentication params the stage cannot start, so it fails as an IDP error.
        if (lpAuthenticationParams == null) {
                LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_000000C7, "getLPAuthenticationParams: getLPAuthenticationParams returns null for brand with id: " + brandId);
            finisher.onTaskError(ConnectionStage.IDP, ConnectionFailure.IDP, new NullPointerException("Auth of defined brand id: " + brandId + " is null"));
            return;
        }

        //  a known consumer with sign-up auth, or with the consumer manager's n() flag set, completes the stage without an IDP request
        a consumer = g_2.instance.getConsumerManager().f();

        if (consumer != null && (lpAuthenticationParams.d() == com.evdedex.infra.auth.a.SIGN_UP || g_2.instance.getConsumerManager().n())) {
            g_2.instance.getConsumerManager().q();
            completeAuthTask();
                LPLogger.INSTANCE.debug(TAG, "Not sending Idp request -> mark IdpTask completed");
            return;
        }

        List<String> serviceIdList = brandSettings.getServiceIdList(brandId);
        n3 signUpPrefs = brandSettings.getSignUpPreferences(brandId);

        // Missing sign-up preferences leave both tokens null and the flow authenticated.
        String authJwt = signUpPrefs == null ? null : signUpPrefs.d();
        String lpTokenJwt = signUpPrefs == null ? null : signUpPrefs.a();
        boolean isUnAuth = signUpPrefs != null && signUpPrefs.m();

        // In the unauthenticated flow, an earlier UN_AUTH consumer id is removed from the user
        // store before the request.
        if(isUnAuth) updateUnauthenticatedUser();

        // In the authenticated flow, when e() is present but its h() is empty, the LP token is not
        // sent.
        if (isUnAuth == false && signUpPrefs != null && signUpPrefs.e() != null && TextUtils.isEmpty(signUpPrefs.e().h())) {
            lpTokenJwt = null;
        }

        g_2.instance.getConsumerManager().o(
                lpAuthenticationParams, resolveIdpUrl(), authKey,
                serviceIdList,
                authJwt,
                lpTokenJwt,
                isUnAuth,
                new com.evdedex.infra.u.a() {
                    @Override
                    public void a(@NonNull a consumer) {
                            LPLogger.INSTANCE.debug(TAG, "onAuthSuccess: Consumer: " + LPLogger.INSTANCE.describe(consumer));

                        // The consumer id is stored for this brand before the stage reports
                        // success.
                        userStore.J(brandId, consumer.b());
                        completeAuthTask();
                    }

                    @Override
                    public void b(@NotNull a oldConsumer, @NotNull a newConsumer) {
                        storeConsumerChange(oldConsumer, newConsumer);

                        userStore.I(oldConsumer.b());
                        userStore.J(brandId, newConsumer.b());

                        completeAuthTask();
                    }

                    @Override
                    public void c(@NotNull com.evdedex.infra.model.e.a failure) {
                        if (failure != null) {
                            LPLogger.INSTANCE.debug(TAG, "onAuthFailed: error: " + failure.toString());
                            finisher.onTaskFailure(ConnectionStage.IDP, ConnectionFailure.IDP, failure.b(), failure.a());
                        }
                    }
                }
        );
    }

    private void updateUnauthenticatedUser() {
        a oldConsumer = g_2.instance.getConsumerManager().f();

        if (oldConsumer != null && oldConsumer.c().d().equals(com.evdedex.infra.auth.a.UN_AUTH)) {
            userStore.I(oldConsumer.b());
        }
    }

    /**
     * Fallback order: the brand's "idp" service domain, then the stored "idp" preference, then the
     * asyncMessagingEnt domain with "msg" swapped for "idp". Only the first "msg" changes, so
     * "msg.msg.x" becomes "idp.msg.x".
     */
    private String resolveIdpUrl() {
        String idpUrl = brandSettings.getServiceDomain(brandId, "idp");
        if (TextUtils.isEmpty(idpUrl)) {
            idpUrl = b_2.e().i("idp", brandId, null);
        }

        if (TextUtils.isEmpty(idpUrl)) {
            idpUrl = brandSettings.getServiceDomain(brandId, "asyncMessagingEnt").replaceFirst("msg", "idp");
        }
        return idpUrl;
    }

    /**
     * o() runs whenever sign-up preferences exist; n() runs only when the c_2 check for this brand
     * is false.
     */
    private void completeAuthTask() {
        n3 signUpPrefs = brandSettings.getSignUpPreferences(brandId);
        if (signUpPrefs != null) {
            signUpPrefs.o();
            if (!com.evdedex.infra.c_2.b().a(brandId)) {
                signUpPrefs.n();
            }
        }
        p3.n();
        finisher.onTaskSuccess();
    }

    private void storeConsumerChange(a oldConsumer, a newConsumer) {
        String newConsumerId = newConsumer.b();
        String consumerId = oldConsumer.b();

        // Both ids are passed so the connector can tell the old consumer from the new one.
        SdkHolder.getInstance().getConnector().logoutBrand(brandId, consumerId, newConsumerId);
    }


    @Override
    public String getTaskName() {
        return TAG;
    }


}

/*
 * Starts the application process: onCreate sets up the app lock, Firebase, the app store, the
 * command dispatcher's handler chain and the Konductor messaging library, then registers services
 * in ServiceLocator and starts content fetches. The static instance, analytics and helper fields
 * hold process-wide objects that other code reaches through the static getters. Order inside
 * onCreate matters: fetchContent reads the network config from ServiceLocator, so registerServices
 * must run first. The AppNetworkConfig given to the HTTP executor is the same object that
 * registerServices stores.
 */
package rest.com.rest;

import android.app.Application;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import au.com.pelrilix.konductor.Konductor;
import au.com.pelrilix.konductor.config.AppStatusConfig;
import au.com.pelrilix.konductor.config.Config;
import au.com.pelrilix.konductor.config.PushNotificationsConfig;
import au.com.pelrilix.konductor.config.RegistrationConfig;
import au.com.pelrilix.konductor.helper.PreferenceHelper;
import au.com.pelrilix.konductor.inbox.InboxConfig;
import au.com.pelrilix.konductor.messages.InAppMessagesConfig;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import app.config.NetworkConfig;
import app.dispatch.CommandDispatcher;
import app.dispatch.CommandHandler;
import app.dispatch.MemoryCache;
import app.init.StoreInitializer;
import app.init.StoreSetup;
import app.network.HeaderManager;
import app.network.HttpRequestExecutor;
import app.service.ServiceHelper;
import app.store.AppStore;
import rest.com.rest.api.AppNetworkConfig;
import rest.com.rest.api.ConfigManager;
import rest.com.rest.api.NoOpInterceptor;
import rest.com.rest.api.KentikoHelper;
import rest.com.rest.api.GeneralKentikoHelper;
import rest.com.rest.api.PreferenceStore;
import rest.com.rest.api.ReviewPreferences;
import rest.com.rest.api.ServiceLocator;
import rest.com.rest.analytics.FirebaseAnalyticsTracker;
import rest.com.rest.cms.BenefitCache;
import rest.com.rest.gettingstarted.state.GettingStartedRepository;
import rest.com.rest.investment.InvestmentManager;
import rest.com.rest.kentiko.KenticoSource;
import rest.com.rest.kentiko.SupermatchKentikoHelper;
import rest.com.rest.learn.LearnRepository;
import rest.com.rest.lock.manager.AppLockManager;
import rest.com.rest.lock.manager.LockSession;
import rest.com.rest.login.AppLockActivity;
import rest.com.rest.network.LoveConnectServiceImpl;
import rest.com.rest.network.ModelManager;
import rest.com.rest.supermatch.callback.SuperMatchServiceImpl;
import rest.com.rest.supermatch.tracking.TrackingReporterImpl;
import rest.com.rest.transactions.TransactionRepository;
import rest.com.rest.util.ApiEndpoints;
import rest.com.rest.util.ApiEnvironment;
import rest.com.rest.util.ContextStringProvider;
import rest.com.rest.util.extensions.ContextKt;

public class RestApplication
        extends Application {

    public static RestApplication instance;
    private static FirebaseAnalytics analytics;

    private static ServiceHelper helper;

    /**
     * Creates the shared ServiceHelper on first request; onCreate passes this same object to the
     * HttpRequestExecutor.
     */
    public static ServiceHelper getHelper() {
        if (helper == null) {
            helper = new ServiceHelper();
        }
        return helper;
    }

    public static FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    /**
     * Returns the object stored by onCreate; before that, each call builds a new RestApplication
     * that is not stored and has not run onCreate.
     */
    public static RestApplication getInstance() {
        if (instance != null) {
            return instance;
        }
        return new RestApplication();
    }

    private void fetchFcmToken() {
        // The token arrives asynchronously; on failure the listener logs and returns without
        // calling saveToken, so any token saved earlier stays.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.w("Firebase", "Fetching FCM registration token failed", task.getException());
                return;
            }

            // Get new FCM registration token
            String token = task.getResult();

            PreferenceHelper.getInstance().saveToken(token);
        });
    }

    /**
     * Adds five fixed headers to the shared HeaderManager; the device UUID and device type come
     * from the ContextKt helpers with this application as context.
     */
    private void configureHeaders() {
        HeaderManager headerManager = HeaderManager.getInstance();
        headerManager.addHeader("Content-Type", "application/json");
        headerManager.addHeader("X-Channel", "REST_APP");
        headerManager.addHeader("X-Device-UUID", ContextKt.getOrCreateUdid(this));
        headerManager.addHeader("X-Device-Type", ContextKt.getDeviceType(this));
        headerManager.addHeader("X-App-Key", ApiEndpoints.getProjectGuid());
    }

    private void fetchContent() {
        // Only when the registered network config is enabled is the Konductor CMS cache cleared,
        // for every source KenticoSource.getAll lists, before the fetches below start.
        if (ServiceLocator.getNetworkConfig().isEnabled()) {
            Konductor.cmsManager.clearCache(KenticoSource.getAll(getResources()));
        }
        SupermatchKentikoHelper.getInstance().getContentFromServer(getResources());
        KentikoHelper.getInstance().fetch(getResources());
        ConfigManager.getInstance().fetch(getResources());
        BenefitCache.getInstance().fetchBenefits(getResources());
        GeneralKentikoHelper.getInstance().fetch(getResources());
        LearnRepository.getOrCreateInstance().fetchContent(getResources());
        TransactionRepository.INSTANCE.applyResources(getResources());
        InvestmentManager investmentManager = InvestmentManager.INSTANCE;
        investmentManager.fetchInvestmentOptions(getResources());
        investmentManager.fetchInvestmentContent(getResources());
    }

    private void resetSession() {
        HttpRequestExecutor.initSslContext(null);
    }

    /**
     * Service objects other classes look up through ServiceLocator are created and stored here.
     */
    private void registerServices(NetworkConfig config) {
        ServiceLocator.setSuperMatchService(new SuperMatchServiceImpl());
        ServiceLocator.setApiService(new LoveConnectServiceImpl());
        ServiceLocator.setNetworkConfig(config);
        ServiceLocator.setAnalyticsTracker(new FirebaseAnalyticsTracker());
        // The tracking reporter is built from the tracker stored on the line above, so these two
        // calls must stay in this order.
        ServiceLocator.setTrackingReporter(new TrackingReporterImpl(ServiceLocator.getAnalyticsTracker()));
        ServiceLocator.setStringProvider(new ContextStringProvider(this));
        ServiceLocator.setGettingStartedStore(new GettingStartedRepository(this));
        ServiceLocator.setReviewStatus(new ReviewPreferences(this));
    }



    /**
     * Clears the in-memory access token, then locks the app behind AppLockActivity with a
     * twenty-minute timeout.
     */
    public void setupAppLock() {
        MemberSessionManager.getInstance().setAccessToken(null);
        AppLockManager appLockManager = AppLockManager.getInstance();
        appLockManager.lock(this, AppLockActivity.class);
        final LockSession session = appLockManager.getSession();
        // 1,200,000 ms is 20 × 60 × 1000, twenty minutes.
        session.setTimeoutMillis(1200000L);// 20 * 60 * 1000
        session.setEnabled(true);
        // With no active session, start is followed at once by finish; with an active one, the
        // session is marked locked and resumed.
        if (!session.isActive()) {
            session.start();
            session.finish();
        } else {
            appLockManager.getSession().setLocked(true);
            appLockManager.getSession().resume();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Set early so that getInstance returns this object instead of building a new one.
        instance = this;
        io.branch.referral.Branch.getAutoInstance(this);

        ApiEnvironment.INSTANCE.loadEnvironment(this);

        // Runs before Firebase and the stores are set up; it uses only MemberSessionManager and
        // AppLockManager.
        setupAppLock();

        // The libraries' init provider is not run on every host, so the default app is made here too.
        FirebaseApp.initializeApp(this);
        // getAnalytics returns null until this line has run.
        analytics = FirebaseAnalytics.getInstance(this);
        ModelManager.getInstance(this);
        MemberSessionManager.getInstance();

        StoreInitializer.init(AppStore.getInstance());
        StoreSetup.init(AppStore.getInstance());

        AppNetworkConfig config = new AppNetworkConfig();
        // The handler list is built in this order: the memory cache first, then the HTTP executor,
        // which shares getHelper's ServiceHelper and the config that registerServices later stores
        // in ServiceLocator.
        final List<CommandHandler> handlers = new ArrayList<>();
        handlers.add(MemoryCache.getInstance());
        handlers.add(new HttpRequestExecutor(getHelper(), config));

        CommandDispatcher.getInstance().setInterceptor(NoOpInterceptor.getInstance());
        CommandDispatcher.getInstance().setHandlers(handlers);

        /**
         * Initialise Konductor
         */
        AppStatusConfig appStatusConfig = new AppStatusConfig.Builder(ApiEndpoints.buildKonductorUrl(false))
                .setAppId(ApiEndpoints.getApiKey()).setUseDefaultUpdateDialog(true).create();

        // Only the app status config uses buildKonductorUrl(false); the four configs built here
        // all use buildKonductorUrl(true).
        PushNotificationsConfig pushNotificationsConfig = new PushNotificationsConfig(ApiEndpoints.buildKonductorUrl(true));
        // For pagination
        InboxConfig inboxConfig = new InboxConfig(ApiEndpoints.buildKonductorUrl(true), 20);
        InAppMessagesConfig inAppMessagesConfig = new InAppMessagesConfig(ApiEndpoints.buildKonductorUrl(true));
        RegistrationConfig registrationConfig = new RegistrationConfig(ApiEndpoints.buildKonductorUrl(true));

        Konductor.setup(this,
                new Config.Builder(ApiEndpoints.getProjectGuid(), appStatusConfig).
                        setInAppMessagesConfig(inAppMessagesConfig).
                        setInboxConfig(inboxConfig).
                        setPushNotificationsConfig(pushNotificationsConfig).
                        setRegistrationConfig(registrationConfig).
                        create(),
                null);

        // Starts the asynchronous token fetch, then sets up SSL, services, content and headers in
        // that order; fetchContent depends on the network config that registerServices stores.
        fetchFcmToken();
        resetSession();
        registerServices(config);
        fetchContent();
        configureHeaders();

        // Analytics is switched off in PreferenceStore as the last step of each launch.
        PreferenceStore.getInstance().setAnalyticsEnabled(false);
    }
}

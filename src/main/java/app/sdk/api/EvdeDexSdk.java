/*
 * Static entry point of the SDK. Most public methods first call isInitialized. If that fails, they
 * log an error and report the rejection to the analytics tracker; otherwise they forward the call
 * to the connector held by SdkHolder or to MessagingUi and report success. The static accountId is
 * shared state: initialization sets it from the brand id, isInitialized fills it from
 * MessagingUi's init params when it is empty, and logout overwrites it. initialize starts
 * SdkHolder first, then wraps the caller's init callback so each outcome is tracked against one
 * start time, and only after that validates the properties and initializes MessagingUi.
 */
package app.sdk.api;

import com.evdedex.infra.errors.ErrorCode;

import com.evdedex.infra.logging.LPLogger;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.events.ConversationListener;
import d.e.messaging.SdkHolder;
import sdk.mobile.messaging.controllers.ClientPropertiesFactory;
import app.sdk.MessagingSdk;
import app.callbacks.OperationCallback;
import app.sdk.request.MonitoringParams;
import sdk.exceptions.SdkNotInitializedException;
import sdk.profile.ConsumerProfile;

import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.e_2;
import com.evdedex.infra.InitEvdeDexProperties;
import com.evdedex.infra.messaging_ui.MessagingUi;
import com.evdedex.infra.messaging_ui.MessagingUiInitParams;
import com.evdedex.infra.ProfileInfo;
import com.evdedex.infra.SyncOptions;
import com.evdedex.infra.analytics.ApiVersion;
import com.evdedex.infra.analytics.facade.ApiTrackerFacade;
import com.evdedex.infra.callback.ResultCallback;
import com.evdedex.infra.utils.LoggingExceptionHandler;
import com.evdedex.infra.utils.TimeUtils;

public class EvdeDexSdk
{
    /**
     * One tracker shared by all methods. Calls pass null as the message on success and the error
     * text when a call is rejected.
     */
    private static ApiTrackerFacade sdkAnalytics = ApiTrackerFacade.Companion.getInstance();
    /**
     * Starts null. isInitialized returns false while it is empty, even if MessagingUi is
     * initialized and its params hold no account id.
     */
    private static String accountId;

    /**
     * Check if the Consumer has open Conversations
     * <p>
     * See also {@link #checkOpenUrgentConversations(e_2)}
     *
     * @param callback Callback with a Boolean result returned
     */
    public static void checkOpenConversations(final e_2<Boolean, Exception> callback)
    {
        LPLogger.INSTANCE.info("EvdeDex", "Checking for Open Conversations");
        // On rejection, the failure is tracked before the callback receives the exception. On
        // success, the query is handed off first and tracked right afterwards, without waiting for
        // its answer.
        if(!isInitialized())
        {
            String message = "SDK is not initialized. Not checking Conversations.";
            LPLogger.INSTANCE.error("EvdeDex", ErrorCode.ERR_00000131, message);
            sdkAnalytics.trackCheckActiveConversation(accountId, message);
            callback.a(new SdkNotInitializedException());
        }
        else
        {
            // The callback goes straight to the connector together with the account id; this
            // method returns nothing itself.
            SdkHolder.getInstance().getConnector().hasConversation(accountId, callback);
            sdkAnalytics.trackCheckActiveConversation(accountId, null);
        }
    }

    /**
     * Check if the Consumer has Urgent or open Conversations
     * <p>
     * See also {@link #checkOpenConversations(e_2)}
     *
     * @param callback Callback with a Boolean result returned
     */
    public static void checkOpenUrgentConversations(final e_2<Boolean, Exception> callback)
    {
        LPLogger.INSTANCE.info("EvdeDex", "Checking for Open & Urgent Conversations");
        if(!isInitialized())
        {
            String message = "SDK is not initialized. Not checking Urgent Conversations.";
            LPLogger.INSTANCE.error("EvdeDex", ErrorCode.ERR_00000132, message);
            sdkAnalytics.trackCheckConversationMarkedUrgent(accountId, message);
            callback.a(new SdkNotInitializedException());
        }
        else
        {
            // Unlike checkOpenConversations, tracking runs before the connector call here.
            sdkAnalytics.trackCheckConversationMarkedUrgent(accountId, null);
            SdkHolder.getInstance().getConnector().hasUrgentConversation(accountId, callback);
        }
    }

    /**
     * Clears the Conversation history of this consumer from the device
     *
     * @return False if the SDK is not initialized, otherwise the result of the removal
     */
    public static boolean clearConversationHistory()
    {
        LPLogger.INSTANCE.info("EvdeDex", "Clearing Conversation History");
        if(!isInitialized())
        {
            String message = "SDK is not initialized. Rejecting history removal.";
            LPLogger.INSTANCE.error("EvdeDex", ErrorCode.ERR_00000137, message);
            sdkAnalytics.trackClearHistory(accountId, message);
            return false;
        }
        sdkAnalytics.trackClearHistory(accountId, null);
        return SdkHolder.getInstance().getConnector().clearHistory(accountId);
    }

    /**
     * Returns support for Conversations via a {@link Fragment}
     *
     * @param authParams Used to define the authentication type and token required by the consumer
     * @return The {@link Fragment} for the Conversation to use, or null if the SDK is not initialized
     */
    @Nullable
    public static Fragment getConversationFragment(final LPAuthenticationParams authParams, ConversationViewParams params)
    {
        // The public fragment getter always reports API version 3 to analytics.
        return buildConversationFragment(authParams, params, ApiVersion.VERSION_3);
    }

    @Nullable
    private static Fragment buildConversationFragment(final LPAuthenticationParams authParams, final ConversationViewParams params, final ApiVersion apiVersion)
    {
        LPLogger.INSTANCE.info("EvdeDex", "Getting Conversation Fragment");
        if(!isInitialized())
        {
            String message = "SDK is not initialized. Not returning a Conversation Fragment.";
            LPLogger.INSTANCE.error("EvdeDex", ErrorCode.ERR_00000119, message);
            // params must be non-null even on this rejection path, because getCampaignInfo is read
            // for tracking before null is returned.
            sdkAnalytics.trackShowConversation(apiVersion, authParams, params.getCampaignInfo() != null, true, message);
            return null;

        }
        else
        {
            sdkAnalytics.trackShowConversation(apiVersion, authParams, params.getCampaignInfo() != null, true, null);
            // Uses the static accountId, which the isInitialized call above has filled if it was
            // empty.
            return MessagingUi.getInstance().getConversationFragment(accountId, authParams, params);
        }
    }

    /**
     * Returns the SDK Version
     *
     * @return The version string (e.g. "5.17.0")
     */
    @NonNull
    public static String getSdkVersion()
    {
        LPLogger.INSTANCE.info("EvdeDex", "Getting SDK Version Name");
        // Tracking runs on every call, including before initialization, when accountId may still
        // be null.
        sdkAnalytics.trackGetSdkVersion(accountId, "5.17.0");
        return "5.17.0";
    }

    /**
     * Returns the number of unread messages for this Consumer
     *
     * @param conversationId The campaign conversation ID, may be empty
     * @param callback       The Callback that will return the value, or an error exception
     */
    public static void getUnreadMessageCount(String conversationId, final e_2<Integer, Exception> callback)
    {
        LPLogger.INSTANCE.info("EvdeDex", "Getting the Unread Message Count");
        // A null or empty conversation id means no campaign. The flag only feeds analytics; the id
        // itself is passed on unchanged.
        boolean campaignEnabled = !TextUtils.isEmpty(conversationId);

        if(!isInitialized())
        {
            String message = "SDK is not initialized. Not getting message counts.";
            LPLogger.INSTANCE.error("EvdeDex", ErrorCode.ERR_0000012A, message);
            sdkAnalytics.trackGetUnreadMessagesCount(ApiVersion.VERSION_3, accountId, campaignEnabled, null, true, message);
            callback.a(new SdkNotInitializedException());
        }
        else
        {
            sdkAnalytics.trackGetUnreadMessagesCount(ApiVersion.VERSION_3, accountId, campaignEnabled, null, true, null);
            // The conversation id and the callback are forwarded to the connector's authenticate
            // call, and on this path only that call receives the callback.
            SdkHolder.getInstance().getConnector().authenticate(accountId, conversationId, null, callback);
        }
    }

    public static void initialize(final Context context, final InitEvdeDexProperties initProperties)
    {
        // The public initializer reports API version 2 to analytics.
        initializeSdk(context, initProperties, ApiVersion.VERSION_2);
    }

    private static void initializeSdk(final Context context, final InitEvdeDexProperties initProperties, final ApiVersion apiVersion)
    {
        // initProperties must be non-null, because it is read here before isValid runs. SdkHolder
        // is started with its brand id and app name even if the properties later turn out to be
        // invalid.
        configureSdk(context.getApplicationContext(), initProperties);

        // Captured once; every trackInitialize call in this method and its wrapper measures from
        // this time.
        final long startTime = TimeUtils.currentTimeMillis();
        final Context applicationContext = context.getApplicationContext();

        LPLogger.INSTANCE.info("EvdeDex", "=== Initializing EvdeDex SDK ===");

        String appName = initProperties.getAppName();

        LPLogger.INSTANCE.info("EvdeDex", ClientPropertiesFactory.getEnvironmentDetails(applicationContext, "EvdeDex Environment Details", appName));

        // Wrap the current thread's uncaught exception handler
        Thread.currentThread().setUncaughtExceptionHandler(LoggingExceptionHandler.wrap(Thread.currentThread().getUncaughtExceptionHandler()));

        // The caller's callback is kept, and the properties are given a wrapper in its place.
        // These same properties are later handed to MessagingUi, so the wrapper tracks each
        // outcome and then forwards it to the original callback.
        final com.evdedex.infra.InitOutcomeCallback callback = initProperties.getInitCallback();
        initProperties.setInitCallback(new com.evdedex.infra.InitOutcomeCallback()
        {
            @Override
            public void onInitSucceed()
            {
                LPLogger.INSTANCE.debug("EvdeDex", "onInitSucceed: lp_messaging_sdk module version = 5.17.0");

                // When initProperties.isMonitoringEnabled() holds, success also requires monitoring to be ready
                // already or to accept the MonitoringParams.
                if(initProperties.isMonitoringEnabled())
                {
                    if(MessagingSdk.INSTANCE.isReady())
                    {
                        LPLogger.INSTANCE.debug("EvdeDex", "initialize: Monitoring already initialized. Return success");
                        sdkAnalytics.trackInitialize(apiVersion, startTime, null);
                        callback.onInitSucceed();
                    }
                    else
                    {
                        LPLogger.INSTANCE.debug("EvdeDex", "initialize: initializing monitoring");
                        // When monitoring is enabled, getMonitoringParams must be non-null,
                        // because its installation id is read here.
                        final MonitoringParams request = new MonitoringParams(applicationContext, accountId, initProperties.getMonitoringParams().getAppInstallationId());
                        // The answer is synchronous: true reports success, and false turns the
                        // whole initialization into a failure with a fixed message.
                        boolean canHandle = MessagingSdk.INSTANCE.canHandle(request);
                        if(canHandle)
                        {
                            sdkAnalytics.trackInitialize(apiVersion, startTime, null);
                            callback.onInitSucceed();
                        }
                        else
                        {
                            String message = "Monitoring initialization failed";
                            sdkAnalytics.trackInitialize(apiVersion, startTime, message);
                            callback.onInitFailed(new Exception(message));
                        }
                    }
                }
                else
                {
                    sdkAnalytics.trackInitialize(apiVersion, startTime, null);
                    callback.onInitSucceed();
                }
            }

            @Override
            public void onInitFailed(Exception e)
            {
                // e must be non-null, because toString is called on it for tracking before it is
                // forwarded.
                sdkAnalytics.trackInitialize(apiVersion, startTime, e.toString());
                callback.onInitFailed(e);
            }
        });

        // This path calls the original callback directly rather than the wrapper, which is why it
        // tracks the failure itself below.
        if(!InitEvdeDexProperties.isValid(initProperties))
        {
            if(callback != null)
                callback.onInitFailed(new Exception("InitEvdeDexProperties not valid or missing parameters."));

            String message = "Invalid InitEvdeDexProperties!";
            LPLogger.INSTANCE.warning("EvdeDex", message);
            sdkAnalytics.trackInitialize(apiVersion, startTime, "InitEvdeDexProperties not valid or missing parameters.");
        }
        else if(!isInitialized())
        {
            // Only here is accountId set and MessagingUi started. Success or failure is then left
            // to the wrapped callback carried in the properties.
            accountId = initProperties.getBrandId();
            final String sdkModuleVersion = getSdkVersion();
            final String tenantSpecKey = initProperties.getTenantKey();
            MessagingUiInitParams params = new MessagingUiInitParams(initProperties, sdkModuleVersion, tenantSpecKey);
            MessagingUi.getInstance().initialize(applicationContext, params);
        }
        else
        {
            // Already initialized: success is reported at once, without initializing MessagingUi
            // again or running the monitoring check.
            sdkAnalytics.trackInitialize(apiVersion, startTime, null);
            callback.onInitSucceed();
        }
    }

    private static void configureSdk(final Context context, final InitEvdeDexProperties initProperties)
    {
        // This local variable shadows the static field, so configureSdk never sets the shared
        // accountId.
        String accountId = initProperties.getBrandId();
        String appName = initProperties.getAppName();

        SdkHolder.getInstance().start(context, accountId, appName);

    }

    /**
     * Can set state as a side effect. Example: if MessagingUi is initialized and accountId is
     * null, the field is copied from MessagingUi's init params, and the method returns true only
     * if that copied value is non-empty. If MessagingUi is not initialized, the result is false
     * whatever accountId holds.
     */
    private static boolean isInitialized()
    {
        boolean sdkInitialized = MessagingUi.getInstance().isInitialized();
        boolean accountIdEmpty = TextUtils.isEmpty(accountId);
        if(sdkInitialized && accountIdEmpty)
        {
            accountId = MessagingUi.getInstance().getInitParams().getAccountId();
        }

        LPLogger.INSTANCE.debug("EvdeDex", "isInitialized = " + sdkInitialized);

        return sdkInitialized && !TextUtils.isEmpty(accountId);
    }

    /**
     * Use in order to notify us that the consumer is logged out through your apps logout flow.
     *
     * @param context       Current context
     * @param brandId       Your Brand / Account ID
     * @param campaignId    Your InitEvdeDexProperties app name
     * @param callback      result callback for success or failure
     */
    public static void logout(final Context context, final String brandId, String campaignId, final OperationCallback callback)
    {
        // Reported as API version 1, not user-initiated and with no sync options.
        performLogout(context, brandId, campaignId, false, null, callback, ApiVersion.VERSION_1);
    }

    private static void performLogout(
            final Context context,
            final String accountId,
            final String appName,
            final boolean isUserInitiated,
            final SyncOptions options,
            final OperationCallback callback,
            final ApiVersion apiVersion)
    {
        final long startTime = TimeUtils.currentTimeMillis();

        LPLogger.INSTANCE.info("EvdeDex", "Logging out EvdeDex SDK and clearing all stored data");

        // Overwrites the shared accountId with the argument before logging out, even if it differs
        // from the account that was initialized.
        EvdeDexSdk.accountId = accountId;
        // new Handler() binds to the calling thread's Looper. Callbacks are therefore posted back
        // to that thread, and logout must be called from a thread that has a Looper.
        final Handler handler = new Handler();
        // The properties are rebuilt from the arguments with a null init callback, and
        // MessagingUi's logout receives these instead of the original ones.
        InitEvdeDexProperties initLp = new InitEvdeDexProperties(accountId, appName, null);
        MessagingUiInitParams uiInitParams = new MessagingUiInitParams(initLp, getSdkVersion(), null);
        MessagingUi.getInstance().logout(context, uiInitParams, isUserInitiated, options, new ResultCallback()
        {
            @Override
            public void onSuccess()
            {
                // After MessagingUi reports success, the caller gets onSuccess only if
                // MessagingSdk is active and onFailure otherwise. Analytics records no error in
                // either case.
                if(MessagingSdk.INSTANCE.isActive())
                {
                    handler.post(callback::onSuccess);
                }
                else
                {
                    handler.post(callback::onFailure);
                }
                sdkAnalytics.trackLogout(apiVersion, accountId, startTime, !TextUtils.isEmpty(appName),
                        isUserInitiated, options, null);
            }

            @Override
            public void onError(Exception e)
            {
                handler.post(callback::onFailure);
                sdkAnalytics.trackLogout(apiVersion, accountId, startTime, !TextUtils.isEmpty(appName),
                        isUserInitiated, options, e.getMessage());
            }
        });
    }

    /**
     * Marks the current Conversation as Normal Priority
     */
    public static void markNormalPriority()
    {
        LPLogger.INSTANCE.info("EvdeDex", "Marking Conversation as Normal Priority");
        if(!isInitialized())
        {
            String message = "SDK is not initialized. Rejecting priority change.";
            LPLogger.INSTANCE.error("EvdeDex", ErrorCode.ERR_00000135, message);
            sdkAnalytics.trackMarkConversation(false, accountId, message);
        }
        else
        {
            // Tracked with false for normal priority; markUrgentPriority passes true to the same
            // tracker.
            sdkAnalytics.trackMarkConversation(false, accountId, null);
            SdkHolder.getInstance().getConnector().requestNormalDialog(accountId, accountId);
        }
    }

    /**
     * Marks the current Conversation as Urgent Priority
     */
    public static void markUrgentPriority()
    {
        LPLogger.INSTANCE.info("EvdeDex", "Marking Conversation as Urgent Priority");
        if(!isInitialized())
        {
            String message = "SDK is not initialized. Rejecting priority change.";
            LPLogger.INSTANCE.error("EvdeDex", ErrorCode.ERR_00000134, message);
            sdkAnalytics.trackMarkConversation(true, accountId, message);
        }
        else
        {
            SdkHolder.getInstance().getConnector().requestUrgentDialog(accountId, accountId);
            sdkAnalytics.trackMarkConversation(true, accountId, null);
        }
    }

    /**
     * Register to Push Notifications
     *
     * @param token       FCMs deviceID
     * @param authParams  Used to define the authentication type and token required by the consumer
     * @param callback    Callback with response returned
     */
    public static void registerForPush(String consumerId, String appName, String token, final LPAuthenticationParams authParams, e_2<Void, Exception> callback)
    {
        LPLogger.INSTANCE.info("EvdeDex", "Registering for Push Notifications");
        // On rejection the callback is never called; the failure is only logged and tracked.
        if(!isInitialized())
        {
            String message = "SDK is not initialized. Cancelling registration.";
            LPLogger.INSTANCE.error("EvdeDex", ErrorCode.ERR_0000011F, message);
            sdkAnalytics.trackRegisterPusher(ApiVersion.VERSION_2, consumerId, ProfileInfo.FCM, authParams, !TextUtils.isEmpty(token), message);
        }
        else
        {
            // The token is registered as an FCM profile. Analytics records only whether the token
            // was non-empty, never the token itself.
            SdkHolder.getInstance().getConnector().updateProfile(consumerId, appName, token, ProfileInfo.FCM, authParams, callback);
            sdkAnalytics.trackRegisterPusher(ApiVersion.VERSION_2, consumerId, ProfileInfo.FCM, authParams, !TextUtils.isEmpty(token), null);
        }
    }

    /**
     * Resolves the active conversation of a consumer
     */
    public static void resolveConversation()
    {
        LPLogger.INSTANCE.info("EvdeDex", "Resolving Conversation");
        if(!isInitialized())
        {
            String message = "SDK is not initialized. Rejecting conversation resolution.";
            LPLogger.INSTANCE.error("EvdeDex", ErrorCode.ERR_00000136, message);
            sdkAnalytics.trackResolveConversation(accountId, message);
        }
        else
        {
            // Takes no account or conversation id; the connector acts on whichever dialog it holds
            // as active.
            SdkHolder.getInstance().getConnector().closeActiveDialog();
            sdkAnalytics.trackResolveConversation(accountId, null);
        }
    }

    /**
     * Sets the {@link ConversationListener} that receives conversation callbacks
     *
     * @param conversationListener The listener to set, or null
     */
    public static void setCallbackListener(ConversationListener conversationListener)
    {
        LPLogger.INSTANCE.info("EvdeDex", "Setting the EvdeDex Callback Listener");
        // null is accepted and passed to the connector; the flag only tells analytics whether a
        // listener was given.
        boolean listenerExists = conversationListener != null;
        if(!isInitialized())
        {
            String message = "SDK is not initialized. Rejecting callback assignment.";
            LPLogger.INSTANCE.error("EvdeDex", ErrorCode.ERR_0000012C, message);
            sdkAnalytics.trackSetCallback(accountId, listenerExists, message, true);
        }
        else
        {
            SdkHolder.getInstance().getConnector().setNotificationListener(conversationListener);
            sdkAnalytics.trackSetCallback(accountId, listenerExists, null, true);
        }
    }

    /**
     * Use this method to set the consumer's profile
     *
     * @param consumerProfile {@link ConsumerProfile} object which will be used to set the user's information
     */
    public static void setUserProfile(final ConsumerProfile consumerProfile)
    {
        LPLogger.INSTANCE.info("EvdeDex", "Setting the User's Profile");
        // Reported as API version 2 and not user-initiated.
        applyUserProfile(consumerProfile, ApiVersion.VERSION_2, false);
    }

    private static void applyUserProfile(final ConsumerProfile consumerProfile, final ApiVersion apiVersion, boolean isUserInitiated)
    {
        // consumerProfile must be non-null, because its fields are read before the initialization
        // check. Analytics gets only whether each field is present, not its value.
        boolean firstNameExists = !TextUtils.isEmpty(consumerProfile.getFirstName());
        boolean lastNameExists = !TextUtils.isEmpty(consumerProfile.getLastName());
        boolean phoneNumberExists = !TextUtils.isEmpty(consumerProfile.getPhoneNumber());

        if(!isInitialized())
        {
            String message = "SDK is not initialized. Rejecting User Profile.";
            LPLogger.INSTANCE.error("EvdeDex", ErrorCode.ERR_00000130, message);
            sdkAnalytics.trackSetUserProfile(apiVersion, accountId, isUserInitiated, firstNameExists, lastNameExists, phoneNumberExists, message);
        }
        else
        {
            // The profile is converted with toModel and sent as a dialog update for the current
            // account.
            SdkHolder.getInstance().getConnector().sendDialogUpdate(accountId, consumerProfile.toModel());
            sdkAnalytics.trackSetUserProfile(apiVersion, accountId, isUserInitiated, firstNameExists, lastNameExists, phoneNumberExists, null);
        }
    }

}

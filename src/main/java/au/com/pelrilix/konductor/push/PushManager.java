/*
 * Lazily created singleton that sends push requests: registering the stored token, reading a
 * user's channel subscriptions, and subscribing or unsubscribing channels. Each operation builds a
 * network command from the shared CommandContext and the push base URL in Konductor.config, then
 * starts it with executeAsync. The caller's callback is answered from the command's didSucceed or
 * didFail. subscribe and unsubscribe share one private helper that differs only in the flag set on
 * every channel. The subscription calls check isPushConfigSet first, while register instead
 * requires a non-empty stored token.
 */
package au.com.pelrilix.konductor.push;

import androidx.annotation.NonNull;

import au.com.pelrilix.konductor.Konductor;
import au.com.pelrilix.konductor.callback.DefaultCallback;
import au.com.pelrilix.konductor.callback.SubscriptionCallback;
import au.com.pelrilix.konductor.helper.PreferenceHelper;
import au.com.pelrilix.konductor.model.PushPayload;
import au.com.pelrilix.konductor.network.command.GetSubscriptionCommand;
import au.com.pelrilix.konductor.network.command.RegisterPushCommand;
import au.com.pelrilix.konductor.network.command.SubscribePushCommand;
import au.com.pelrilix.konductor.network.model.GetSubscriptionResponse;
import au.com.pelrilix.konductor.network.model.Subscription;
import au.com.pelrilix.konductor.network.model.SubscriptionChannel;
import au.com.pelrilix.laframework.model.BaseViewModelContainer;

import app.dispatch.Command;
import app.intercept.ApiError;
import app.context.CommandContext;

import java.util.ArrayList;
import java.util.List;

public class PushManager {
    private static PushManager instance;

    /**
     * Creates the instance on the first call and returns that same one afterwards; the class holds
     * no other state.
     */
    public static PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /**
     * Builds one SubscriptionChannel per id, all with the given flag, and sends them for the
     * payload's user id. For example, ids {"a","b"} with subscribed false become [a:false,
     * b:false]. An empty array sends an empty channel list.
     */
    private void subscription(String[] channelIds, PushPayload payload, boolean subscribed, final DefaultCallback callback) {
        // The payload is only read once push config is known to be set.
        if (Konductor.config.isPushConfigSet()) {
            String userId = payload.getUserId();
            List<SubscriptionChannel> subscriptionChannels = new ArrayList<>();
            for (String channelId : channelIds) {
                subscriptionChannels.add(new SubscriptionChannel(channelId, subscribed));
            }
            Subscription subscription = new Subscription(subscriptionChannels);
            SubscribePushCommand command = new SubscribePushCommand(
                    CommandContext.getContext(),
                    Konductor.config.getPushNotificationsConfig().getBaseUrl(),
                    userId,
                    subscription,
                    new Command.CommandCallback() {
                        @Override
                        public void didFail(@NonNull Command command, BaseViewModelContainer container, @NonNull ApiError error) {
                            // Both command callbacks call callback directly, so callback must be
                            // non-null whenever config is set.
                            callback.failure(error.getCode(), error.getMessage());
                        }

                        @Override
                        public void didSucceed(@NonNull Command command, @NonNull BaseViewModelContainer container) {
                            callback.success();
                        }
                    }
            );
            // Returns at once; the outcome arrives later through didSucceed or didFail.
            command.executeAsync();
        } else {
            // Nothing is sent without push config; the callback, if given, receives
            // SDK_NOT_CONFIGURED with an empty message.
            if (callback != null) {
                callback.failure(au.com.pelrilix.konductor.model.Error.SDK_NOT_CONFIGURED, "");
            }
        }
    }

    public void getSubscriptions(PushPayload payload, final SubscriptionCallback callback) {
        if (Konductor.config.isPushConfigSet()) {
            GetSubscriptionCommand command = new GetSubscriptionCommand(
                    CommandContext.getContext(),
                    Konductor.config.getPushNotificationsConfig().getBaseUrl(),
                    payload.getUserId(),
                    new Command.CommandCallback() {
                        @Override
                        public void didFail(@NonNull Command command, BaseViewModelContainer container, @NonNull ApiError error) {
                            callback.failure(error.getCode(), error.getMessage());
                        }

                        @Override
                        public void didSucceed(@NonNull Command command, @NonNull BaseViewModelContainer container) {
                            // Expects the first view model to be a list whose first element is the
                            // GetSubscriptionResponse. An empty list here throws from get(0).
                            List<?> models = (List<?>) container.getAllViewModels().get(0);
                            GetSubscriptionResponse response = (GetSubscriptionResponse) models.get(0);
                            // The channel list is passed on even when it is empty.
                            callback.success(response.getChannelList());
                        }
                    }
            );
            command.executeAsync();
        } else {
            if (callback != null) {
                callback.failure(au.com.pelrilix.konductor.model.Error.SDK_NOT_CONFIGURED, "");
            }
        }
    }

    /**
     * Unlike the subscription calls, this reads the push base URL without an isPushConfigSet
     * check.
     */
    public void register(PushPayload payload, final DefaultCallback callback) {
        String token = PreferenceHelper.getInstance().getToken();
        // An empty stored token fails at once with FCM_TOKEN_NOT_FOUND and sends nothing, so
        // callback must be non-null here too.
        if (token.isEmpty()) {
            callback.failure(au.com.pelrilix.konductor.model.Error.FCM_TOKEN_NOT_FOUND, "FCM Token not found.");
        } else {
            // Adds the token to the caller's payload extras under "token" before the command is
            // built, so the command is created with the token already in the payload.
            payload.getExtras().put("token", token);

            Command command = new RegisterPushCommand(CommandContext.getContext(), Konductor.config.getPushNotificationsConfig().getBaseUrl(), payload,
                    new Command.CommandCallback() {

                        @Override
                        public void didSucceed(@NonNull Command command, @NonNull BaseViewModelContainer container) {
                            callback.success();
                        }

                        @Override
                        public void didFail(@NonNull Command command, BaseViewModelContainer container, @NonNull ApiError error) {
                            callback.failure(error.getCode(), error.getMessage());
                        }
                    });

            command.executeAsync();
        }
    }

    /**
     * Marks every listed channel as subscribed.
     */
    public void subscribe(String[] channelIds, PushPayload payload, final DefaultCallback callback) {
        subscription(channelIds, payload, true, callback);
    }

    /**
     * Marks every listed channel as unsubscribed.
     */
    public void unsubscribe(String[] channelIds, PushPayload payload, DefaultCallback callback) {
        subscription(channelIds, payload, false, callback);
    }
}

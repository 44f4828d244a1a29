/*
 * Drives each brand from disconnected to ready and tracks what the notification handler needs.
 * connect builds a new stage list and runStages walks it, where each stage's finisher calls
 * runStages with the next index, so stages run one at a time on whichever thread finished the
 * previous one. The Connection flags connecting and ready are shared by connect, disconnect, fail
 * and the socket callbacks, and clearing connecting stops a run before its next stage. Socket
 * events come from SocketManager and are matched to brands by comparing URLs with
 * dataStore.getConnectionUrl. initialize must run first so that these events reach the controller.
 */
package sdk.mobile.messaging.controllers;

import com.evdedex.infra.ContextProvider;
import com.evdedex.infra.SocketRequestCallback;
import com.evdedex.infra.SocketManager;
import com.evdedex.infra.listeners.cleanup.CleanupListener;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.model.status.FailureReason;
import com.evdedex.infra.network.request.CsdsRequest;
import com.evdedex.messaging.model.ConnectionTimes;

import app.messaging.request.SubscribeExConversationsRequest;
import app.requests.SubscribeExConversationsCommand.SubscribeExConversationsResponse;
import app.sdk.domain.DomainBuilder;
import app.tasks.BaseTask;
import app.tasks.GetAgentUserTask;
import app.tasks.GetClockTask;
import app.tasks.GetConsumerUserTask;
import app.tasks.HandlePendingMessagesTask;
import app.tasks.IdpTask;
import app.tasks.LptagTask;
import app.tasks.NamedBrandTask;
import app.tasks.OpenSocketTask;
import app.tasks.RefreshNotUpdatedConversationsTask;
import app.tasks.RemoveOlderImagesTask;
import app.tasks.SiteSettingsFetcherTask;

import d.e.messaging.ConnectionFailure;
import d.e.messaging.ConnectionStage;
import d.e.messaging.MessagingManager;
import d.e.messaging.RequestType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Connects each brand to the messaging server by running its stages in order, and keeps the
 * brand's connection state.
 * <p>
 * Stages: drop the oldest stored files past their limits -> CSDS (service domains) -> site
 * settings -> LPTag -> IDP sign-in -> open the socket -> clock -> consumer profile -> subscribe to
 * the consumer's conversations (cqm.SubscribeExConversations) -> fail messages left pending -> the
 * assigned agent -> refresh stale conversations. When all succeed the brand is "ready" and the
 * dispatcher hears onConnectionChanged(true); a failed stage ends the run (onErrorType), a closed
 * socket makes the brand not ready (onConnectionChanged(false)).
 * <p>
 * Hosts: CSDS at DomainBuilder's domain, the other services at the domains CSDS returns, the socket
 * at {@code wss://<asyncMessagingEnt>/ws_api/account/<brandId>/messaging/consumer?v=3}. The system
 * property "rest.chat.server" (e.g. "http://127.0.0.1:8090") sends all of them to that one server
 * (com.evdedex.infra.network.ChatHosts); unset, the production hosts are used. HTTP paths and
 * socket frames: see com.evdedex.infra.SocketManager and com.evdedex.infra.network.request.*.
 */
public class ConnectionController implements SocketManager.StateListener {

    private static final String TAG = "ConnectionController";

    /**
     * Supplies dataStore (the brand settings that build the socket URL), contactManager and the
     * conversationDispatcher, which hears connection changes and errors.
     */
    private final MessagingManager messaging;
    /**
     * One Connection per brand, created lazily by connection(); lookups that must not create an
     * entry use connections.get directly.
     */
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();
    /**
     * Subscription id to brand id, so notifications that carry only a subscription id can be tied
     * to a brand.
     */
    private final Map<String, String> subscriptionBrands = new ConcurrentHashMap<>();
    /**
     * Time of the last handled notification per subscription id; a missing entry means the
     * subscription is still in fetch mode.
     */
    private final Map<String, Long> lastNotificationTimes = new ConcurrentHashMap<>();

    /**
     * One brand's connection state.
     */
    public static class Connection {
        private final String brandId;
        /**
         * True from connect until the last stage succeeds, a stage fails or disconnect runs;
         * runStages checks it before every stage.
         */
        private volatile boolean connecting;
        /**
         * Set only after every stage succeeded; cleared by fail or by a close of this brand's
         * socket.
         */
        private volatile boolean ready;
        private volatile boolean agentUserTaskDone;
        private volatile boolean synced;
        private volatile boolean incaSyncEnabled;
        private volatile boolean subscribed;
        private volatile String subscriptionId;
        private volatile long clockDiff;
        /**
         * Copied from setLastNotificationTime for the brand that owns the subscription; 0 until
         * then.
         */
        private volatile long lastSyncTimestamp;
        /**
         * Time given to moveToBackground, reset to 0 by moveToForeground; serviceStopped treats a
         * value above 0 as being in the background.
         */
        private volatile long backgroundTime;
        /**
         * Count of running services, changed only under the Connection's lock because ++ on a
         * volatile is not atomic.
         */
        private volatile int services;
        /**
         * Finisher parked by the open-socket stage; onOpen or onClosed takes it and sets it back
         * to null, so it fires once.
         */
        private volatile BaseTask.Finisher taskCallback;

        Connection(String brandId) {
            this.brandId = brandId;
        }

        /**
         * The finisher of the stage waiting for the socket to open.
         */
        public void setTaskCallback(BaseTask.Finisher taskCallback) {
            this.taskCallback = taskCallback;
        }

        public boolean isAgentUserTaskDone() {
            return agentUserTaskDone;
        }

        public void setAgentUserTaskDone(boolean done) {
            agentUserTaskDone = done;
        }

        public boolean isSynced() {
            return synced;
        }

        /**
         * Set once a conversation notification was handled with no full sync pending.
         */
        public void setSynced(boolean synced) {
            this.synced = synced;
        }

        public boolean isSubscribed() {
            return subscribed;
        }

        public long getClockDiff() {
            return clockDiff;
        }
    }

    public ConnectionController(MessagingManager messaging) {
        this.messaging = messaging;
    }

    /**
     * Without this registration onOpen never completes a parked open-socket finisher, and onClosed
     * never marks a ready brand as not ready.
     */
    public void initialize() {
        SocketManager.getInstance().addStateListener(this);
    }

    /**
     * The check and the put run under the map's lock, so two threads asking for a new brand get
     * the same Connection.
     */
    private Connection connection(String brandId) {
        synchronized (connections) {
            Connection connection = connections.get(brandId);
            if (connection == null) {
                connection = new Connection(brandId);
                connections.put(brandId, connection);
            }
            return connection;
        }
    }

    public void prepareBrand(String brandId) {
        connection(brandId);
    }

    public boolean hasBrand(String brandId) {
        // The null check is needed because ConcurrentHashMap.containsKey throws on a null key.
        return brandId != null && connections.containsKey(brandId);
    }

    /**
     * Like getBrandState, this creates the entry for an unknown brand; getConversationInfo does
     * not.
     */
    public Connection getConnection(String brandId) {
        return connection(brandId);
    }

    public Connection getBrandState(String brandId) {
        return connection(brandId);
    }

    public Connection getConversationInfo(String brandId) {
        return brandId == null ? null : connections.get(brandId);
    }

    public boolean isSocketOpen(String brandId) {
        return SocketManager.getInstance().isOpen(messaging.dataStore.getConnectionUrl(brandId));
    }

    public boolean isSocketReady(String brandId) {
        Connection connection = brandId == null ? null : connections.get(brandId);
        // Both conditions are needed: the stages must have completed and the socket for the
        // brand's URL must be open right now.
        return connection != null && connection.ready && isSocketOpen(brandId);
    }

    /**
     * Runs the stages unless the brand is connecting or already ready.
     */
    public void connect(String brandId, boolean silent) {
        Connection connection = connection(brandId);
        // The test and the setting of connecting share the lock, so two concurrent connect calls
        // start only one run.
        synchronized (connection) {
            if (connection.connecting || isSocketReady(brandId)) {
                return;
            }
            connection.connecting = true;
            // Cleared at each new run, so the agent-user result of an earlier run does not carry
            // over.
            connection.agentUserTaskDone = false;
        }
        LPLogger.INSTANCE.info(TAG, "Connecting brand " + brandId + (silent ? " (silent)" : ""));
        // A fresh stage list is built on each call, so a new run never reuses task objects or
        // finishers from an earlier one.
        runStages(connection, buildStages(brandId), 0);
    }

    public void disconnect(String brandId) {
        Connection connection = connections.get(brandId);
        if (connection != null) {
            // A run in progress stops before its next stage; ready is left as it is here and is
            // cleared by onClosed or fail.
            connection.connecting = false;
        }
        SocketManager.getInstance().close(messaging.dataStore.getConnectionUrl(brandId));
    }

    public void moveToBackground(String brandId, long time) {
        Connection connection = connection(brandId);
        connection.backgroundTime = time;
        // The socket stays open while any service runs; serviceStopped closes it when the count
        // reaches 0.
        if (connection.services <= 0) {
            disconnect(brandId);
        }
    }

    public void moveToForeground(String brandId) {
        connection(brandId).backgroundTime = 0;
        // connect returns at once if the brand is already connecting or ready.
        connect(brandId, false);
    }

    /**
     * A running service (e.g. an upload) keeps the socket open in the background.
     */
    public void serviceStarted(String brandId) {
        Connection connection = connection(brandId);
        synchronized (connection) {
            connection.services++;
        }
    }

    public void serviceStopped(String brandId) {
        Connection connection = connection(brandId);
        boolean idle;
        synchronized (connection) {
            // Clamped at 0: with services 2 and backgroundTime 1000, one stop leaves 1 and keeps
            // the socket, the next leaves 0 and disconnects, and a further stop stays at 0.
            connection.services = Math.max(0, connection.services - 1);
            idle = connection.services == 0 && connection.backgroundTime > 0;
        }
        if (idle) {
            disconnect(brandId);
        }
    }

    public void removeBrand(String brandId) {
        // disconnect runs first so that a run in progress still sees connecting cleared on the
        // Connection it holds.
        disconnect(brandId);
        connections.remove(brandId);
    }

    /**
     * Closes every brand's socket and forgets their state, then tells the listener.
     */
    public void cleanup(CleanupListener listener) {
        // A snapshot of the keys is iterated, so disconnect runs for each brand present when
        // cleanup started.
        for (String brandId : new ArrayList<>(connections.keySet())) {
            disconnect(brandId);
        }
        clear();
        listener.onDone();
    }

    public void clear() {
        // Sockets are not closed here; cleanup calls disconnect for each brand first.
        connections.clear();
        subscriptionBrands.clear();
        lastNotificationTimes.clear();
    }

    // Subscription and sync state, read by the conversation notification handler.

    public void saveSubscriptionId(String brandId, String subscriptionId) {
        connection(brandId).subscriptionId = subscriptionId;
        subscriptionBrands.put(subscriptionId, brandId);
    }

    public void setSubscribed(String brandId, boolean subscribed) {
        connection(brandId).subscribed = subscribed;
    }

    public String getBrandIdForSubscription(String subscriptionId) {
        // The null check is needed because ConcurrentHashMap.get throws on a null key.
        return subscriptionId == null ? null : subscriptionBrands.get(subscriptionId);
    }

    /**
     * True until the first notification of the subscription was handled: that one carries the
     * full list of conversations.
     */
    public boolean isFetchMode(String subscriptionId) {
        // A null subscription id is never in fetch mode.
        return subscriptionId != null && !lastNotificationTimes.containsKey(subscriptionId);
    }

    public void setLastNotificationTime(String subscriptionId, long time) {
        if (subscriptionId == null) {
            return;
        }
        // Recording a time ends fetch mode for the subscription; the brand's lastSyncTimestamp is
        // updated only if saveSubscriptionId mapped the subscription to a brand.
        lastNotificationTimes.put(subscriptionId, time);
        String brandId = subscriptionBrands.get(subscriptionId);
        if (brandId != null) {
            connection(brandId).lastSyncTimestamp = time;
        }
    }

    public long getLastSyncTimestamp(String brandId) {
        Connection connection = brandId == null ? null : connections.get(brandId);
        // An unknown or null brand reads as 0 and gets no entry.
        return connection == null ? 0 : connection.lastSyncTimestamp;
    }

    public boolean isIncaSyncEnabled(String brandId) {
        Connection connection = brandId == null ? null : connections.get(brandId);
        return connection != null && connection.incaSyncEnabled;
    }

    public void setIncaSyncEnabled(String brandId, boolean enabled) {
        // A null brand is ignored instead of creating an entry.
        if (brandId != null) {
            connection(brandId).incaSyncEnabled = enabled;
        }
    }

    public void updateClockDiff(String brandId, long clockDiff) {
        connection(brandId).clockDiff = clockDiff;
    }

    // Socket events.

    @Override
    public void onOpen(String url) {
        for (Connection connection : connections.values()) {
            // Only a brand whose URL equals the opened one and that has a parked finisher is
            // affected; a brand that is not waiting ignores the open.
            if (url.equals(messaging.dataStore.getConnectionUrl(connection.brandId)) && connection.taskCallback != null) {
                ConnectionTimes.endOpenSocket();
                BaseTask.Finisher callback = connection.taskCallback;
                // Cleared before the call, so a second open event for the same URL cannot finish
                // the stage twice.
                connection.taskCallback = null;
                callback.onTaskSuccess();
            }
        }
    }

    @Override
    public void onClosed(String url, Throwable failure) {
        for (Connection connection : connections.values()) {
            if (!url.equals(messaging.dataStore.getConnectionUrl(connection.brandId))) {
                continue;
            }
            BaseTask.Finisher callback = connection.taskCallback;
            if (callback != null) {
                // A normal close while this brand waits for its socket is the earlier socket of the
                // same URL that the new one replaces: keep waiting.
                if (failure == null) {
                    continue;
                }
                // The finisher is taken before the error is reported, and its runStages finisher
                // then calls fail for the brand.
                connection.taskCallback = null;
                callback.onTaskError(ConnectionStage.OPEN_SOCKET, ConnectionFailure.SOCKET,
                        new Exception("Socket closed before it opened", failure));
            } else if (connection.ready) {
                connection.ready = false;
                connection.connecting = false;
                LPLogger.INSTANCE.info(TAG, "Socket of brand " + connection.brandId + " closed");
                messaging.conversationDispatcher.onConnectionChanged(false);
            }
        }
    }

    // The stages.

    private List<BaseTask> buildStages(String brandId) {
        BrandSettings settings = messaging.dataStore;
        List<BaseTask> stages = new ArrayList<>();
        stages.add(new RemoveOlderImagesTask(brandId));
        stages.add(new CsdsStage(settings));
        stages.add(new SiteSettingsFetcherTask(settings));
        stages.add(new LptagTask(settings));
        // IdpTask gets the app id from the brand settings' ClientPropertiesFactory.
        stages.add(new IdpTask(settings, messaging.contactManager, settings.getClientPropertiesFactory().getAppId()));
        stages.add(new OpenSocketTask(settings, this));
        stages.add(new GetClockTask(messaging));
        stages.add(new GetConsumerUserTask(messaging));
        // SubscribeStage sends over the brand's socket, so it must follow OpenSocketTask;
        // CsdsStage must come before every stage that needs getConnectionUrl.
        stages.add(new SubscribeStage());
        stages.add(new HandlePendingMessagesTask(messaging));
        stages.add(new GetAgentUserTask(messaging));
        stages.add(new RefreshNotUpdatedConversationsTask(messaging));
        for (BaseTask stage : stages) {
            // CsdsStage and SubscribeStage read the inherited brandId field, which is set only
            // here.
            stage.setBrandId(brandId);
        }
        return stages;
    }

    private void runStages(final Connection connection, final List<BaseTask> stages, final int index) {
        if (!connection.connecting) {
            return;
        }
        // With the twelve stages built above, index 12 means all of them succeeded, and only then
        // does the brand become ready.
        if (index >= stages.size()) {
            connection.connecting = false;
            connection.ready = true;
            LPLogger.INSTANCE.info(TAG, "Brand " + connection.brandId + " is connected");
            messaging.conversationDispatcher.onConnectionChanged(true);
            return;
        }
        final BaseTask stage = stages.get(index);
        // The name is used in log lines and in the message that fail passes to the dispatcher.
        final String name = stage instanceof NamedBrandTask ? ((NamedBrandTask) stage).getTaskName() : stage.getClass().getSimpleName();
        stage.setFinisher(new BaseTask.Finisher() {
            // Only the first call to this finisher counts, so a stage that reports twice, for
            // example success and then an error, neither advances nor fails the run a second time.
            private boolean done;

            private synchronized boolean finish() {
                boolean first = !done;
                done = true;
                return first;
            }

            @Override
            public void onTaskSuccess() {
                if (finish()) {
                    LPLogger.INSTANCE.debug(TAG, name + " done for brand " + connection.brandId);
                    runStages(connection, stages, index + 1);
                }
            }

            @Override
            public void onTaskError(RequestType type, Exception exception) {
                if (finish()) {
                    // Errors typed by RequestType are reported as ConnectionFailure.SOCKET; for
                    // example, a failed subscribe request arrives here.
                    fail(connection, name, ConnectionFailure.SOCKET, exception);
                }
            }

            @Override
            public void onTaskError(ConnectionStage stage, ConnectionFailure failure, Exception exception) {
                if (finish()) {
                    fail(connection, name, failure, exception);
                }
            }

            @Override
            public void onTaskFailure(ConnectionStage stage, ConnectionFailure failure, FailureReason reason, Exception exception) {
                if (finish()) {
                    // An expired token is reported to the dispatcher before the general failure
                    // report.
                    if (reason == FailureReason.TOKEN_EXPIRED) {
                        messaging.conversationDispatcher.onTokenExpired();
                    }
                    fail(connection, name, failure, exception);
                }
            }
        });
        try {
            stage.execute();
        } catch (RuntimeException e) {
            fail(connection, name, ConnectionFailure.UNKNOWN, e);
        }
    }

    /**
     * Clears both flags, closes the socket, then reports a message such as "CsdsTask: timeout", or
     * "CsdsTask: " when exception is null.
     */
    private void fail(Connection connection, String stage, ConnectionFailure failure, Exception exception) {
        LPLogger.INSTANCE.warning(TAG, stage + " failed for brand " + connection.brandId, exception);
        connection.connecting = false;
        connection.ready = false;
        disconnect(connection.brandId);
        messaging.conversationDispatcher.onErrorType(failure, stage + ": " + (exception == null ? "" : exception.getMessage()));
    }

    /**
     * Finds the brand's service domains (CSDS), once per brand.
     */
    private static final class CsdsStage extends NamedBrandTask {
        private final BrandSettings settings;

        CsdsStage(BrandSettings settings) {
            this.settings = settings;
        }

        @Override
        public void execute() {
            // Skipped once the messaging domain is known, so CSDS is asked only while
            // BrandSettings has no asyncMessagingEnt for the brand.
            if (settings.getConnectionUrl(brandId) != null) {
                finisher.onTaskSuccess();
                return;
            }
            String csdsDomain = DomainBuilder.getCsdsDomain(ContextProvider.instance.getApplicationContext(), brandId);
            // The request carries the certificate keys from the brand's auth params; with no auth
            // params the list is empty.
            new CsdsRequest(csdsDomain, brandId, settings.getServiceIdList(brandId), new com.evdedex.infra.e_2<HashMap<String, String>, Exception>() {
                @Override
                public void onSuccess(HashMap<String, String> domains) {
                    // Domains are merged first; a reply without asyncMessagingEnt still fails the
                    // stage because no socket URL can be built from it.
                    settings.setServiceDomains(brandId, domains);
                    if (settings.getConnectionUrl(brandId) == null) {
                        finisher.onTaskError(ConnectionStage.CSDS, ConnectionFailure.CSDS, new Exception("No messaging domain for brand " + brandId));
                    } else {
                        finisher.onTaskSuccess();
                    }
                }

                @Override
                public void a(Exception error) {
                    // Transport or parse errors from the CSDS request fail the stage as
                    // ConnectionFailure.CSDS.
                    finisher.onTaskError(ConnectionStage.CSDS, ConnectionFailure.CSDS, error);
                }
            }).execute();
        }

        @Override
        public String getTaskName() {
            return "CsdsTask";
        }
    }

    /**
     * Subscribes to the consumer's open, closed and locked conversations; they then arrive as
     * cqm.ExConversationChangeNotification.
     */
    private final class SubscribeStage extends BaseTask {
        @Override
        public void execute() {
            String consumerId = messaging.contactManager.getConsumerId(brandId);
            // The request is built with the current time, the brand's socket URL and the consumer
            // id from the contact manager.
            SubscribeExConversationsRequest request = new SubscribeExConversationsRequest(ConnectionController.this,
                    System.currentTimeMillis(), brandId, messaging.dataStore.getConnectionUrl(brandId), consumerId);
            request.setResponseCallback(new SocketRequestCallback<SubscribeExConversationsResponse>() {
                @Override
                public void onSuccess(SubscribeExConversationsResponse response) {
                    finisher.onTaskSuccess();
                }

                @Override
                public void onError() {
                    // runStages turns this into ConnectionFailure.SOCKET because the error carries
                    // a RequestType.
                    finisher.onTaskError(RequestType.SUBSCRIBE, new Exception("Subscribing to conversations failed"));
                }
            });
            SocketManager.getInstance().send(request);
        }
    }
}

package com.evdedex.infra.events

import android.content.Context
import com.evdedex.infra.Callback2
import com.evdedex.infra.callback.StateChangeListener
import com.evdedex.infra.errors.ErrorCode
import com.evdedex.infra.logging.LPLogger
import com.evdedex.infra.model.Consumer
import com.evdedex.infra.network.request.EventManagerRequest
import com.evdedex.infra.preferences.AuthManager
import com.evdedex.infra.preferences.PreferenceManager
import com.evdedex.infra.storage.EventStore
import org.json.JSONObject

/**
 * The services listens to events.
 * When event is captured, it will be sent to event manager.
 * The event will be saved to SharedPreference before.
 * Upon success, it will be removed from SharedPreferences.
 */
open class EventManagerService {
    private var initialized: Boolean = false
    private var appId: String  = ""
    private var brandId: String = ""
    private var conversationId: String? = ""
    private var domain: String? = ""
    private var token: String = ""
    private var tags: List<String>? = null
    private var store: EventStore = EventStore()

    fun flush() {
        store.clearAll()
    }

    fun init(context: Context, brandId: String, appId: String) {
        this.brandId = brandId
        this.appId = appId
        store.init(context)
        this.initialized = true
    }

    // defensive: function makes no assumptions on whether EventManger was initialized. If not initialized, it initializes
    // the store with the given context
    open fun logEvent(brandId: String, transactionId: String?, value: Boolean, eventType: EventType, errCode: String?, errMsg: String?, context: Context) {
        try {
            // defensive in case EventManager was not yet initialized
            if (!initialized) {
                 // initialized is set only by init(), so until then every call re-initializes the
                 // store with this context.
                 store.init(context)
            }

            // Events without a transactionId are dropped before anything is stored.
            if (transactionId.isNullOrEmpty()) {
                LPLogger.INSTANCE.debug(TAG, "No transactionId found. Ignore event")
                return
            }

            val eventLog = JSONObject()
            eventLog.put(EVENT_TYPE_KEY, eventType.eventName)
            // Milliseconds since the epoch.
            eventLog.put(TIMESTAMP_KEY, System.currentTimeMillis())
            eventLog.put(ACCOUNT_ID_KEY, brandId)
            eventLog.put(TRANSACTION_ID_KEY, transactionId)
            eventLog.put(CHANNEL_KEY, CHANNEL_VALUE)
            eventLog.put(VERSION_KEY, VERSION_VALUE)
            eventLog.put(REPORTER_KEY, REPORTER_VALUE)
            eventLog.put(VALUE_KEY, value)
            // appId is looked up only while it is empty and a brandId is given; the loaded value
            // is kept in the field and written as outboundNumber on every event.
            if (appId.isEmpty() && brandId.isNotEmpty()) {
                LPLogger.INSTANCE.debug(TAG, "logEvent: Missing appId, trying to get it from shared preference.")
                appId = PreferenceManager.getInstance().getString("APP_ID_PREFERENCE_KEY", brandId,"")
            }
            eventLog.put(OUTBOUND_NUMBER_KEY, appId)
            // conversationId from withConversationId is attached only to CONVERSATION events, and
            // only when non-empty.
            if (eventType == EventType.CONVERSATION) {
                if (!conversationId.isNullOrEmpty()) {
                    eventLog.put(CONVERSATION_ID_KEY, conversationId)
                }
            }
            if (!errCode.isNullOrEmpty()) {
                eventLog.put(ERROR_CODE_KEY, errCode)
            }
            if (!errMsg.isNullOrEmpty()) {
                eventLog.put(ERROR_MESSAGE_KEY, errMsg)
            }

            LPLogger.INSTANCE.debug(TAG, "Logging event '${eventType.eventName}' with transactionId: $transactionId")
            val eventAsString = eventLog.toString()

            // The event is stored before any send so that a skipped or failed send leaves it for
            // sendCachedLogs to retry.
            store.addEvent(eventAsString, brandId)

            // Only CONVERSATION events go out right away; other types wait in the store until
            // sendCachedLogs runs.
            if (eventType == EventType.CONVERSATION && !token.isNullOrEmpty()) {
                // In case we already have token, send the cached events, this one included, to event manager. The cached events are cleared on success.
                // If the token wasn't set yet, the cached events are sent once authentication sets it.
                sendCachedLogs(brandId, token, tags)
            }
        } catch (e: Exception) {
            LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000015A, "Failed to log Event Manager event to log preferences")
        }
    }

    /**
     * Register for authentication state changes, when consumer is authenticated:
     * - Send access token and tags of the logs to EM.
     */
    fun registerAuthListener(authManager: AuthManager){
        authManager.registerStateChangeListener(object : StateChangeListener {
            override fun onStateChanged(oldState: AuthManager.AuthState, newState: AuthManager.AuthState, oldConsumer: Consumer?, newConsumer: Consumer?) {
                // Reacts only to AUTHENTICATED with both brandId and lpToken present; other
                // transitions leave token and tags as they were.
                if (newState == AuthManager.AuthState.AUTHENTICATED && newConsumer?.brandId != null && newConsumer.lpToken != null) {
                    token = newConsumer.lpToken
                    tags = newConsumer.lpAuthenticationParams?.getTags()

                    //Send cached logs to EM once token is acquired
                    sendCachedLogs(newConsumer.brandId, token, tags)

                }
            }
        })
    }


    fun withConversationId(conversationId: String?): EventManagerService {
        this.conversationId = conversationId
        return this
    }

    fun setDomain(domain: String?) {
        // Updates only when no domain is set or it differs; repeating the same non-empty domain
        // does nothing. A change retries the cache because earlier sends may have been skipped
        // without a domain.
        if (this.domain.isNullOrEmpty() || this.domain != domain) {
            this.domain = domain
            if(!this.token.isNullOrEmpty() && brandId.isNotEmpty()) {
                //Once we receive domain we will do a try to send the logs with the events that were
                // messed up with the previous domain
                sendCachedLogs(brandId, this.token, tags)
            }
        }
    }

    /**
     * Sends all relevant logs to EM and flush the logs from cache.
     * Only in case we have token and domain.
     * In some cases, in which we did not have the token/domain at the moment the event occurred,
     * we will catch them here.
     *
     * e.x:  CONVERSATION_STARTED event happen and we don't have token/domain yet (didn't finish auth),
     * but since we send all the event logs from preferences with token/domain we will receive
     * the CONVERSATION_STARTED event.
     */
    fun sendCachedLogs(brandId: String, token: String, tags: List<String>?) {
        val eventsAsJsonStrings: Set<String>? = store.getEvents(brandId)
        // Null or empty store contents end here without a request.
        if (eventsAsJsonStrings.isNullOrEmpty()) {
            LPLogger.INSTANCE.info(TAG, "sendLogsToEventManager: No logs found in cache.")
            return
        }

        val eventsAsJsons = ArrayList<JSONObject>()
        for (json in eventsAsJsonStrings) {
            // A malformed stored entry throws JSONException out of this method before anything is
            // sent.
            eventsAsJsons.add(JSONObject(json))
        }
        sendEventLogs(brandId, token, eventsAsJsons, tags)
    }

    /**
     * Sends all the requested logs to EM, when EM call will be successful:
     * - events will be flushed from cache.
     */
    private fun sendEventLogs(brandId: String, token: String?, events: List<JSONObject>, tags: List<String>?) {
        try {
            // The field is checked, not the token argument; only the auth listener sets it, so
            // nothing is sent before authentication. The argument is what goes into the request.
            if (this.token.isNullOrEmpty()) {
                LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000015B, "sendLogsToEventManager: Failed to send logs to Event Manager. Missing Token")
                return
            }

            if(domain.isNullOrEmpty()){
                // Fallback to the app-level preference; a value found here stays in the field for
                // later sends.
                domain = PreferenceManager.getInstance().getString("site_settings_event_manager_domain_preference_key", "appLevelPreferences",null)
                if(domain.isNullOrEmpty()) {
                    LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000015B, "sendLogsToEventManager: Failed to send logs to Event Manager. Missing domain")
                    return
                }
            }
            LPLogger.INSTANCE.debug(TAG, "sendLogsToEventManager: Sending logs to event manager....")
            val eventManagerRequest = EventManagerRequest(domain, brandId, token, events, tags, object : Callback2<String, Exception> {
                override fun onSuccess(result: String?) {
                    LPLogger.INSTANCE.info(TAG, "sendLogsToEventManager: Successfully $result events by event manager. Clear events from cache")
                    // Clears every cached event for the brand, not only the ones in this request.
                    store.clearEvents(brandId)
                }

                // Nothing is removed on error, so the events stay cached for the next
                // sendCachedLogs.
                override fun onError(errorMessage: Exception?) {
                    LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000015B, "sendLogsToEventManager: Failed to send logs to event manager. {$errorMessage}")
                }
            })
            eventManagerRequest.execute()
        } catch (e: Exception) {
            LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000015B, "sendLogsToEventManager: Failed to send logs to event manager. {$e}")
        }
    }

    companion object {
        private const val TAG = "EventManagerService"
        private const val EVENT_TYPE_KEY = "eventType"
        private const val TIMESTAMP_KEY = "timestamp"
        private const val ACCOUNT_ID_KEY = "accountId"
        private const val TRANSACTION_ID_KEY = "transactionId"
        private const val CHANNEL_KEY = "channel"
        private const val VERSION_KEY = "v"
        private const val REPORTER_KEY = "reporter"
        private const val VALUE_KEY = "value"

        private const val CHANNEL_VALUE = "inapp"
        private const val REPORTER_VALUE = "mobile_sdk_android"
        private const val VERSION_VALUE = "1.0"
        private const val CONVERSATION_ID_KEY = "conversationId"
        private const val OUTBOUND_NUMBER_KEY = "outboundNumber"
        private const val ERROR_MESSAGE_KEY = "errMsg"
        private const val ERROR_CODE_KEY = "errCode"
    }
}

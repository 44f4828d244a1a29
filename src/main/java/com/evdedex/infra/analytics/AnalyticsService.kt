/*
 * Queues analytics events, stamps each with the time and account ID, and uploads them with a map
 * of app and device properties through the loggos uploader from ContextProvider. initialize should
 * run first, because setUserProperties reads appContext and brandId. logUserEvent queues an event
 * and starts a send once ten are queued, or at once for a logout or push-handling event. While an
 * upload is in flight, sendingInProgress makes further send requests do nothing. On success the
 * queue is trimmed or cleared. A "not initialized" error re-initializes the uploader from a stored
 * domain and retries, up to four times.
 */
package com.evdedex.infra.analytics

import android.content.Context
import android.os.Build
import android.text.TextUtils

import com.evdedex.infra.ContextProvider
import com.evdedex.infra.loggos.LoggosUploader.UploadCallback
import com.evdedex.infra.logging.LPLogger
import com.evdedex.infra.preferences.PreferenceManager
import com.evdedex.infra.utils.AppInfo
import com.evdedex.infra.utils.DeviceInfo
import com.evdedex.infra.utils.TimeUtils

import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue

import org.json.JSONObject

open class AnalyticsService {

    private lateinit var appContext: Context
    /**
     * When false, logUserEvent drops events and sendAnalyticsData skips the upload.
     */
    private var enabled = true
    /**
     * Filled by setUserProperties and cleared only after a successful full flush. The next send
     * rebuilds it.
     */
    private var userProperties = HashMap<String, Any>()
    private var eventQueue = LinkedBlockingQueue<AnalyticsEvent>()
    /**
     * Counts re-initialize-and-retry rounds. It resets to 0 after a successful upload or when an
     * error ends retrying.
     */
    private var retryCount = 0
    private var sendingInProgress = false
    private var sessionId = ""
    private lateinit var brandId: String
    private var appId = ""

    fun initialize(context: Context, brandId: String, appId: String) {
        appContext = context
        this.brandId = brandId
        this.appId = appId

        setUserProperties()
    }

    private fun getAppId(): String {
        // The stored appId is looked up under brandId and defaults to empty. If brandId is not yet
        // set, reading it throws, and setUserProperties catches and logs that.
        if (appId.isEmpty() && brandId.isNotEmpty()) {
            LPLogger.INSTANCE.debug(TAG, "getBrandAppId: Missing appId, trying to get it from shared preference.")
            this.appId = PreferenceManager.getInstance().getString("APP_ID_PREFERENCE_KEY", brandId, "")
        }

        return appId
    }

    /**
     * Created lazily, then kept for the life of this service instance.
     */
    private fun ensureSessionId(): String {
        if (sessionId.isEmpty()) {
            sessionId = UUID.randomUUID().toString()
        }

        return sessionId
    }

    /**
     * Entries put before an exception stay in the map. For example, with brandId set but
     * appContext not, only hostAppName is stored before AppInfo throws.
     */
    private fun setUserProperties() {
        try {
            with(userProperties) {
                put("hostAppName", getAppId())
                put("hostAppVersion", AppInfo.appVersion(appContext))
                put("sdkVersion", "5.17.0")
                put("accountID", brandId)
                put("deviceApi", Build.VERSION.SDK_INT)
                put("language", Locale.getDefault().toString())
                put("region", Locale.getDefault().country)
                put("geoip.timezone", TimeZone.getDefault().id)
                put("deviceFamily", Build.MANUFACTURER)
                put("deviceModel", Build.MODEL)
                put("deviceOS", DeviceInfo.osName())
                put("deviceOSVersion", Build.VERSION.RELEASE)
                put("sessionId", ensureSessionId())
            }
        } catch (e: Exception) {
            LPLogger.INSTANCE.warning(TAG, "setUserProperties: Exception while mapping user properties.", e)
        }
    }

    private fun isFlushEvent(event: Any?): Boolean = event == ApiMethod.LOGOUT || event == ApiMethod.HANDLE_PUSH

    open fun logUserEvent(userEvent: AnalyticsEvent?) {
        try {
            // A null event is dropped here as well, under the same "disabled" log message.
            if (!enabled || userEvent == null) {
                LPLogger.INSTANCE.debug(TAG, "logUserEvent: Analytics is disabled. Do not log event.")
                return
            }

            // Lets events be logged before initialize or setBrandId without throwing on the
            // lateinit field.
            if (!::brandId.isInitialized) {
                LPLogger.INSTANCE.debug(TAG, "logUserEvent: We don't have brandId yet. Use empty")
                brandId = ""
            }

            // The defaults come first and the caller's properties follow. An event with two
            // properties is queued with four.
            val defaultEventProperties = arrayOf(
                EventProperty("event_time", TimeUtils.currentTimeMillis()),
                EventProperty("accountID", brandId)
            )

            val eventProperties = defaultEventProperties.plus(userEvent.properties)

            LPLogger.INSTANCE.debug(TAG, "logUserEvent: Adding user event ${userEvent.source} into the list.")
            eventQueue.add(AnalyticsEvent(userEvent.source, *eventProperties))
            LPLogger.INSTANCE.debug(TAG, "logUserEvent: Total events cached: ${eventQueue.size}")

            // Sends with false, so a successful upload removes at most MAX_QUEUE_SIZE events from
            // the head.
            if (eventQueue.size >= MAX_QUEUE_SIZE || isFlushEvent(userEvent.source)) {
                sendAnalyticsData(false)
            }
        } catch (e: Exception) {
            LPLogger.INSTANCE.warning(TAG, "logUserEvent: Failed to log user event: ", e)
        }
    }

    fun sendAnalyticsData(flushAllEventsFromQueue: Boolean) {
        // Rebuilds the properties after a full flush has cleared them.
        if (userProperties.isEmpty()) {
            setUserProperties()
        }

        // The map is normally non-empty, so a send can go ahead even with an empty queue.
        if (enabled && !sendingInProgress && (userProperties.isNotEmpty() || eventQueue.isNotEmpty())) {
            sendingInProgress = true
            // Passes the service's own map and queue objects, not snapshots.
            ContextProvider.instance.loggos.upload(userProperties, eventQueue, object : UploadCallback {
                override fun onSuccess(sessionId: String?) {
                    LPLogger.INSTANCE.info(TAG, "sendAnalyticsDataToLoggos: onSuccess: Uploaded report to Loggos for session: ${this@AnalyticsService.sessionId}")

                    sendingInProgress = false
                    retryCount = 0

                    // A full flush empties both collections. Otherwise up to ten events are polled
                    // from the head: with 13 queued, 3 remain.
                    if (flushAllEventsFromQueue) {
                        userProperties.clear()
                        eventQueue.clear()
                    } else {
                        var poppedEvents = MAX_QUEUE_SIZE
                        while (eventQueue.size > 0 && poppedEvents > 0) {
                            eventQueue.poll()
                            --poppedEvents
                        }
                    }
                }

                override fun onError(failedLogs: List<JSONObject>?, exception: Throwable?) {
                    LPLogger.INSTANCE.warning(TAG, "sendAnalyticsDataToLoggos: onError: Failed to upload report", exception)
                    sendingInProgress = false
                    // Retries only on this exact message and only while fewer than MAX_RETRY_COUNT
                    // rounds have run.
                    if (exception?.message == LOGGOS_NOT_INITIALIZED_ERROR && retryCount < MAX_RETRY_COUNT) {
                        initLoggosAndRetry(flushAllEventsFromQueue)
                    } else {
                        retryCount = 0
                    }
                }
            })
        }
    }

    /**
     * If no domain is stored under brandId, nothing is retried and retryCount keeps its value.
     */
    private fun initLoggosAndRetry(flushAllEventsFromQueue: Boolean) {
        val loggosDomain = PreferenceManager.getInstance().getString(LOGGOS_PREFERENCE_KEY, brandId, null)

        if (!TextUtils.isEmpty(loggosDomain)) {
            ContextProvider.instance.loggos.initialize(loggosDomain, brandId, ArrayList())
            retryCount++
            sendAnalyticsData(flushAllEventsFromQueue)
        } else {
            LPLogger.INSTANCE.debug(TAG, "initLoggosAndRetry: Loggos domain not found. Cannot send analytics report.")
        }
    }

    fun setBrandId(brandId: String?) {
        // A null or empty value keeps the previous brandId.
        if (!brandId.isNullOrEmpty()) {
            this.brandId = brandId
        }
    }

    /**
     * Going to the background uploads every queued event at once.
     */
    fun setInBackground(inBackground: Boolean) {
        // Passing false does nothing.
        if (inBackground) {
            sendAnalyticsData(true)
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {
        private const val TAG = "AnalyticsService"
        /**
         * Retries run at counts 0 through 3, so four at most.
         */
        private const val MAX_RETRY_COUNT = 4                   // 4 times
        private const val LOGGOS_PREFERENCE_KEY = "loggos"
        private const val LOGGOS_NOT_INITIALIZED_ERROR = "Loggos is not initialized."
        private const val MAX_QUEUE_SIZE = 10
    }
}

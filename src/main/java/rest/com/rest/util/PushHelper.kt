/*
 * Thin layer over Konductor's push manager, keyed by member id. Every call wraps the id in a
 * PushPayload, and only registration adds an extra to it.
 */
package rest.com.rest.util

import au.com.pelrilix.konductor.Konductor
import au.com.pelrilix.konductor.callback.DefaultCallback
import au.com.pelrilix.konductor.callback.SubscriptionCallback
import au.com.pelrilix.konductor.model.PushPayload

/**
 * The member's push device registration and channel subscriptions, through Konductor's push
 * manager.
 */
object PushHelper {

    interface PushRegistrationCallback {
        fun success()
        fun failure()
    }

    private fun payload(memberId: String, extras: HashMap<String, String> = HashMap()) = PushPayload(memberId, extras)

    @JvmStatic
    fun registerDevice(memberId: String, udid: String, callback: PushRegistrationCallback) {
        // The device id travels as the install_uuid extra. The SDK's failure code and message are
        // dropped, so callers learn only success or failure.
        Konductor.pushManager.register(payload(memberId, hashMapOf("install_uuid" to udid)), object : DefaultCallback {
            override fun success() = callback.success()
            override fun failure(code: Int, message: String?) = callback.failure()
        })
    }

    /**
     * Subscription calls send an empty extras map and hand the caller's callback straight to the
     * SDK.
     */
    @JvmStatic
    fun getSubscriptions(memberId: String, callback: SubscriptionCallback) =
        Konductor.pushManager.getSubscriptions(payload(memberId), callback)

    @JvmStatic
    fun subscribe(memberId: String, channelIds: Array<String>, callback: DefaultCallback) =
        Konductor.pushManager.subscribe(channelIds, payload(memberId), callback)

    @JvmStatic
    fun unsubscribe(memberId: String, channelIds: Array<String>, callback: DefaultCallback) =
        Konductor.pushManager.unsubscribe(channelIds, payload(memberId), callback)
}

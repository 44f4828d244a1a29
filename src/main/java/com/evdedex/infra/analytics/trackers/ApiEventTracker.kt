/*
 * Turns each SDK API call into one AnalyticsEvent on the injected AnalyticsService, named by an
 * ApiMethod and carrying EventProperty name/value pairs. Most methods first pass the brand id to
 * the service with setBrandId and then log the event. trackShowConversation and trackInitialize
 * log without touching the brand. Several calls choose between two ApiMethod values from a boolean
 * flag. trackLogout builds its property list step by step so that empty values are left out, while
 * the other methods always send their error property, even when it is null. The property names are
 * the keys the service records, so renaming one changes what is reported.
 */
package com.evdedex.infra.analytics.trackers

import com.evdedex.infra.analytics.ApiMethod
import com.evdedex.infra.analytics.ApiVersion
import com.evdedex.infra.analytics.AnalyticsEvent
import com.evdedex.infra.analytics.AnalyticsService
import com.evdedex.infra.analytics.EventProperty
import com.evdedex.infra.auth.AuthType
import com.evdedex.infra.ProfileInfo
import com.evdedex.infra.SyncOptions

/**
 * Reports SDK API calls to the analytics service.
 */
open class ApiEventTracker(private val analyticsService: AnalyticsService) {

    open fun trackCheckActiveConversation(brandId: String?, error: String?) {
        analyticsService.setBrandId(brandId)
        analyticsService.logUserEvent(AnalyticsEvent(ApiMethod.CHECK_ACTIVE_CONVERSATION,
                EventProperty("error", error)))
    }

    open fun trackCheckConversationMarkedUrgent(brandId: String?, error: String?) {
        analyticsService.setBrandId(brandId)
        analyticsService.logUserEvent(AnalyticsEvent(ApiMethod.CHECK_CONVERSATION_MARKED_URGENT,
                EventProperty("error", error)))
    }

    open fun trackClearHistory(brandId: String?, error: String?) {
        analyticsService.setBrandId(brandId)
        analyticsService.logUserEvent(AnalyticsEvent(ApiMethod.CLEAR_HISTORY,
                EventProperty("error", error)))
    }

    fun trackShowConversation(apiVersion: ApiVersion, authType: AuthType?, hasCampaignInfo: Boolean, isHostControl: Boolean, error: String?) {
        // isHostControl selects the event name instead of being sent as a property: true logs
        // SHOW_CONVERSATION_HOST_CONTROL and false logs SHOW_CONVERSATION_LP_CONTROL. No brand id
        // is set in this method.
        val apiMethod = if (isHostControl) ApiMethod.SHOW_CONVERSATION_HOST_CONTROL else ApiMethod.SHOW_CONVERSATION_LP_CONTROL
        // The version is sent as apiVersion.value rather than the enum itself, as in every method
        // here that takes an ApiVersion. authType is passed as the object and may be null.
        analyticsService.logUserEvent(AnalyticsEvent(apiMethod,
                EventProperty("api_version", apiVersion.value),
                EventProperty("auth_type", authType),
                EventProperty("has_campaign_info", hasCampaignInfo),
                EventProperty("error", error)))
    }

    open fun trackGetSdkVersion(brandId: String?, sdkVersion: String?) {
        analyticsService.setBrandId(brandId)
        analyticsService.logUserEvent(AnalyticsEvent(ApiMethod.GET_SDK_VERSION,
                EventProperty("lp_sdk_version", sdkVersion)))
    }

    fun trackGetUnreadMessagesCount(apiVersion: ApiVersion, brandId: String?, hasAppId: Boolean,
                                    authType: AuthType?, isCallbackListener: Boolean, error: String?) {
        analyticsService.setBrandId(brandId)
        analyticsService.logUserEvent(AnalyticsEvent(ApiMethod.GET_UNREAD_MESSAGES_COUNT,
                EventProperty("api_version", apiVersion.value),
                EventProperty("auth_type", authType),
                EventProperty("is_callback_listener", isCallbackListener),
                EventProperty("has_app_id", hasAppId),
                EventProperty("error", error)))
    }

    /**
     * Logs without calling setBrandId, since no brand is passed in. startup_time carries whatever
     * number the caller supplies.
     */
    fun trackInitialize(apiVersion: ApiVersion, startupTime: Long, error: String?) {
        analyticsService.logUserEvent(AnalyticsEvent(ApiMethod.INITIALIZE,
                EventProperty("api_version", apiVersion.value),
                EventProperty("startup_time", startupTime),
                EventProperty("error", error)))
    }

    fun trackLogout(apiVersion: ApiVersion, brandId: String?, executionTime: Long,
                    hasAppId: Boolean, forceLogout: Boolean, unregisterType: SyncOptions?, error: String?) {
        analyticsService.setBrandId(brandId)

        // The list is built incrementally so that optional properties can be skipped. The four
        // fixed properties below are always present, in this order.
        val eventProps = arrayListOf<EventProperty>()

        eventProps.add(EventProperty("api_version", propertyValue = apiVersion.value))
        eventProps.add(EventProperty("execution_time", propertyValue = executionTime))
        eventProps.add(EventProperty("has_app_id", propertyValue = hasAppId))
        eventProps.add(EventProperty("force_logout", propertyValue = forceLogout))

        // A null unregisterType and one whose name is empty both make isNullOrEmpty true. In
        // either case push_unregister_type is left out of the event rather than sent as null.
        if (!unregisterType?.name.isNullOrEmpty()) {
            eventProps.add(EventProperty("push_unregister_type", propertyValue = unregisterType?.name))
        }

        // Unlike the other methods, an absent error is omitted here: a null or empty error adds
        // nothing. A logout without an unregister type or error therefore sends exactly four
        // properties.
        if (!error.isNullOrEmpty()) {
            eventProps.add(EventProperty("error", propertyValue = error))
        }

        // The spread operator passes the collected properties as the constructor's vararg. For
        // example, with a named unregisterType and no error, the event carries five properties.
        analyticsService.logUserEvent(AnalyticsEvent(ApiMethod.LOGOUT, *eventProps.toTypedArray()))
    }

    open fun trackMarkConversation(isUrgent: Boolean, brandId: String?, error: String?) {
        analyticsService.setBrandId(brandId)

        // The flag only picks the event name. Both branches send just the error property.
        if (isUrgent) {
            analyticsService.logUserEvent(AnalyticsEvent(ApiMethod.MARK_CONVERSATION_URGENT,
                    EventProperty("error", error)))
        } else {
            analyticsService.logUserEvent(AnalyticsEvent(ApiMethod.MARK_CONVERSATION_NORMAL,
                    EventProperty("error", error)))
        }
    }

    /**
     * The push platform is reported through pushPlatform.platform, not the ProfileInfo itself.
     */
    fun trackRegisterPusher(apiVersion: ApiVersion, brandId: String?, pushPlatform: ProfileInfo,
                            authType: AuthType?, hasNotificationToken: Boolean, error: String?) {
        analyticsService.setBrandId(brandId)
        analyticsService.logUserEvent(AnalyticsEvent(ApiMethod.REGISTER_PUSHER,
                EventProperty("api_version", apiVersion.value),
                EventProperty("auth_type", authType),
                EventProperty("push_platform", pushPlatform.platform),
                EventProperty("has_notification_token", hasNotificationToken),
                EventProperty("error", error)))
    }

    open fun trackResolveConversation(brandId: String?, error: String?) {
        analyticsService.setBrandId(brandId)
        analyticsService.logUserEvent(AnalyticsEvent(ApiMethod.RESOLVE_CONVERSATION,
                EventProperty("error", error)))
    }

    open fun trackSetCallback(brandId: String?, isCallbackListener: Boolean, error: String?, isSetCallback: Boolean) {
        analyticsService.setBrandId(brandId)

        // isSetCallback separates setting a callback from removing one. SET_CALLBACK also reports
        // is_callback_listener, while REMOVE_CALLBACK carries only the error, so
        // isCallbackListener is ignored on removal.
        if (isSetCallback) {
            analyticsService.logUserEvent(AnalyticsEvent(ApiMethod.SET_CALLBACK,
                    EventProperty("is_callback_listener", isCallbackListener),
                    EventProperty("error", error)))
        } else {
            analyticsService.logUserEvent(AnalyticsEvent(ApiMethod.REMOVE_CALLBACK,
                    EventProperty("error", error)))
        }
    }

    open fun trackSetUserProfile(apiVersion: ApiVersion, brandId: String?, hasAppId: Boolean,
                            hasFirstName: Boolean, hasLastName: Boolean, hasPhoneNumber: Boolean, error: String?) {
        analyticsService.setBrandId(brandId)
        analyticsService.logUserEvent(AnalyticsEvent(ApiMethod.SET_USER_PROFILE,
                EventProperty("api_version", apiVersion.value),
                EventProperty("has_app_id", hasAppId),
                EventProperty("has_first_name", hasFirstName),
                EventProperty("has_last_name", hasLastName),
                EventProperty("has_phone_number", hasPhoneNumber),
                EventProperty("error", error)))
    }

    companion object
}

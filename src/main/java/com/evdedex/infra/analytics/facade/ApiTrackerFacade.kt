/*
 * Forwards SDK API-call reports to Analytics.ApiTracker through one shared instance, reached as
 * ApiTrackerFacade.instance because the constructor is private. Most methods pass their arguments
 * straight through. Methods that receive LPAuthenticationParams reduce them to their authType. The
 * two timed calls convert their time argument with TimeUtils.getElapsedTime before forwarding. The
 * facade keeps no state of its own, so its methods can be called in any order.
 */
package com.evdedex.infra.analytics.facade

import com.evdedex.infra.analytics.Analytics
import com.evdedex.infra.analytics.ApiVersion
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.ProfileInfo
import com.evdedex.infra.SyncOptions
import com.evdedex.infra.utils.TimeUtils

open class ApiTrackerFacade private constructor(){

    open fun trackSetCallback(brandId: String?, isCallbackListener: Boolean, error: String?, isSetCallback: Boolean) {
        Analytics.ApiTracker.trackSetCallback(brandId, isCallbackListener, error, isSetCallback)
    }

    open fun trackCheckActiveConversation(brandId: String?, error: String?) {
        Analytics.ApiTracker.trackCheckActiveConversation(brandId, error)
    }

    open fun trackCheckConversationMarkedUrgent(brandId: String?, error: String?) {
        Analytics.ApiTracker.trackCheckConversationMarkedUrgent(brandId, error)
    }

    open fun trackClearHistory(brandId: String?, error: String?) {
        Analytics.ApiTracker.trackClearHistory(brandId, error)
    }

    /**
     * Only the auth type of the params is reported. A null params yields a null authType through
     * the safe call rather than throwing, so calls without authentication are still tracked.
     */
    open fun trackShowConversation(apiVersion: ApiVersion, params: LPAuthenticationParams?, hasCampaignInfo: Boolean, isHostControl: Boolean, error: String?) {
        val authType = params?.authType
        Analytics.ApiTracker.trackShowConversation(apiVersion, authType, hasCampaignInfo, isHostControl, error)
    }

    open fun trackGetSdkVersion(brandId: String?, sdkVersion: String?) {
        Analytics.ApiTracker.trackGetSdkVersion(brandId, sdkVersion)
    }

    open fun trackGetUnreadMessagesCount(apiVersion: ApiVersion, brandId: String?, hasAppId: Boolean, params: LPAuthenticationParams?, isCallbackListener: Boolean, error: String?) {
        val authType = params?.authType
        Analytics.ApiTracker.trackGetUnreadMessagesCount(apiVersion, brandId, hasAppId, authType, isCallbackListener, error)
    }

    /**
     * startupTime is not forwarded as given: the tracker receives the result of
     * TimeUtils.getElapsedTime(startupTime), so callers pass what that function expects rather
     * than a finished value.
     */
    open fun trackInitialize(apiVersion: ApiVersion, startupTime: Long, error: String?) {
        Analytics.ApiTracker.trackInitialize(apiVersion, TimeUtils.getElapsedTime(startupTime), error)
    }

    /**
     * executionTime gets the same TimeUtils.getElapsedTime conversion as in trackInitialize.
     * unregisterType and error stay nullable because the tracker decides whether to report them.
     */
    open fun trackLogout(apiVersion: ApiVersion, brandId: String?, executionTime: Long, hasAppId: Boolean, forceLogout: Boolean, unregisterType: SyncOptions?, error: String?) {
        Analytics.ApiTracker.trackLogout(apiVersion, brandId, TimeUtils.getElapsedTime(executionTime), hasAppId, forceLogout, unregisterType, error)
    }

    open fun trackMarkConversation(isUrgent: Boolean, brandId: String?, error: String?) {
        Analytics.ApiTracker.trackMarkConversation(isUrgent, brandId, error)
    }

    /**
     * brandId is a non-null String here, unlike in the facade's other brand-aware methods, so
     * callers must have a brand before reporting a push registration.
     */
    open fun trackRegisterPusher(apiVersion: ApiVersion, brandId: String, pushPlatform: ProfileInfo, params: LPAuthenticationParams?, hasNotificationToken: Boolean, error: String?) {
        val authType = params?.authType
        Analytics.ApiTracker.trackRegisterPusher(apiVersion, brandId, pushPlatform, authType, hasNotificationToken, error)
    }

    open fun trackResolveConversation(brandId: String?, error: String?) {
        Analytics.ApiTracker.trackResolveConversation(brandId, error)
    }

    open fun trackSetUserProfile(apiVersion: ApiVersion, brandId: String?, hasAppId: Boolean, hasFirstName: Boolean, hasLastName: Boolean, hasPhoneNumber: Boolean, error: String?) {
        Analytics.ApiTracker.trackSetUserProfile(apiVersion, brandId, hasAppId, hasFirstName, hasLastName, hasPhoneNumber, error)
    }

    // Holds the single facade instance handed out by the lazy companion property.
    private object Holder {
        val instance = ApiTrackerFacade()
    }

    companion object {
        /**
         * The lazy delegate reads Holder.instance on first access and caches it, so every access
         * returns the same facade. Its default synchronized mode keeps concurrent first accesses
         * from seeing different objects.
         */
        val instance: ApiTrackerFacade by lazy { Holder.instance }
    }
}

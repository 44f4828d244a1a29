package com.evdedex.infra.analytics.facade

import com.evdedex.infra.analytics.Analytics
import com.evdedex.infra.analytics.ApiVersion
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.PushType
import com.evdedex.infra.PushUnregisterType
import com.evdedex.infra.utils.TimeUtils

/**
 * The constructor is private, so the companion's instance is the only way to obtain a facade.
 */
open class ApiTrackerFacade private constructor(){

    /**
     * Every method looks up Analytics.ApiTracker.instance at call time instead of holding a
     * reference, so calls go to whatever tracker that property returns then.
     */
    open fun trackSetCallback(brandId: String?, isCallbackListener: Boolean, error: String?, isSetCallback: Boolean) {
        Analytics.ApiTracker.instance.trackSetCallback(brandId, isCallbackListener, error, isSetCallback)
    }

    open fun trackCheckActiveConversation(brandId: String?, error: String?) {
        Analytics.ApiTracker.instance.trackCheckActiveConversation(brandId, error)
    }

    open fun trackCheckConversationMarkedUrgent(brandId: String?, error: String?) {
        Analytics.ApiTracker.instance.trackCheckConversationMarkedUrgent(brandId, error)
    }

    open fun trackClearHistory(brandId: String?, error: String?) {
        Analytics.ApiTracker.instance.trackClearHistory(brandId, error)
    }

    /**
     * A null params yields a null authType. It is not treated as an error.
     */
    open fun trackShowConversation(apiVersion: ApiVersion, params: LPAuthenticationParams?, hasCampaignInfo: Boolean, isHostControl: Boolean, error: String?) {
        val authType = params?.authType
        Analytics.ApiTracker.instance.trackShowConversation(apiVersion, authType, hasCampaignInfo, isHostControl, error)
    }

    open fun trackGetSdkVersion(brandId: String?, sdkVersion: String?) {
        Analytics.ApiTracker.instance.trackGetSdkVersion(brandId, sdkVersion)
    }

    open fun trackGetUnreadMessagesCount(apiVersion: ApiVersion, brandId: String?, hasAppId: Boolean, params: LPAuthenticationParams?, isCallbackListener: Boolean, error: String?) {
        val authType = params?.authType
        Analytics.ApiTracker.instance.trackGetUnreadMessagesCount(apiVersion, brandId, hasAppId, authType, isCallbackListener, error)
    }

    open fun trackInitialize(apiVersion: ApiVersion, startupTime: Long, error: String?) {
        // startupTime goes through TimeUtils.getElapsedTime before reaching the tracker. Callers
        // pass the value that function expects, not the number that ends up reported.
        Analytics.ApiTracker.instance.trackInitialize(apiVersion, TimeUtils.getElapsedTime(startupTime), error)
    }

    open fun trackLogout(apiVersion: ApiVersion, brandId: String?, executionTime: Long, hasAppId: Boolean, forceLogout: Boolean, unregisterType: PushUnregisterType?, error: String?) {
        // executionTime is converted the same way via TimeUtils.getElapsedTime before the tracker
        // sees it.
        Analytics.ApiTracker.instance.trackLogout(apiVersion, brandId, TimeUtils.getElapsedTime(executionTime), hasAppId, forceLogout, unregisterType, error)
    }

    open fun trackMarkConversation(isUrgent: Boolean, brandId: String?, error: String?) {
        Analytics.ApiTracker.instance.trackMarkConversation(isUrgent, brandId, error)
    }

    /**
     * brandId is non-null here, although the tracker method accepts null.
     */
    open fun trackRegisterPusher(apiVersion: ApiVersion, brandId: String, pushPlatform: PushType, params: LPAuthenticationParams?, hasNotificationToken: Boolean, error: String?) {
        val authType = params?.authType
        Analytics.ApiTracker.instance.trackRegisterPusher(apiVersion, brandId, pushPlatform, authType, hasNotificationToken, error)
    }

    open fun trackResolveConversation(brandId: String?, error: String?) {
        Analytics.ApiTracker.instance.trackResolveConversation(brandId, error)
    }

    open fun trackSetUserProfile(apiVersion: ApiVersion, brandId: String?, hasAppId: Boolean, hasFirstName: Boolean, hasLastName: Boolean, hasPhoneNumber: Boolean, error: String?) {
        Analytics.ApiTracker.instance.trackSetUserProfile(apiVersion, brandId, hasAppId, hasFirstName, hasLastName, hasPhoneNumber, error)
    }

    // Holds the single facade instance handed out by the lazy companion property.
    private object Holder {
        val instance = ApiTrackerFacade()
    }

    companion object {
        /**
         * lazy uses the default synchronized mode, so concurrent first accesses all receive the
         * same Holder.instance.
         */
        val instance: ApiTrackerFacade by lazy { Holder.instance }
    }
}

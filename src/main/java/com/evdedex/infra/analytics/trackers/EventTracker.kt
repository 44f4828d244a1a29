/*
 * Logs user actions in the conversation UI as AnalyticsEvent entries on the injected
 * AnalyticsService, one event per call, named by an ActionEvent. Each method sends auth_type and
 * language along with its own properties and never sets a brand id. Nullable values such as
 * transactionId or error are passed as they are rather than left out. Some keys are camelCase and
 * others snake_case, and each key is exactly what the service records.
 */
package com.evdedex.infra.analytics.trackers

import com.evdedex.infra.analytics.ActionEvent
import com.evdedex.infra.analytics.AnalyticsEvent
import com.evdedex.infra.analytics.AnalyticsService
import com.evdedex.infra.analytics.EventProperty
import com.evdedex.infra.auth.AuthType

/**
 * Sends user action events to the analytics service.
 */
open class EventTracker(private val analyticsService: AnalyticsService) {

    /**
     * action is sent as the caller's string. richContent uses a camelCase key while auth_type uses
     * snake_case, so keep both spellings when editing.
     */
    fun trackClickStructuredContent(authType: AuthType?, language: String, richContent: Boolean, action: String) {
        analyticsService.logUserEvent(AnalyticsEvent(ActionEvent.CLICK_STRUCTURED_CONTENT,
                EventProperty("auth_type", authType),
                EventProperty("language", language),
                EventProperty("richContent", richContent),
                EventProperty("action", action)))
    }

    fun trackLoadScImageFailed(authType: AuthType?, language: String, url: String, error: String?) {
        analyticsService.logUserEvent(AnalyticsEvent(ActionEvent.LOAD_SC_IMAGE_FAILED,
                EventProperty("auth_type", authType),
                EventProperty("language", language),
                EventProperty("url", url),
                EventProperty("error", error)))
    }

    /**
     * isOutBoundCampaignConversation is sent under that exact camelCase key. transaction_id may be
     * null and is still included.
     */
    fun trackRequestConversation(authType: AuthType?, language: String, isOutBoundCampaignConversation: Boolean, richContent: Boolean, transactionId: String?) {
        analyticsService.logUserEvent(AnalyticsEvent(ActionEvent.REQUEST_CONVERSATION,
                EventProperty("auth_type", authType),
                EventProperty("language", language),
                EventProperty("isOutBoundCampaignConversation", isOutBoundCampaignConversation),
                EventProperty("richContent", richContent),
                EventProperty("transaction_id", transactionId)))
    }

    fun trackShowProactiveMessageInConversation(authType: AuthType?, language: String, richContent: Boolean, transactionId: String?) {
        analyticsService.logUserEvent(AnalyticsEvent(ActionEvent.SHOW_PROACTIVE_MESSAGE_IN_CONVERSATION,
                EventProperty("auth_type", authType),
                EventProperty("language", language),
                EventProperty("richContent", richContent),
                EventProperty("transaction_id", transactionId)))
    }

    /**
     * One event covers both outcomes: isSuccessRequest tells them apart. conversationId is
     * non-null and always sent, while transactionId and errorMessage may be null.
     */
    fun trackStartNewConversation(authType: AuthType?, language: String, isSuccessRequest: Boolean, conversationId: String, transactionId: String?, errorMessage: String?) {
        analyticsService.logUserEvent(AnalyticsEvent(ActionEvent.START_NEW_CONVERSATION,
                EventProperty("auth_type", authType),
                EventProperty("language", language),
                EventProperty("isSuccessRequest", isSuccessRequest),
                EventProperty("conversation_id", conversationId),
                EventProperty("transaction_id", transactionId),
                EventProperty("error_message", errorMessage)))
    }

    companion object
}

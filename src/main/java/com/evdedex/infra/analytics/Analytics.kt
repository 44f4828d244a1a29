/*
 * Exposes two singleton trackers, one for general analytics events and one for API calls, both
 * built on the single AnalyticsService read from ContextProvider in the companion.
 */
package com.evdedex.infra.analytics

import com.evdedex.infra.ContextProvider
import com.evdedex.infra.analytics.trackers.ApiEventTracker
import com.evdedex.infra.analytics.trackers.EventTracker

abstract class Analytics {
    companion object {
        private val analyticsService: AnalyticsService = ContextProvider.instance.analyticsService
    }

    /**
     * Analytics events.
     */
    object GeneralTracker : EventTracker(analyticsService)

    /**
     * Analytics API calls.
     */
    object ApiTracker : ApiEventTracker(analyticsService)
}

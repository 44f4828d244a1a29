/*
 * Joins screen-name, custom-event and screen-detail logging with supermatch-item and screen-error
 * calls.
 */
package rest.com.rest.analytics

interface AnalyticsTracker : ScreenNameService, EventSink, ScreenDetailService {
    fun logSupermatchItem(triggerName: String)
    fun logScreenError(screenName: String)
}

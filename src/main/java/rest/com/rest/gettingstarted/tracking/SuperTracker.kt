/*
 * Contract for logging getting-started screen views and call-to-action events.
 */
package rest.com.rest.gettingstarted.tracking

interface SuperTracker {
    fun trackScreen(value: String)
    fun trackEvent(value: String)
}

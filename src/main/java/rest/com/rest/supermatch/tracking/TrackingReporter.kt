package rest.com.rest.supermatch.tracking

/**
 * Wrapper around the analytics tracking
 */
interface TrackingReporter {

    /**
     * Sets the current page
     */
    fun setScreen(screen: String)

    /**
     * Tracks a tooltip based on the action provided
     */
    fun trackTooltip(action: String)

    /**
     * Tracks a compliant event
     */
    fun trackCompliance(source: SuperMatchComplianceTracking.EventSource)

    /**
     * Tracks a screen as seen
     */
    fun trackScreenView(screenName: String)

    /**
     * Sends an action
     */
    fun trackAction(action: String)

    /**
     * Tracks a Call to action
     */
    fun trackCta(value: String)

    /**
     * Tracks a Call to action on the message us screen
     */
    fun trackMessageCta(value: String)

    /**
     * Tracks the given details
     */
    fun trackDetail(details: Map<String, String>)
}

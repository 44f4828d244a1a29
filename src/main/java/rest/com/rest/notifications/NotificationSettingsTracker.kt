/*
 * Declares one method per notification category, each taking that setting's new enabled state.
 */
package rest.com.rest.notifications

interface NotificationSettingsTracker {
    fun trackTransactions(enabled: Boolean)
    fun trackRewards(enabled: Boolean)
    fun trackMessageUs(enabled: Boolean)
    fun trackGeneral(enabled: Boolean)
}

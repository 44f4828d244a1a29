/*
 * Declares the dashboard analytics hooks: three call-to-action taps and one tooltip.
 */
package rest.com.rest.home.dashboard

interface DashboardTracker {
    fun viewAllTransactions()
    fun insuranceFindOutMore()
    fun newsFeedViewMore()
    fun currentBalanceTooltip()
}

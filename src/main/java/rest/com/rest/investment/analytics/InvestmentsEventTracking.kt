/*
 * Lists the analytics events the investment screens can report: tooltip opens, call-to-action
 * taps, tab and type choices, terms-and-conditions responses, submits and manage-investments icon
 * clicks. Methods that take a name or value report which option or tab was involved, and the rest
 * report a fixed action.
 */
package rest.com.rest.investment.analytics

interface InvestmentsEventTracking {
    fun sendCurrentBalanceToolTip()
    fun sendFutureContributionsToolTip()
    fun sendFutureWithdrawalsToolTip()
    fun sendInvestmentOptionsTab(value: String)
    fun sendInvestmentsManageCallToAction()
    fun sendInvestmentsOptionsCallToAction()
    fun sendUnitsToolTip()
    fun sendSummaryAcceptTermsConditions()
    fun sendSummaryDeclineTermsConditions()
    fun sendSummaryCloseTermsConditions()
    fun sendRiskToolTip(name: String)
    fun sendReturnToolTip(name: String)
    fun sendInvestmentOptionsTypeEvent(name: String)
    fun sendAddInvestmentCallToAction(name: String)
    fun sendAllocationToolTip(name: String)
    fun sendSummarySubmit()
    fun sendSummaryResubmit()
    fun sendSummaryResubmitCancel()
    fun sendManageInvestmentsAddNewCallToAction()
    fun sendManageInvestmentsContinueCallToAction()
    fun sendManageInvestmentsInfoIconClick(name: String)
    fun sendManageInvestmentsDeleteIconClick(name: String)
    fun sendManageInvestmentsImportantToKnowExpand()
}

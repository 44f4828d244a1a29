/*
 * Decides what a getting-started card shows and reports user actions. Progress comes from the
 * count of completed task keys in a GettingStartedStore fetched lazily from ServiceLocator. The
 * store's collapsed, in-progress, updated and removed flags carry card state between binds.
 * Decisions go to the view interface, each task's action runs through the item's callbacks, and
 * clicks and screen changes are sent to a SuperTracker.
 */
package rest.com.rest.gettingstarted

import kotlin.math.roundToInt
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.api.ServiceLocator
import rest.com.rest.gettingstarted.tracking.SuperTracker
import rest.com.rest.gettingstarted.tracking.SuperTrackerImpl
import rest.com.rest.gettingstarted.state.GettingStartedStore
import rest.com.rest.home.GettingStartedItem

/**
 * Presenter
 */
class GettingStartedPresenter(
        private val view: GettingStartedView,
        private val item: GettingStartedItem,
        private val trackingService: SuperTracker = SuperTrackerImpl(),
) {

    /**
     * This is implemented by the card binder, and the presenter reaches the UI only through these
     * methods.
     */
    interface GettingStartedView {
        fun setCompleted(isCompleted: Boolean)
        fun navigateHome()
        fun expandList()
        fun collapseList()
        fun showProgress()
        fun showGettingStarted()
        fun showComplete()
        fun highlightArrow(step: String)
    }

    private val service: GettingStartedStore by lazy {
        ServiceLocator.getGettingStartedStore()
    }

    /**
     * Gets Progress state
     */

    fun getProgress(): Int {
        // Pensioners get 25 per task; others get 16.66 per task, rounded. So 4 or 6 tasks reach
        // 100 (6 × 16.66 = 99.96, which rounds to 100), while 3 tasks give 75 or 50. The title,
        // refresh and the primary action all test for exactly 100.
        return if (isMemberActive()) {
            service.getCompletedTasks().size * 25
        } else {
            (service.getCompletedTasks().size * 16.66).roundToInt()
        }
    }

    fun getTitleRes(): Int {
        return if (getProgress() == 100) R.string.well_done else R.string.current_progress
    }

    /**
     * Returns the session manager's pensioner check, which picks the progress step, the subtitle
     * and the rows that setCompleted shows.
     */
    private fun isMemberActive() = MemberSessionManager.getInstance().isMemberPensioner()

    fun getSubtitleRes(): Int {
        return if (isMemberActive()) R.string.getting_started else R.string.get_your_super_on_track
    }

    /**
     *  Handle clicks
     */

    fun onCheckBeneficiariesClicked() {
        // Each task handler runs the item's callback first and then sends its event name. Row
        // ticks are not set here but in refresh, from the store's completed list.
        item.onBeneficiariesClick.invoke()
        trackingService.trackEvent("check_beneficiaries")
    }

    fun onFindAndCombineClicked() {
        item.onCombineSuperClick.invoke()
        trackingService.trackEvent("find_and_combine_super")
    }

    fun onCheckAccountDetailsClicked() {
        item.onContactDetailsClick.invoke()
        trackingService.trackEvent("check_account_details")
    }

    fun onCheckInsuranceClicked() {
        item.onInsuranceClick.invoke()
        trackingService.trackEvent("check_insurance")
    }

    fun onCheckInvestmentsClicked() {
        item.onInvestmentClick.invoke()
        trackingService.trackEvent("check_investments")
    }

    fun onChangingJobsClicked() {
        item.onChangingJobsClick.invoke()
        trackingService.trackEvent("changing_jobs")
    }

    fun onCheckPaymentDetailsClicked() {
        item.onPaymentClick.invoke()
        trackingService.trackEvent("check_payment_details")
    }

    fun onPrimaryActionClicked() {
        when {
            // At 100 the card is marked removed and the view navigates home, which also sets the
            // updated flag. Below 100 the button acts as skip and delegates to the item.
            getProgress() == 100 -> {
                service.setRemoved(true)
                trackingService.trackEvent("done")
                view.navigateHome()
            }
            else -> {
                item.onSkipClick.invoke()
                trackingService.trackEvent("skip")
            }
        }
    }

    fun onExpandToggleClicked() {
        // The choice is made from the stored collapsed flag, which this method leaves unchanged.
        // The new state is recorded only in the in-progress flag: true after collapsing and false
        // after expanding.
        if (service.isCollapsed()) {
            view.expandList()
            trackingService.trackEvent("expand")
            service.setInProgress(false)
        } else {
            view.collapseList()
            trackingService.trackEvent("collapse")
            service.setInProgress(true)
        }
    }

    /**
     * Update/ refresh view
     */

    fun dismissIntro() {
        // This flag is set just before navigating home, so the next toggleExpanded sends no screen
        // event and then clears it.
        service.setUpdated(true)
    }

    fun refresh() {
        // The store is refreshed first so that the completed list and flags read below are
        // current.
        service.refresh()
        view.setCompleted(isMemberActive())
        val completedList = service.getCompletedTasks()
        if (completedList.contains("/check_details_explained_popup"))
            view.highlightArrow("/check_details_explained_popup") //check_details
        if (completedList.contains("/changing_jobs_explained_popup"))
            view.highlightArrow("/changing_jobs_explained_popup") // changing_jobs
        if (completedList.contains("/combine_my_super_explained_popup"))
            view.highlightArrow("/combine_my_super_explained_popup") // combine_my_super
        if (completedList.contains("/check_insurance_explained_popup"))
            view.highlightArrow("/check_insurance_explained_popup") // check_insurance
        if (completedList.contains("/add_beneficiaries_explained_popup"))
            view.highlightArrow("/add_beneficiaries_explained_popup") // add_beneficiaries
        if (completedList.contains("/check_payment_details_explained_popup"))
            view.highlightArrow("/check_payment_details_explained_popup") // check_payment_details
        if (completedList.contains("/check_investments_explained_popup"))
            view.highlightArrow("/check_investments_explained_popup") // check_investments

        // Any completed task makes the following toggleExpanded collapse the card.
        if (completedList.isNotEmpty()) {
            service.setCollapsed(true)
        }

        if (getProgress() == 100) {
            view.showComplete()
            trackingService.trackScreen("complete")
        }
    }

    fun toggleExpanded() {
        // Applies the stored collapsed state at bind time and writes the matching in-progress
        // flag. Screen events are sent only while the updated flag is unset, and the flag is
        // cleared at the end in both branches.
        if (service.isCollapsed()) {
            if (!service.isUpdated()) {
                trackingService.trackScreen("collapsed")
            }
            view.collapseList()
            service.setInProgress(true)
        } else {
            view.expandList()
            if (!service.isUpdated()) {
                trackingService.trackScreen("expanded")
            }
            service.setInProgress(false)
        }
        service.setUpdated(false)
    }

    fun updateCardState() {
        // Only true shows the progress header; false takes the else branch.
        when (service.isInProgress()) {
            true -> view.showProgress()
            else -> view.showGettingStarted()
        }
    }

    /**
     * A companion object
     */
    companion object
}

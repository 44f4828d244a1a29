/*
 * Drives the rollover confirmation screen. It keeps the fund selection last received through
 * onFundsLoaded. Reading items rebuilds the list as a header followed by one row per selected
 * fund, and the view is told to refresh only when the selection changes. Combine results arrive
 * through onCombineStateChanged, which forwards the view state and, for the two error kinds, shows
 * a popup or a message and logs an error screen view. Screen tracking is tied to the view's
 * lifecycle from construction.
 */
package rest.com.rest.supermatch.rollover.summary

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.model.ViewState
import rest.com.rest.navigation.IdNavigationListener
import rest.com.rest.supermatch.ResultState
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent
import rest.com.rest.supermatch.rollover.SuperMatchRolloverViewData
import rest.com.rest.supermatch.search.SearchListener
import rest.com.rest.supermatch.search.SuperSearchViewData
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.supermatch.tracking.TrackingReporter

/**
 * Interacts with the service to start the SuperMatch rollover, and calculates the things to show
 */
class RolloverSummaryPresenter(
        private val view: RolloverSummaryView,
        private val viewModel: SearchListener,
        private val trackingService: TrackingReporter = ServiceLocator.getTrackingReporter()
) : SuperMatchComplianceTracking.EventSource, ScreenTracking.ScreenProvider {

    /**
     * Although lazy, this is created at once by init, when it is registered as an observer; it
     * uses this presenter as its screen provider.
     */
    val screenTracking by lazy { ScreenTracking(this) }

    init {
        // Track view lifecycle for events
        view.lifecycle.addObserver(screenTracking)
    }

    /**
     * Starts as the empty value, so the first loaded data that differs from it replaces it and
     * triggers a refresh.
     */
    private var selectedFunds = SuperSearchViewData.empty
    /**
     * Computed on every read, so each access returns a fresh list built from the current
     * selection.
     */
    val items: List<RolloverSummaryItem> get() = buildItems()

    override val screen: String
        get() = AnalyticsUtils.toPath("supermatch", "search", SCREEN_NAME)

    override fun currentEvent(): SuperMatchTrackingEvent? {
        // Returns a new event with fixed values on each call; this implementation never returns
        // null.
        return SuperMatchTrackingEvent(eventPage = "SM2 CONFIRM CONSOLIDATION REQUEST", eventContext = "SM2", eventType = "Screen Access")
    }

    private fun buildItems(): List<RolloverSummaryItem> {
        return mutableListOf<RolloverSummaryItem>().also { items ->
            // Add in the items for the list
            items += RolloverSummaryHeader(R.string.combining_following_super)
            items += selectedFunds.selectedFunds.map { RolloverSummaryFund(it) }
        }
    }

    fun onCombineNowClicked() {
        // Records the CTA, then calls onClear on the listener.
        trackingService.trackCta(CTA_CONFIRM_COMBINE_NOW)
        viewModel.onClear()
    }

    fun onCombineStateChanged(state: ResultState<SuperMatchRolloverViewData>) {
        // The view state is forwarded for every result; the error branches below only add to it.
        view.showState(state.viewState)
        with(view) {
            if (state is ResultState.RegisteredError) {
                showErrorPopup()
                trackingService.trackScreenView(buildScreenName(SCREEN_COMBINE_ERROR))
            } else if (state is ResultState.UnknownError) {
                trackingService.trackScreenView(buildScreenName(SCREEN_API_ERROR))
                // Code 522 selects the offline message; any other code gets the generic technical
                // error text.
                if (state.errorCode == 522) {
                    showErrorMessage(R.string.internet_offline)
                } else {
                    showErrorMessage(R.string.unexpected_technical_error)
                }
            }
        }
    }


    fun onFundsLoaded(state: ResultState<SuperSearchViewData>) {
        // A state whose data is null leaves the current selection and the list untouched.
        val data = state.data ?: return
        // The equality check skips the refresh when the same selection arrives again.
        if (selectedFunds == data) return
        selectedFunds = data
        view.refreshItems()
    }

    /**
     * Appends a sub-screen name to the base path used by screen, so the combine error logs the
     * path built from supermatch, search, confirmation and error_popup.
     */
    private fun buildScreenName(name: String): String =
            AnalyticsUtils.toPath("supermatch", "search", SCREEN_NAME, name)

    companion object {
        private const val CTA_CONFIRM_COMBINE_NOW: String = "combine_now"
        internal const val SCREEN_NAME = "confirmation"

        private const val SCREEN_COMBINE_ERROR = "error_popup"
        private const val SCREEN_API_ERROR = "error_toast"

    }

    /**
     * View wrapper to send events to
     */
    interface RolloverSummaryView : IdNavigationListener, LifecycleOwner {
        fun showState(viewState: ViewState)
        fun refreshItems()
        fun showErrorPopup()
        fun showErrorMessage(@StringRes messageRes: Int)
    }
}

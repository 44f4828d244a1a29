/*
 * Builds the fund-search screen's rows from the SuperSearchViewData held in state, and routes the
 * next, fund-toggle and partial-combine actions to tracking, navigation and the view. New state
 * arrives through onStateChanged, and the view is then told to refresh its list, summary and
 * button. items is rebuilt from state on every read, so a refresh always reflects the latest
 * state. Toggling a fund replaces state with an updated copy, refreshes the list and hands the new
 * state to viewModel. Analytics detail strings and the screen event come from the same state.
 */
package rest.com.rest.supermatch.search

import androidx.annotation.StringRes
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenDetailTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.kentiko.SupermatchKentikoHelper
import rest.com.rest.navigation.IdNavigationListener
import rest.com.rest.supermatch.ResultState
import rest.com.rest.supermatch.network.model.SearchFundsResponse
import rest.com.rest.supermatch.network.model.SuperFund
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.supermatch.tracking.TrackingReporter

class SuperSearchPresenter(
    private val view: SuperSearchView,
    private val viewModel: SearchListener,
    private val kentiko: SupermatchKentikoHelper = SupermatchKentikoHelper.getInstance(),
    private val tracking: TrackingReporter = ServiceLocator.getTrackingReporter()
) : ScreenDetailTracking.DetailProvider, SuperMatchComplianceTracking.EventSource {

    /**
     * Starts as the shared empty instance until onStateChanged or toggleFund replaces it; every
     * derived value in this presenter reads from it.
     */
    var state: SuperSearchViewData = SuperSearchViewData.empty

    /**
     * A new list is built on each access, so a caller holding an earlier list keeps a snapshot
     * that does not follow later state changes.
     */
    val items: List<SuperSearchItem>
        get() = buildItems()

    @get:StringRes
    val buttonLabelRes: Int
        get() = state.nextLabelRes

    /**
     * Also true when there are no available funds, because anyAvailableSelected treats an empty
     * available list as satisfied.
     */
    fun hasSelectedFund(): Boolean =
        state.anyAvailableSelected()

    fun hasAvailableFunds(): Boolean =
        state.availableFunds.isNotEmpty()

    fun trackConfirmPartialCombine() {
        tracking.setScreen(AnalyticsUtils.toPath("supermatch", "search", "confirm_partial_combine"))
    }

    override fun detailParams(): Map<String, String> =
        hashMapOf(
            "item_name" to AnalyticsUtils.toPath("supermatch", "search"),
            "detail" to buildAnalyticsDetail()
        )

    /**
     * Returns the same fixed screen-access event every time, whatever the state.
     */
    override fun currentEvent(): SuperMatchTrackingEvent? = SuperMatchTrackingEvent(
            eventPage = "SM2 VIEW SEARCH RESULTS",
            eventContext = "SM2",
            eventType = "Screen Access"
        )

    fun onPartialCombineNo() {
        tracking.trackCta("confirm_partial_combine_no")
        navigateToRollover()
    }

    /**
     * Only records the CTA; unlike the No path, it neither navigates nor changes state.
     */
    fun onPartialCombineYes() {
        tracking.trackCta("confirm_partial_combine_yes")
    }

    private fun navigateToRollover() {
        view.navigateTo(R.id.actionNavToRolloverSummary)
    }

    /**
     * Matches by reference (===), so only the exact SuperFund instance in the current response is
     * toggled; an equal but distinct object changes nothing, yet the view is still refreshed and
     * viewModel still notified. For example, with funds [A, B] and a click on B, the new response
     * holds [A, B toggled].
     */
    private fun toggleFund(fund: SuperFund) {
        val response = state.response
        val updated = response.superFunds.map { if (it === fund) it.toggleSelection() else it }
        state = state.copyWith(response.copy(superFunds = updated))
        view.refreshFundList()
        viewModel.onItemSelected(state)
    }

    fun onNextClicked() {
        tracking.trackCta("search_next")
        // The empty check must come first: allAvailableSelected returns true on an empty list, so
        // without it a search with no available funds would navigate to rollover instead of
        // showing the error. With 3 available funds and 1 selected, the confirmation gets (1, 3).
        when {
            state.availableFunds.isEmpty() -> view.showNoFundsError()
            state.allAvailableSelected() -> navigateToRollover()
            else -> view.showSelectionConfirmation(
                state.selectedFunds.size,
                state.availableFunds.size
            )
        }
    }

    /**
     * A null value is ignored. Tracking fires only when the value differs from the current state
     * (data-class equality), while the view is refreshed on every non-null value.
     */
    fun onStateChanged(result: ResultState<SuperSearchViewData>) {
        val newState = result.data ?: return
        if (newState != state) {
            state = newState
            tracking.trackDetail(detailParams())
        }
        view.refreshFundList()
        view.updateSummary()
        view.updateActionButton()
    }

    private fun addAtoItems(viewData: SuperSearchViewData, list: MutableList<SuperSearchItem>) {
        // ATO rows appear only when atoHeldTotal is positive; the active group then comes before
        // the inactive group, and each is skipped if it has no positive balance.
        if (!viewData.hasAtoHeld()) return
        list.add(ATOBalance(viewData.response.atoHeldTotal))
        addActiveBalances(viewData, list)
        addInactiveBalances(viewData, list)
    }

    private fun addActiveBalances(viewData: SuperSearchViewData, list: MutableList<SuperSearchItem>) {
        val balances = buildActiveBalances(viewData.response)
        // An empty group adds nothing, not even its header or trailing divider.
        if (balances.isEmpty()) return
        list.add(ATOFundsAvailableItem())
        list.addAll(balances)
        list.add(DividerItem())
    }

    private fun addInactiveBalances(viewData: SuperSearchViewData, list: MutableList<SuperSearchItem>) {
        val balances = buildInactiveBalances(viewData.response)
        // As with the active group, no balances means no header and no divider.
        if (balances.isEmpty()) return
        list.add(AtoFundsUnavailableItem())
        list.addAll(balances)
        list.add(DividerItem())
    }

    private fun addAvailableFunds(funds: List<SuperFund>, list: MutableList<SuperSearchItem>) {
        if (funds.isEmpty()) return
        list.add(
            SuperFundsHeaderItem(
                R.string.other_super_funds_available,
                R.string.other_super_funds_available_description
            )
        )
        // Each row's click is bound to toggleFund on this presenter.
        list.addAll(funds.map { SuperFundDetailsItem(it, ::toggleFund) })
    }

    private fun addUnavailableFunds(funds: List<SuperFund>, list: MutableList<SuperSearchItem>) {
        if (funds.isEmpty()) return
        list.add(
            SuperFundsHeaderItem(
                R.string.other_super_funds_unavailable,
                R.string.other_super_funds_unavailable_description
            )
        )
        // Unavailable funds can't be selected, so clicks do nothing
        list.addAll(funds.map { SuperFundDetailsItem(it) { } })
    }

    private fun addFundSections(viewData: SuperSearchViewData, list: MutableList<SuperSearchItem>) {
        val available = viewData.availableFunds
        val unavailable = viewData.unavailableFunds
        // The divider goes between the two sections only when both will be drawn, so a single
        // section never gets a stray divider.
        val hasBoth = available.isNotEmpty() && unavailable.isNotEmpty()
        addAvailableFunds(available, list)
        if (hasBoth) list.add(DividerItem())
        addUnavailableFunds(unavailable, list)
    }

    private fun buildActiveBalances(response: SearchFundsResponse): List<AtoSuperItem> {
        // A balance counts only when present and strictly positive; a missing amount becomes 0.0
        // and is skipped. Rows keep this fixed order, so sgc 500.0 with coContribution 0.0 yields
        // only the guarantee row.
        val atoSuperItems = mutableListOf<AtoSuperItem>()
        (response.coContribution?.amount ?: 0.0).takeIf { it > 0.0 }
            ?.let { atoSuperItems.add(AtoSuperItem(R.string.super_co_contributions, it)) }

        (response.sgc?.amount ?: 0.0).takeIf { it > 0.0 }
            ?.let { atoSuperItems.add(AtoSuperItem(R.string.super_guarantee, it)) }

        (response.holdingActive?.amount ?: 0.0).takeIf { it > 0.0 }
            ?.let { atoSuperItems.add(AtoSuperItem(R.string.super_holdings_account, it)) }

        (response.unclaimedResident?.amount ?: 0.0).takeIf { it > 0.0 }
            ?.let { atoSuperItems.add(AtoSuperItem(R.string.super_unclaimed_monies_resident, it)) }

        (response.lowIncomeSuper?.amount ?: 0.0).takeIf { it > 0.0 }
            ?.let { atoSuperItems.add(AtoSuperItem(R.string.super_low_income_contribution, it)) }

        return atoSuperItems
    }

    private fun buildInactiveBalances(response: SearchFundsResponse): List<AtoSuperItem> {
        // Same rule as the active balances: only strictly positive amounts become rows, holdings
        // before temporary-resident monies.
        val atoSuperItems = mutableListOf<AtoSuperItem>()
        (response.holdingInactive?.amount ?: 0.0).takeIf { it > 0.0 }
            ?.let { atoSuperItems.add(AtoSuperItem(R.string.super_holdings_account_inactive, it)) }

        (response.unclaimedTempResident?.amount ?: 0.0).takeIf { it > 0.0 }
            ?.let { atoSuperItems.add(AtoSuperItem(R.string.super_unclaimed_monies_temp_resident, it)) }

        return atoSuperItems
    }

    private fun buildItems(): ArrayList<SuperSearchItem> {
        val list = arrayListOf<SuperSearchItem>()
        // Branch order matters: a fully empty response is handled first, then no ATO with only
        // unavailable funds; everything else, including ATO balances with no funds at all, gets
        // the found-some header.
        when {
            state.isEmptyState() -> {
                list.add(SuperSearchHeaderItem(R.string.couldnt_find_super))
                list.add(NoFundsItem(kentiko.getMessage("/supermatch/no_other_accounts")))
            }
            state.hasOnlyUnavailableFunds() -> {
                list.add(SuperSearchHeaderItem(R.string.super_cannot_be_combined))
                addUnavailableFunds(state.unavailableFunds, list)
            }
            else -> {
                list.add(SuperSearchHeaderItem(R.string.found_some_super))
                addAtoItems(state, list)
                addFundSections(state, list)
            }
        }
        return list
    }

    private fun buildAnalyticsDetail(): String {
        val hasAto = state.hasAtoHeld()
        val hasAvailable = state.availableFunds.isNotEmpty()
        val hasUnavailable = state.unavailableFunds.isNotEmpty()
        // Checked from the most combined flags down, so the first match is the most specific
        // label; for example, ATO plus unavailable funds with none available gives
        // ato_other_funds_not_combinable.
        return when {
            hasAto && hasAvailable && hasUnavailable -> "ato_other_funds_combinable_and_not_combinable"
            hasAto && hasAvailable -> "ato_other_funds_combinable"
            hasAto && hasUnavailable -> "ato_other_funds_not_combinable"
            hasAvailable && hasUnavailable -> "other_funds_combinable_and_not_combinable"
            hasAto -> "ato_funds_found"
            hasAvailable -> "other_funds_combinable"
            hasUnavailable -> "other_funds_not_combinable"
            else -> "no_funds_found"
        }
    }

    /**
     * Implemented by the screen; the presenter calls these after state changes and for the
     * next-button outcomes, and navigates through navigateTo from IdNavigationListener.
     */
    interface SuperSearchView : IdNavigationListener {
        fun refreshFundList()
        fun updateSummary()
        fun updateActionButton()
        fun showNoFundsError()
        fun showSelectionConfirmation(selectedCount: Int, availableCount: Int)
    }
}

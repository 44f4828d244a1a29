/*
 * Builds the clickable option items for one option type from InvestmentManager's list for the
 * member's pensioner flags, in one of two modes picked by `choose`. Browse mode drops closed
 * options the member holds no balance in. Choose mode drops every closed option and marks the ones
 * the view model reports as already selected. Each item's click tracks the option name and asks
 * the View to show its details.
 */
package rest.com.rest.investment.options

import rest.com.rest.MemberSessionManager
import rest.com.rest.balance.BalanceManager
import rest.com.rest.balance.BalanceRepository
import rest.com.rest.investment.InvestmentManager
import rest.com.rest.investment.InvestmentsViewModel
import rest.com.rest.investment.analytics.InvestmentsEventTracking
import rest.com.rest.investment.analytics.InvestmentsEventsTrackingImpl
import rest.com.rest.investment.model.InvestmentOption
import rest.com.rest.network.model.member.Member

class InvestmentOptionsListPresenter(
    val view: View,
    val type: String,
    val choose: Boolean,
    val viewModel: InvestmentsViewModel,
    val eventTracking: InvestmentsEventTracking = InvestmentsEventsTrackingImpl(),
    val member: Member = MemberSessionManager.getInstance().member,
    private val balanceRepository: BalanceRepository = BalanceManager
    ) {

    private fun getAllInvestmentOptions(): List<InvestmentOptionsItem> {

        // Closed options stay visible only while the member still holds a balance in them
        val closedInvestmentOptionIDs = InvestmentManager.getClosedOptionIDs()
        // Balance IDs are re-read for each closed ID. For example, closed [A, B] with a balance
        // only in B gives excluded [A], so B stays listed.
        val excludedIDs = closedInvestmentOptionIDs.filter { !getBalanceInvestmentOptionIDs().contains(it) }

        return InvestmentManager.getInvestmentOptionList(member.isNormalPensioner, member.isTTRPensioner)
                .filter { it.type == type && !excludedIDs.contains(it.id) }
                .map { option ->
                    InvestmentItem(
                        investmentOption = option,
                        selected = false,
                        onClick = { onInvestmentOptionClicked(option) }
                    )
                }
    }

    private fun getBalanceInvestmentOptionIDs() = balanceRepository.balanceInfo.map { it.investmentOptionID }

    private fun getSelectedInvestmentOptions() =
            InvestmentManager.getInvestmentOptionList(member.isNormalPensioner, member.isTTRPensioner)
                    .filter { it.type == type && InvestmentManager.getClosedOptionIDs().none { id -> id == it.id } }
                    .map { option ->
                        val selected = viewModel.alreadySelected(option.id)
                        InvestmentItem(
                            investmentOption = option,
                            selected = selected,
                            onClick = { onInvestmentOptionClicked(option) }
                        )
                    }

    private fun onInvestmentOptionClicked(investmentOption: InvestmentOption) {
        eventTracking.sendInvestmentOptionsTypeEvent(investmentOption.name)
        // `choose` is passed on unchanged, so the details screen gets the same mode as this list.
        view.showInvestmentDetails(investmentOption.id, investmentOption.name, choose)
    }

    /**
     * The mode is fixed at construction, so every call returns the same kind of list.
     */
    fun getInvestmentOptions(): List<InvestmentOptionsItem> = if (choose) getSelectedInvestmentOptions() else getAllInvestmentOptions()

    interface View {
        fun showInvestmentDetails(id: String, name: String, choose: Boolean)
    }
}

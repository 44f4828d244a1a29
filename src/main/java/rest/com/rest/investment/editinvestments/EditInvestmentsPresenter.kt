/*
 * Drives a screen for editing the percentage split of a member's investments across options. It
 * keeps a sorted list of investments and a parallel list of screen items (intro,
 * important-to-know, one item per investment, an optional pensioner property footer, add-new and
 * continue), and tells the view to redraw either the whole list or one position. An allocation
 * edit is parsed, checked against what the other investments leave of 100 (or a fixed 80 for a
 * pensioner's property option), reset to zero if too high, and its item rebuilt in place. Continue
 * checks for closed options, then hands off to InvestmentValidator, which answers through onValid
 * or onInvalid. setInvestments must run before any edit, since it builds the items that positions
 * index into.
 */
package rest.com.rest.investment.editinvestments

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import java.math.BigDecimal
import java.math.RoundingMode
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.MemberSessionManager
import rest.com.rest.investment.InvestmentManager
import rest.com.rest.investment.analytics.InvestmentsEventTracking
import rest.com.rest.investment.analytics.InvestmentsEventsTrackingImpl
import rest.com.rest.investment.model.Investment
import rest.com.rest.investment.model.InvestmentOption
import rest.com.rest.network.model.member.Member
import rest.com.rest.util.InvestmentColors

/**
 * Unless supplied, the member comes from the session singleton when the presenter is built, so
 * later session changes are not seen through this field.
 */
class EditInvestmentsPresenter(val view: View,
                               val resources: Resources,
                               val eventTracking: InvestmentsEventTracking = InvestmentsEventsTrackingImpl(),
                               val member: Member = MemberSessionManager.getInstance().member) :
        EditInvestmentsAdapter.Listener, InvestmentValidator.ValidationListener, ScreenTracking.ScreenProvider {

    interface View : LifecycleOwner {
        fun showInvestments()
        fun showAddNewInvestment()
        fun showSummary(investments: List<Investment>)
        fun showInvestmentOptionDetail(id: String, name: String)
        fun showDeleteAlert(doDelete: () -> Unit = {})
        fun showExceedAlert(@StringRes message: Int, exceedingAmount: String)
        fun showExceedAlertPensioner(@StringRes message: Int)
        fun showExitAlert()
        fun showValidationError(message: String)
        fun showIncompleteAlert()
        fun showOverview()
        fun showDeleteLastOneAlert()
        fun updateInvestment(position: Int)
        fun updateInvestments()
        fun deleteInvestmentFromViewModel(id: String)
    }

    companion object {
        const val INTRO_SUPER_USER_BODY = "/investments/edit-investment/investment-allocation-body"
        const val INTRO_PENSIONER_BODY = "/investments/edit-investment/investment-allocation-pension-body"
        const val PROCESS_HEADER = "/important_things_to_know-the_process_header"
        const val PROCESS_BODY = "/important_things_to_know-the_process_body"
        const val PROFILE_HEADER = "/important_things_to_know-profile_header"
        const val PROFILE_BODY = "/important_things_to_know-profile_body"
        const val FEES_HEADER = "/important_things_to_know-fees_header"
        const val FEES_BODY = "/important_things_to_know-fees_body"

        val MAX_ALLOCATION_PERCENTAGE: BigDecimal = BigDecimal.valueOf(100.0)
        val MAX_PENSIONER_PROPERTY_PERCENTAGE: BigDecimal = BigDecimal.valueOf(80.0)
    }

    /**
     * Positions in this list are the positions the view redraws, and updateAllocation writes
     * straight into it by position. It is cleared and refilled in place, so the
     * editInvestmentItems getter keeps pointing at the current contents.
     */
    private var items = mutableListOf<EditInvestmentItem>()
    private var investments = mutableListOf<Investment>()
    /**
     * Kept outside the item so a full rebuild in createItems keeps the important section open or
     * closed as the user left it.
     */
    private var importantExpanded = false

    /**
     * [ScreenTracking] observes the view's lifecycle to track this screen
     */
    @VisibleForTesting
    val screenTracking by lazy { ScreenTracking(this) }

    /**
     * Touching screenTracking here forces the lazy value, so screen tracking is tied to the view's
     * lifecycle from construction.
     */
    init {
        view.lifecycle.addObserver(this.screenTracking)
    }

    private fun createIntroItem() = IntroItem(manageInvestmentIntroHeader())

    private fun createImportantItem(): ImportantItem {
        return ImportantItem(
                InvestmentManager.findContentByKey(PROCESS_HEADER),
                InvestmentManager.findContentByKey(PROCESS_BODY),
                InvestmentManager.findContentByKey(PROFILE_HEADER),
                InvestmentManager.findContentByKey(PROFILE_BODY),
                InvestmentManager.findContentByKey(FEES_HEADER),
                InvestmentManager.findContentByKey(FEES_BODY),
                importantExpanded)
    }

    /**
     * True when any current investment's option id is in the manager's closed-option ids; an empty
     * investment list gives false.
     */
    private fun isClosedOption() = investments.any { investment ->
        InvestmentManager.getClosedOptionIDs().any { it == investment.investmentOptionId }
    }

    /**
     * Only the first ImportantItem is swapped for a copy and redrawn, with no full rebuild, and
     * the analytics event is sent on expand only.
     */
    override fun onImportantContentToggled() {
        importantExpanded = importantExpanded.not()
        updateItem { importantItem: ImportantItem ->
            importantItem.copy(expanded = importantExpanded)
        }
        if (importantExpanded) {
            eventTracking.sendManageInvestmentsImportantToKnowExpand()
        }
    }

    /**
     * Builds four rows in this order: current balance, derived new balance, current allocation,
     * and the editable new allocation bound to the investment so edits come back through
     * updateAllocation.
     */
    private fun createEditInvestmentOptionItem(investment: Investment): EditInvestmentOptionItem {
        val investmentOption = InvestmentManager.findInvestmentOptionById(investment.investmentOptionId,
                member.isNormalPensioner, member.isTTRPensioner)
        val dataItems = mutableListOf<EditInvestmentDataItem>()
        val currentBalance = InvestmentManager.convertBalanceToString(investment, true)
        dataItems.add(DataItem(R.string.current_balance, currentBalance))
        val newAllocationPercentage = investment.newAllocationPercentage
        val newInvestmentBalance = getNewInvestmentBalance(newAllocationPercentage)
        dataItems.add(DataItem(R.string.new_balance, newInvestmentBalance, isNew = true))
        // Display the current allocation percentage
        val currentAllocationPercentage = InvestmentManager.convertPercentageToString(investment, true)
        dataItems.add(DataItem(R.string.current_allocation, currentAllocationPercentage))
        val newAllocationPercentageString = InvestmentManager.convertPercentageToString(newAllocationPercentage, true)
        dataItems.add(EditItem(R.string.new_allocation, newAllocationPercentageString, investment))
        return EditInvestmentOptionItem(
                investmentOption.id,
                investmentOption.name,
                investmentOption.iconUrl,
                InvestmentColors.getInvestmentColor(investmentOption.id),
                { onClickInfo(investmentOption) },
                { onClickDelete(investmentOption) },
                dataItems
        )
    }

    /**
     * Fixed layout: index 0 intro, index 1 important, then the investments in sorted order, each
     * followed by a footer when it is a property option and the session member is a pensioner,
     * then add-new and continue last.
     */
    private fun createItems() = items.apply {
        clear()
        add(createIntroItem())
        add(createImportantItem())
        investments.forEach { investment ->
            add(createEditInvestmentOptionItem(investment))
            if (investment.isPropertyInvestmentOption && MemberSessionManager.getInstance().isMemberPensioner) {
                add(EditPensionerPropertyItem(getInvestmentPensionerProperty()))
            }
        }
        add(AddNewInvestmentItem { onClickAddNewInvestment() })
        add(ContinueItem { onClickContinue() })
    }

    override fun updateAllocation(allocation: String, investment: Investment,
                                  position: Int, isFromInitialValue: Boolean) {
        // Non-initial input drops its last character, e.g. "12.5%" becomes "12.5"; initial values
        // keep only the first character, e.g. "5%" becomes "5".
        val allocationPercentage = when {
            isFromInitialValue -> allocation.substring(0, 1)
            else -> allocation.substring(0, allocation.length - 1)
        }
        var newAllocationPercentage = BigDecimal.ZERO
        // Text that does not parse, such as "" or "abc", leaves the investment at zero, and
        // validation then runs with zero.
        try {
            newAllocationPercentage = BigDecimal.valueOf(allocationPercentage.toDouble())
            investment.newAllocationPercentage = newAllocationPercentage
        } catch (ex: Exception) {
            investment.newAllocationPercentage = BigDecimal.ZERO
        }
        validateNewAllocation(investment, newAllocationPercentage, position)
    }

    private fun validateNewAllocation(
            investment: Investment,
            newAllocationPercentage: BigDecimal,
            position: Int
    ) {
        // Limit is 100 minus the other investments' new allocations, e.g. others total 70 so the
        // limit is 30.
        val maxAllocationPercentage = calculateAllocationLimit(investment)
        // A pensioner's property option is capped at 80 regardless of the other investments; every
        // other option uses the remaining limit.
        if (investment.isPropertyInvestmentOption && member.isPensioner) {
            if (newAllocationPercentage > MAX_PENSIONER_PROPERTY_PERCENTAGE) {
                view.showExceedAlertPensioner(R.string.over_exceed_text_pensioner)
                investment.newAllocationPercentage = BigDecimal.ZERO
            }
        } else if (newAllocationPercentage > maxAllocationPercentage) {
            // Entering 40 against a limit of 30 reports 10 as the excess, and the allocation is
            // reset to zero rather than trimmed.
            val exceedingAmount = newAllocationPercentage - maxAllocationPercentage
            view.showExceedAlert(R.string.over_exceed_invest_total,
                    InvestmentManager.convertPercentageToString(exceedingAmount,
                            true)
            )
            investment.newAllocationPercentage = BigDecimal.ZERO
        }
        // The item is rebuilt even for a valid value, so the new balance and allocation rows show
        // the stored percentage, including a reset to zero.
        val editInvestmentOptionItem = createEditInvestmentOptionItem(investment)
        this.items[position] = editInvestmentOptionItem
        view.updateInvestment(position)
    }

    private fun calculateAllocationLimit(investmentUnderEdit: Investment): BigDecimal {
        // Excludes the edited investment by equality so its own old value does not count against
        // itself.
        val totalNewAllocationPercentage = investments
                .filter { it != investmentUnderEdit }
                .fold(BigDecimal.ZERO) { total: BigDecimal, investment ->
                    total + (investment.newAllocationPercentage)
                }
        return MAX_ALLOCATION_PERCENTAGE - totalNewAllocationPercentage
    }

    /**
     * Percentage is turned into a fraction at 4 decimals, half-up, then applied to the total
     * balance, e.g. 25 becomes 0.2500 and 20000 gives 5000.
     */
    private fun getNewInvestmentBalance(newAllocationPercentage: BigDecimal): String {
        val currentInvestmentTotalBalance = BigDecimal.valueOf(InvestmentManager.getCurrentTotalBalance())
        val newBalance = currentInvestmentTotalBalance
                .multiply((newAllocationPercentage
                        .divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP)))
        return InvestmentManager.convertBalanceToString(newBalance.toDouble(), true)
    }

    val editInvestmentItems: List<EditInvestmentItem>
        get() = items

    override fun onValid() {
        view.showSummary(investments)
    }

    override fun onInvalid(error: InvestmentValidator.PrioritisedError) {
        // Unrecognised error codes do nothing.
        when (error.errorCode) {
            "ERROR_UNDER_100" -> {
                val percentage = error.notAllocatedPercentages
                // A whole number such as 30.0 uses the plain template; 12.5 uses the decimal
                // template.
                val template = when (percentage % 1) {
                    .0f -> R.string.remaining_allocations
                    else -> R.string.remaining_allocations_decimal
                }
                val errorMsg = resources.getString(template, percentage)
                view.showValidationError(errorMsg)
            }
            "ERROR_NOT_ALLOCATED" -> {
                // The plural form is chosen by the count of investments left unallocated.
                val errorMsg = resources.getQuantityString(R.plurals.not_allocated_investments,
                        error.notAllocatedAmount)
                view.showValidationError(errorMsg)
            }
            "ERROR_EMPTY" -> view.showOverview()
        }
    }

    fun setInvestments(investmentItems: List<Investment>) {
        // Ordered by current allocation, highest first, into a new mutable list, then every item
        // is rebuilt and the whole list redrawn.
        this.investments = investmentItems
                .sortedBy { it.allocationPercentage }
                .reversed().toMutableList()
        createItems()
        view.showInvestments()
    }

    private fun onClickAddNewInvestment() {
        eventTracking.sendManageInvestmentsAddNewCallToAction()
        view.showAddNewInvestment()
    }

    /**
     * The last remaining investment cannot be deleted; a different alert is shown and nothing is
     * removed.
     */
    private fun onClickDelete(option: InvestmentOption) {
        eventTracking.sendManageInvestmentsDeleteIconClick(option.name)
        when {
            investments.size > 1 -> view.showDeleteAlert { deleteInvestment(option.id) }
            else -> view.showDeleteLastOneAlert()
        }
    }

    /**
     * Removes every investment with this option id, then rebuilds all items because later
     * positions shift.
     */
    private fun deleteInvestment(userInvestmentOptionId: String) {
        investments.removeAll { it.investmentOptionId == userInvestmentOptionId }
        view.deleteInvestmentFromViewModel(userInvestmentOptionId)
        createItems()
        view.showInvestments()
    }

    private fun onClickInfo(option: InvestmentOption) {
        eventTracking.sendManageInvestmentsInfoIconClick(option.name)
        view.showInvestmentOptionDetail(option.id, option.name)
    }

    private fun manageInvestmentIntroHeader(): String = when {
        member.isPensioner -> InvestmentManager.findContentByKey(INTRO_PENSIONER_BODY)
        else -> InvestmentManager.findContentByKey(INTRO_SUPER_USER_BODY)
    }

    private fun onClickContinue() {
        eventTracking.sendManageInvestmentsContinueCallToAction()
        validateClosedOption()
    }

    /**
     * Closed options are reported before any percentage validation; only without them does the
     * validator run and call back onValid or onInvalid.
     */
    private fun validateClosedOption() = when {
        isClosedOption() -> view.showValidationError(resources.getString(R.string.error_closed_options))
        else -> InvestmentValidator.validate(investments, this)
    }

    private fun <T : EditInvestmentItem> updateItem(item: T, index: Int) {
        items[index] = item
        view.updateInvestment(index)
    }

    /**
     * Replaces the first item of type T with the transformed copy and redraws that position; if no
     * such item exists nothing happens.
     */
    private inline fun <reified T : EditInvestmentItem> updateItem(transform: (T) -> T) {
        val index = items.indexOfFirst { it is T }
        if (index < 0) {
            return
        }
        updateItem(transform(items[index] as T), index)
    }

    private fun getInvestmentPensionerProperty(): String {
        return InvestmentManager.findContentByKey("/investments/edit-investment/investment-allocation-pension-footer")
    }

    /**
     * Back always asks for confirmation through the exit alert and never leaves directly.
     */
    fun onBackPressed() {
        view.showExitAlert()
    }

    /**
     * Screen path reported to ScreenTracking for this screen.
     */
    override val screen: String get() = AnalyticsUtils.toPath("investments", "manage_investments")
}

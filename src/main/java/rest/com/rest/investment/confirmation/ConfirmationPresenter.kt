/*
 * Builds and drives the confirmation screen for an investment switch. On construction it assembles
 * a fixed list of items from InvestmentManager's current holdings and the proposed newInvestments:
 * old summary, new summary, effective-date disclaimer, terms and submit. Items are immutable; each
 * change copies one item, stores it back at the same index and tells the view which index to
 * redraw. Submitting posts the new split as a command. A 400 error that mentions the effective
 * date refreshes investment details, and if the next switch date has moved, the disclaimer is
 * updated and a bottom sheet is shown.
 */
package rest.com.rest.investment.confirmation

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import app.dispatch.CommandDispatcher
import app.context.CommandContext
import java.math.BigDecimal
import java.math.RoundingMode
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.investment.InvestmentManager
import rest.com.rest.investment.analytics.InvestmentsEventTracking
import rest.com.rest.investment.analytics.InvestmentsEventsTrackingImpl
import rest.com.rest.investment.model.Investment
import rest.com.rest.investment.model.InvestmentSwitchPostRequest
import rest.com.rest.investment.model.PostInvestmentSwitchCommand
import rest.com.rest.investment.model.PostInvestmentSwitchResponse
import rest.com.rest.investment.model.SwitchPostBalanceSplit
import rest.com.rest.investment.model.SwitchPostTransactionSplit
import rest.com.rest.model.ViewState
import rest.com.rest.network.GenericCommandPlainCallback
import rest.com.rest.network.model.member.Member
import rest.com.rest.util.InvestmentColors
import rest.com.rest.util.extensions.formatDate
import rest.com.rest.util.extensions.parseDate

/**
 * member defaults to the session member; its pensioner flags choose option names and the
 * disclaimer wording.
 */
class ConfirmationPresenter(
    private val view: View,
    private val newInvestments: List<Investment>,
    private val eventTracking: InvestmentsEventTracking = InvestmentsEventsTrackingImpl(),
    private val member: Member = MemberSessionManager.getInstance().member,
) : ScreenTracking.ScreenProvider {

    /**
     * Items are addressed by position in confirmationItems, so updateConfirmationItem expects an
     * index into that list.
     */
    interface View : LifecycleOwner {
        fun updateConfirmationItem(index: Int)
        fun showBottomSheet(changeInvestmentDate: String, isFailed: Boolean)
        fun showTerms()
        fun showErrorAsToast()
    }

    companion object {
        /**
         * Substring searched for in a 400 error message to tell a stale effective date apart from
         * other failures.
         */
        private const val EFFECTIVE_DATE = "Effective Date"
        /**
         * Decimal places kept when turning a percentage into a fraction, e.g. 33.333 / 100 rounds
         * HALF_UP to 0.3333.
         */
        private const val SCALE = 4
        /**
         * Only this response code, combined with EFFECTIVE_DATE in the message, triggers a date
         * refresh instead of a toast.
         */
        private const val ERROR_CODE = 400
    }

    /**
     * After init, entries are only replaced by index and never added or removed, so indices handed
     * to the view stay valid.
     */
    private var items: MutableList<ConfirmationItem> = ArrayList()

    @VisibleForTesting
    val screenTracking: ScreenTracking by lazy { ScreenTracking(this) }

    init {
        // Reading screenTracking here forces the lazy instance to be created and hooks it to the
        // view's lifecycle.
        view.lifecycle.addObserver(screenTracking)
        // Building the items reads InvestmentManager and its next switch date, so that data must
        // be loaded before construction.
        items = createConfirmationItems()
    }

    override val screen: String get() = AnalyticsUtils.toPath("investments", "manage_investments", "investment_summary")

    /**
     * Returns the backing list itself, so the view sees each replacement without copying.
     */
    val confirmationItems: List<ConfirmationItem>
        get() = items

    private fun createConfirmationItems(): MutableList<ConfirmationItem> {
        val confirmationItems = mutableListOf<ConfirmationItem>()
        val oldInvestmentColorBar = InvestmentManager.getInvestmentList().map {
            SummaryDetail(
                color = InvestmentColors.getInvestmentColor(it.investmentOptionId),
                name = it.optionNameFromBalance,
                allocation = InvestmentManager.convertPercentageToString(it, true),
                value = InvestmentManager.convertBalanceToString(it)
            )
        }

        //Old Investment
        confirmationItems += InvestmentSummaryItem(
            header = R.string.old_investment,
            items = oldInvestmentColorBar,
            investments = InvestmentManager.getInvestmentList(),
            backgroundColor = R.color.grey7,
            isNew = false
        )

        // Each new option's value is its share of the current total balance, not a balance held in
        // the option.
        val newInvestmentColorBar = newInvestments.map {
            SummaryDetail(
                color = InvestmentColors.getInvestmentColor(it.investmentOptionId),
                name = it.getOptionNameFromKentico(member.isNormalPensioner, member.isTTRPensioner),
                allocation = InvestmentManager.convertPercentageToString(it.newAllocationPercentage, true),
                value = getNewInvestmentBalance(it.newAllocationPercentage)
            )
        }

        //New Switch
        confirmationItems += InvestmentSummaryItem(
            header = R.string.new_investment,
            items = newInvestmentColorBar,
            investments = newInvestments,
            backgroundColor = R.color.background_1,
            isNew = true
        )

        // Pensioners get different disclaimer wording; fetchNewSwitchDate repeats this choice when
        // it rebuilds the disclaimer.
        val changeDisclaimerResource =
            if (member.isPensioner) R.string.confirmation_effective_date_placeholder_pension
            else R.string.confirmation_effective_date_placeholder

        //Disclaimer
        confirmationItems += ChangeDisclaimer(getNextSwitchDate(), changeDisclaimerResource)

        //Terms
        confirmationItems += Terms(showTerms = {
            view.showTerms()
        })

        //Submit
        confirmationItems += Submit(submit = { submit() })

        return confirmationItems
    }

    fun submit() {
        eventTracking.sendSummarySubmit()
        // Marks the Submit item as loading before the request goes out; if there is no Submit
        // item, this step is skipped.
        items.indexOfFirst { it is Submit }.takeIf { it >= 0 }?.let {
            items[it] = (items[it] as Submit).copy(state = ViewState.LOADING)
            view.updateConfirmationItem(it)
        }

        // The request is built at submit time, so it carries InvestmentManager's current next
        // switch date.
        val command = PostInvestmentSwitchCommand(createRequest(), CommandContext.create())
        command.setCommandCallback(object : GenericCommandPlainCallback<PostInvestmentSwitchResponse?>() {
            override fun onError(
                response: PostInvestmentSwitchResponse?,
                errorMessage: String?,
                responseCode: Int
            ) {
                // The date passed in is the one shown now, so after refreshing, fetchNewSwitchDate
                // can tell whether the date really changed.
                if (responseCode == ERROR_CODE && (errorMessage != null && errorMessage.contains(EFFECTIVE_DATE)))
                    fetchNewSwitchDate(getNextSwitchDate())
                else showErrorToast()
            }

            // On success, Submit moves to SUCCESS and the sheet opens with isFailed false, showing
            // the formatted effective date.
            override fun onSuccess(response: PostInvestmentSwitchResponse?) {
                items.indexOfFirst { it is Submit }.takeIf { it >= 0 }?.let {
                    items[it] = (items[it] as Submit).copy(state = ViewState.SUCCESS)
                    view.updateConfirmationItem(it)
                }
                view.showBottomSheet(getNextSwitchDate(), false)
            }
        })
        CommandDispatcher.getInstance().executeParallel(command)
    }

    /**
     * The same accept flag goes to both Terms and Submit, so the submit row can reflect whether
     * the terms were accepted.
     */
    fun termsDismissed(accept: Boolean) {
        items.indexOfFirst { it is Terms }.takeIf { it >= 0 }?.let {
            items[it] = (items[it] as Terms).copy(accepted = accept)
            view.updateConfirmationItem(it)
        }
        items.indexOfFirst { it is Submit }.takeIf { it >= 0 }?.let {
            items[it] = (items[it] as Submit).copy(accepted = accept)
            view.updateConfirmationItem(it)
        }
    }

    /**
     * Each new investment yields a balance split and a transaction split with identical id,
     * fraction and name, e.g. 25% becomes 0.2500, sent as 0.25.
     */
    private fun createRequest(): InvestmentSwitchPostRequest {
        val splits = mutableListOf<SwitchPostBalanceSplit>()
        val trSplits = mutableListOf<SwitchPostTransactionSplit>()

        return InvestmentSwitchPostRequest().apply {
            // This is the raw timestamp string from the manager, not the formatted text shown on
            // screen.
            effectiveDate = InvestmentManager.getNextSwitchDate()
            newInvestments.forEach { investment ->
                SwitchPostBalanceSplit().also {
                    it.id = investment.investmentOptionId
                    it.percentage = investment.newAllocationPercentage.divide(BigDecimal.valueOf(100), SCALE, RoundingMode.HALF_UP).toDouble()
                    it.setLongDescription(investment.getOptionNameFromKentico(member.isNormalPensioner, member.isTTRPensioner))
                }.apply {
                    splits.add(this)
                }
                SwitchPostTransactionSplit().also {
                    it.id = investment.investmentOptionId
                    it.percentage = investment.newAllocationPercentage.divide(BigDecimal.valueOf(100), SCALE, RoundingMode.HALF_UP).toDouble()
                    it.setLongDescription(investment.getOptionNameFromKentico(member.isNormalPensioner, member.isTTRPensioner))

                }.apply {
                    trSplits.add(this)
                }
            }
            balanceSplit = splits
            transactionSplit = trSplits
        }
    }

    fun trackCallToAction() {
        eventTracking.sendSummaryResubmit()
    }

    /**
     * After a refresh, Submit returns to INITIAL. If the formatted date differs, a failed sheet
     * opens and the disclaimer is rebuilt with the new date. If the date is unchanged, a retry
     * would hit the same error, so a toast is shown.
     */
    private fun fetchNewSwitchDate(effectiveDate: String) {
        InvestmentManager.fetchInvestmentDetails(object : InvestmentManager.Callback {
            override fun onSuccess() {
                items.indexOfFirst { it is Submit }.takeIf { it >= 0 }?.let {
                    items[it] = (items[it] as Submit).copy(state = ViewState.INITIAL)
                    view.updateConfirmationItem(it)
                }
                if (!effectiveDate.contentEquals(getNextSwitchDate())) {
                    view.showBottomSheet(getNextSwitchDate(), true)

                    items.indexOfFirst { it is ChangeDisclaimer }.takeIf { it >= 0 }?.let {
                        items[it] = (items[it] as ChangeDisclaimer).copy(
                            effectiveDate = getNextSwitchDate(),
                            text = if (member.isPensioner) R.string.confirmation_effective_date_placeholder_pension
                            else R.string.confirmation_effective_date_placeholder
                        )
                        view.updateConfirmationItem(it)
                    }
                } else {
                    showErrorToast()
                }
            }

            override fun onFailure() {
                showErrorToast()
            }
        })
    }

    /**
     * Example: total 10000 and allocation 33.33 give 33.33 / 100 = 0.3333, then 10000 × 0.3333 =
     * 3333.0 before formatting.
     */
    private fun getNewInvestmentBalance(allocationPercentage: BigDecimal): String {
        return InvestmentManager.convertBalanceToString(
            BigDecimal.valueOf(InvestmentManager.getCurrentTotalBalance()).multiply(
                allocationPercentage.divide(
                    BigDecimal.valueOf(100), SCALE, RoundingMode.HALF_UP
                )
            ).toDouble()
        )
    }

    /**
     * Generic form of the find, replace and notify pattern: copies the first item of type T
     * through transform, and does nothing when no such item exists.
     */
    private inline fun <reified T: ConfirmationItem> updateItem(transform: T.() -> T)  {
        items.indexOfFirst { it is T }.takeIf { it >= 0 }?.let {
            items[it] = (items[it] as T).transform()
            view.updateConfirmationItem(it)
        }
    }

    /**
     * Parses the manager's zoned timestamp and reformats it as day, full month name and year; if
     * parsing yields null, !! throws.
     */
    private fun getNextSwitchDate(): String {
        return InvestmentManager.getNextSwitchDate().parseDate(
            "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
        )?.let {
            it.formatDate(
                "d MMMM yyyy"
            )
        }!!
    }

    /**
     * Resets Submit from LOADING to INITIAL so the user can try again, then shows the error toast.
     */
    private fun showErrorToast() {
        items.indexOfFirst { it is Submit }.takeIf { it >= 0 }?.let {
            items[it] = (items[it] as Submit).copy(state = ViewState.INITIAL)
            view.updateConfirmationItem(it)
        }
        view.showErrorAsToast()
    }
}

/*
 * Drives the investments screen. On construction it attaches screen tracking to the view's
 * lifecycle and asks InvestmentManager for investment details. loadPercentages then chains two
 * commands: the pending-switch request is sent only after the investment-choice request succeeds
 * with a non-null response. The second callback sets editState and infoText, and
 * getInvestmentItems reads both to build the adapter rows. Every help or call-to-action lambda
 * inside a row first sends an analytics event and then calls back into the view.
 */
package rest.com.rest.investment.investments

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import app.dispatch.CommandDispatcher
import app.context.CommandContext
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.balance.BalanceManager
import rest.com.rest.investment.InvestmentHelper
import rest.com.rest.investment.InvestmentManager
import rest.com.rest.investment.analytics.InvestmentsEventTracking
import rest.com.rest.investment.analytics.InvestmentsEventsTrackingImpl
import rest.com.rest.investment.model.GetInvestmentSwitchCommand
import rest.com.rest.investment.model.GetInvestmentSwitchResponse
import rest.com.rest.investment.model.Investment
import rest.com.rest.investment.model.InvestmentChoiceCommand
import rest.com.rest.investment.model.InvestmentChoiceResponse
import rest.com.rest.model.EditState
import rest.com.rest.network.GenericCommandPlainCallback
import rest.com.rest.network.model.member.Member
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.InvestmentColors
import rest.com.rest.util.extensions.formatDate

/**
 * eventTracking and member have default values, and either can be replaced by passing another
 * value. The default member is read once at construction, so a later change to the session's
 * member is not seen here.
 */
class InvestmentsPresenter(
    private val view: View,
    private val resources: Resources,
    private val eventTracking: InvestmentsEventTracking = InvestmentsEventsTrackingImpl(),
    private val member: Member = MemberSessionManager.getInstance().member
) : ScreenTracking.ScreenProvider {

    /**
     * The view must be a LifecycleOwner because init adds screenTracking as an observer of
     * view.lifecycle.
     */
    interface View : LifecycleOwner {
        fun onDataFetchSuccess()

        fun onDataFetchError()

        fun onDataFetchLoading()

        fun showManage()
        fun showExplore()
        fun showHelpBottomSheet(header: String, body: String)
    }

    @VisibleForTesting
    val screenTracking: ScreenTracking by lazy { ScreenTracking(this) }

    companion object {
        /**
         * This is the response code that pendingSwitchesCallback.onError treats as "no pending
         * switch" rather than as a failure.
         */
        const val NO_PENDING_SWITCHES = 404;
        /**
         * These content keys are looked up through InvestmentManager.findContentByKey to fill the
         * header and body of each help bottom sheet.
         */
        const val BALANCE_HEADER = "/investment_balance_explanation_header"
        const val BALANCE_BODY = "/investment_balance_explanation_body"
        const val CONTRIBUTION_HEADER = "/future_contributions_explanation_header"
        const val CONTRIBUTION_BODY = "/future_contributions_explanation_body"
        const val UNITS_HEADER = "/units_explanation_header"
        const val UNITS_BODY = "/units_explanation_body"
        const val WITHDRAW_HEADER = "/future_withdrawals_header"
        const val WITHDRAW_BODY = "/future_withdrawals_body"
        const val HTML_KEY_ADVICE_HEADER = "/investments/my-investments/need-advice-heading"
        const val HTML_KEY_ADVICE = "/investments/my-investments/need-advice"
        const val HTML_KEY_ADVICE_ACTION = "/investments/my-investments/need-advice-contact-content"
        const val HTML_KEY_ADVICE_CALL = "/investments/my-investments/need-advice-contact-info"
        const val HTML_KEY_PENSIONER_PROPERTY = "/investments/edit-investment/investment-allocation-pension-footer"
    }

    /**
     * Because editState starts as editable, getInvestmentItems adds no info row before a switch
     * fetch, which keeps the lateinit infoText unread.
     */
    private var editState: EditState = EditState.STATE_EDITABLE
    private lateinit var infoText: String
    /**
     * When true, a successful pending-switch fetch sets STATE_EDIT_DONE instead of
     * STATE_NON_EDITABLE.
     */
    private var editJustDone = false

    init {
        view.lifecycle.addObserver(screenTracking)
        InvestmentManager.fetchInvestmentDetails(null)
    }

    /**
     * This is the analytics path derived from "investments" by AnalyticsUtils.toPath.
     */
    override val screen: String get() = AnalyticsUtils.toPath("investments")

    /**
     * Puts the view into its loading state, then sends the investment-choice command; the result
     * continues in percentageCallback.
     */
    fun loadPercentages() {
        with(view) {
            onDataFetchLoading()
            CommandDispatcher.getInstance().executeParallel(
                InvestmentChoiceCommand(CommandContext.getDefault()).apply {
                    commandCallback = percentageCallback
                }
            )
        }
    }

    /**
     * On success it hands the percentages to InvestmentManager before asking for pending switches.
     * This order means the data is already stored by the time onDataFetchSuccess fires.
     */
    private val percentageCallback = object : GenericCommandPlainCallback<InvestmentChoiceResponse>() {
        override fun onSuccess(response: InvestmentChoiceResponse?) {
            response?.let {
                InvestmentManager.requestAssignInvestmentPercentages(it)
                CommandDispatcher.getInstance().executeParallel(
                    GetInvestmentSwitchCommand(CommandContext.getDefault()).apply {
                        commandCallback = pendingSwitchesCallback
                    }
                )
            }
        }

        override fun onError(response: InvestmentChoiceResponse?, errorMessage: String?, responseCode: Int) {
            view.onDataFetchError()
        }
    }

    /**
     * If a pending switch exists, the investments stop being editable. infoText is set in this
     * same path, before the view is told to refresh.
     */
    private val pendingSwitchesCallback = object : GenericCommandPlainCallback<GetInvestmentSwitchResponse>() {
        override fun onSuccess(response: GetInvestmentSwitchResponse?) {
            response?.let {
                editState = when {
                    editJustDone -> EditState.STATE_EDIT_DONE
                    else -> EditState.STATE_NON_EDITABLE
                }
                infoText = createInfoText(it)
                view.onDataFetchSuccess()
            }
        }

        override fun onError(response: GetInvestmentSwitchResponse?, errorMessage: String?, responseCode: Int) {
            // A 404 means there is no pending switch, so the investments stay editable
            if (responseCode == NO_PENDING_SWITCHES) {
                editState = EditState.STATE_EDITABLE
                view.onDataFetchSuccess()
            } else {
                // Any code other than 404 counts as a failed fetch.
                view.onDataFetchError()
            }
        }

    }

    /**
     * Reads the effective date of the first switch resource only, so switchResources must hold at
     * least one entry. The date is formatted as day, full month name and four-digit year, then
     * inserted into the effective_date_placeholder string.
     */
    private fun createInfoText(response: GetInvestmentSwitchResponse): String =
        resources.getString(
            R.string.effective_date_placeholder,
            response.switchResources[0].effectiveDate.formatDate("d MMMM yyyy")
        )

    /**
     * Always builds three rows in this order: balance, then withdrawals for pensioners or
     * contributions for everyone else, then units.
     */
    private fun buildInvestmentData(investment: Investment) = arrayListOf<InvestmentDetailItem>().apply {
        add(balanceItem(investment))
        add(if (member.isPensioner()) withdrawalsItem(investment) else contributionsItem(investment))
        add(unitsItem(investment))
    }

    /**
     * Each detail row has a label resource, a formatted value and a help lambda. The lambda logs
     * the tooltip event and then opens a bottom sheet whose text comes from the content keys.
     */
    private fun balanceItem(investment: Investment) = InvestmentDetail(
        key = R.string.investment_balance,
        value = InvestmentManager.convertBalanceToString(investment),
        help = {
            eventTracking.sendCurrentBalanceToolTip()
            with(view) {
                showHelpBottomSheet(
                    header = InvestmentManager.findContentByKey(BALANCE_HEADER),
                    body = InvestmentManager.findContentByKey(BALANCE_BODY)
                )
            }
        }
    )

    private fun unitsItem(investment: Investment) = InvestmentDetail(
        key = R.string.units,
        value = InvestmentManager.convertUnitsToString(investment),
        help = {
            eventTracking.sendUnitsToolTip()
            with(view) {
                showHelpBottomSheet(
                    header = InvestmentManager.findContentByKey(UNITS_HEADER),
                    body = InvestmentManager.findContentByKey(UNITS_BODY)
                )
            }
        }
    )

    private fun contributionsItem(investment: Investment) = InvestmentDetail(
        key = R.string.future_contributions,
        value = InvestmentManager.convertPercentageToString(investment, true),
        help = {
            eventTracking.sendFutureContributionsToolTip()
            with(view) {
                showHelpBottomSheet(
                    header = InvestmentManager.findContentByKey(CONTRIBUTION_HEADER),
                    body = InvestmentManager.findContentByKey(CONTRIBUTION_BODY)
                )
            }
        }
    )

    /**
     * This row shows the same percentage value as the contributions row, but with a different
     * label, analytics event and help content.
     */
    private fun withdrawalsItem(investment: Investment) = InvestmentDetail(
        key = R.string.future_withdrawals,
        value = InvestmentManager.convertPercentageToString(investment, true),
        help = {
            eventTracking.sendFutureWithdrawalsToolTip()
            with(view) {
                showHelpBottomSheet(
                    header = InvestmentManager.findContentByKey(WITHDRAW_HEADER),
                    body = InvestmentManager.findContentByKey(WITHDRAW_BODY)
                )
            }
        }
    )

    /**
     * Rows are added in this order: optional info, one or two rows per investment, optional
     * zero-balance banner, explore, optional manage, then advice. For example, an editable
     * non-pensioner with two investments and a balance, who is not an Acumen user, gets five rows:
     * two investments, explore, manage and advice.
     */
    fun getInvestmentItems(): List<ManageInvestmentAdapterItem> = arrayListOf<ManageInvestmentAdapterItem>().apply {

        // Only the switch-found path makes editState non-editable, and that same path assigns
        // infoText.
        if (editState != EditState.STATE_EDITABLE) {
            add(InfoItem(infoText))
        }

        InvestmentManager.getInvestmentList().forEach { investment ->
            investment.run {
                add(
                    InvestmentItem(
                        title = optionNameFromBalance,
                        iconUrl = InvestmentManager.findInvestmentOptionById(investmentOptionId, member.isNormalPensioner(), member.isTTRPensioner()).iconUrl,
                        colorHash = InvestmentColors.getInvestmentColor(investmentOptionId),
                        data = buildInvestmentData(investment)
                    )
                )
                // This check uses the session manager's current pensioner flag, not the member
                // captured at construction. That member is the one buildInvestmentData uses.
                if (investment.isPropertyInvestmentOption() && MemberSessionManager.getInstance().isMemberPensioner) {
                    add(PensionerPropertyItem(InvestmentManager.findContentByKey(HTML_KEY_PENSIONER_PROPERTY)))
                }
            }
        }

        // The banner appears only when BalanceManager reports no investment.
        if (!BalanceManager.hasInvestment()) {
            add(BannerItem(InvestmentManager.findContentByKey("/investments/zero_balance/blue_banner")))
        }

        add(
            ExploreItem(
                explore = {
                    eventTracking.sendInvestmentsOptionsCallToAction()
                    view.showExplore()
                }
            )
        )
        // Manage is offered only while no switch is pending and the member is not an Acumen user.
        if (editState == EditState.STATE_EDITABLE && !member.isAcumenUser()) {
            add(
                ManageItem(
                    manage = {
                        eventTracking.sendInvestmentsManageCallToAction()
                        view.showManage()
                    }
                )
            )

        }

        // The advice row is always last, and each of its four fields is HTML content converted
        // with toSpanned.
        HtmlTextFormatter.run {
            add(
                AdviceItem(
                    title = toSpanned(InvestmentManager.findContentByKey(HTML_KEY_ADVICE_HEADER)),
                    description = toSpanned(InvestmentManager.findContentByKey(HTML_KEY_ADVICE)),
                    action = toSpanned(InvestmentManager.findContentByKey(HTML_KEY_ADVICE_ACTION)),
                    call = toSpanned(InvestmentManager.findContentByKey(HTML_KEY_ADVICE_CALL))
                )
            )
        }
    }
}

/*
 * Builds the rows for one investment option's detail screen and drives that screen's loading state
 * through View. populateView shows content at once when InvestmentManager already holds investment
 * details. Otherwise loadInvestmentDetails reports loading and then success or failure.
 * getInvestmentOptionDetails then builds the header, divider, optional banner, returns, risk,
 * allocation, asset-class and more-information rows. The selected flag is read once from the view
 * model at construction. Together with choose, it drives the header's selection state, the
 * trailing empty row and the select button. Tapping a tooltip logs an event and opens a help sheet
 * whose text is looked up by key.
 */
package rest.com.rest.investment.optiondetails

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.MemberSessionManager
import rest.com.rest.investment.InvestmentManager
import rest.com.rest.investment.InvestmentsViewModel
import rest.com.rest.investment.analytics.InvestmentsEventTracking
import rest.com.rest.investment.analytics.InvestmentsEventsTrackingImpl
import rest.com.rest.investment.model.AssetClass
import rest.com.rest.network.model.member.Member
import rest.com.rest.util.InvestmentColors

class InvestmentOptionPresenter(
    private val view: View,
    private val id: String,
    private val name: String,
    private val choose: Boolean,
    private val viewModel: InvestmentsViewModel,
    private val eventTracking: InvestmentsEventTracking = InvestmentsEventsTrackingImpl(),
    private val member: Member = MemberSessionManager.getInstance().member
) : ScreenTracking.ScreenProvider {

    /**
     * The view is a LifecycleOwner so the presenter can attach screen tracking to its lifecycle in
     * init.
     */
    interface View : LifecycleOwner {
        fun loading()
        fun success()
        fun failure()
        fun goBackToEdit(id: String)
        fun showHelpBottomSheet(header: String, body: String)
    }

    companion object {

        /**
         * Keys for InvestmentManager.findContentByKey; each header/body pair fills one help bottom
         * sheet.
         */
        const val ALLOCATION_HEADER = "/allocation_explanation_header"
        const val ALLOCATION_BODY = "/allocation_explanation_body"
        const val HOW_HEADER = "/how_its_invested_header"
        const val HOW_BODY = "/how_its_invested_body"
        const val RISK_HEADER = "/risk_explanation"
        const val RISK_BODY = "/risk_body"
        const val RETURNS_HEADER = "/returns_explanation"
        const val RETURNS_BODY = "/returns_explanation_body"
    }

    /**
     * Used for tooltip events and the screen path; selectInvestment sends the raw name instead.
     */
    private val trackingName = AnalyticsUtils.sanitizeName(name)

    private var selected = false

    @VisibleForTesting
    val screenTracking by lazy {
        ScreenTracking(this)
    }

    /**
     * screenTracking is lazy, so reading it here creates it and registers it as a lifecycle
     * observer before any screen event fires.
     */
    init {
        view.lifecycle.addObserver(screenTracking)
        // Nothing in this class changes selected after this point.
        selected = viewModel.alreadySelected(id)
    }

    private fun onClickAllocationInfo() {
        eventTracking.sendAllocationToolTip(trackingName)
        view.showHelpBottomSheet(
            InvestmentManager.findContentByKey(ALLOCATION_HEADER),
            InvestmentManager.findContentByKey(ALLOCATION_BODY)
        )
    }

    private fun onClickReturnsInfo() {
        eventTracking.sendReturnToolTip(trackingName)
        view.showHelpBottomSheet(
            InvestmentManager.findContentByKey(RETURNS_HEADER),
            InvestmentManager.findContentByKey(RETURNS_BODY)
        )
    }

    private fun onClickRiskInfo() {
        eventTracking.sendRiskToolTip(trackingName)
        view.showHelpBottomSheet(
            InvestmentManager.findContentByKey(RISK_HEADER),
            InvestmentManager.findContentByKey(RISK_BODY)
        )
    }


    /**
     * When the option id is not found, only the optional trailing row can be added; for example,
     * choose=true and selected=false gives a list holding just one EmptyItem.
     */
    fun getInvestmentOptionDetails(): List<InvestmentOptionAdapterItem> {
        val list = ArrayList<InvestmentOptionAdapterItem>()
        val option = InvestmentManager.findInvestmentOptionDetailForId(
            id,
            member.isNormalPensioner,
            member.isTTRPensioner
        )
        if (option != null) {
            with(option) {
                // The header shows the option as selected only in choose mode when the view model
                // already had it selected.
                list.add(
                    HeaderItem(
                        name,
                        description,
                        iconUrl,
                        InvestmentColors.getInvestmentColor(id),
                        choose && selected
                    )
                )
                list.add(DividerItem())
                // The banner row is skipped when the banner is null or empty, so the returns row
                // then follows the divider directly.
                if (!detail.banner.isNullOrEmpty()) {
                    list.add(BannerItem(detail.banner))
                }
                list.add(
                    DataItem(
                        R.drawable.ic_investment_small,
                        detail.returnHeader,
                        detail.returnBody,
                        { onClickReturnsInfo() }
                    )
                )
                list.add(
                    RiskItem(
                        R.drawable.ic_inv_option_risk,
                        detail.riskHeader,
                        detail.riskBody,
                        detail.riskBand.toInt(),
                        { onClickRiskInfo() }
                    )
                )
                list.add(
                    DataItem(
                        R.drawable.ic_allocation_small,
                        detail.allocationsHeader,
                        detail.allocationsBody,
                        { onClickAllocationInfo() }
                    )
                )
                // The how-it's-invested row appears only when details for this id are already
                // loaded. Its asset classes are sorted by ascending index, so indexes 3, 1, 2
                // display as 1, 2, 3.
                val investment = InvestmentManager.findInvestmentDetailsForId(id)
                if (investment != null) {
                    val assets = investment.assetClasses.sortedWith(
                        compareBy(
                            AssetClass::index
                        )
                    )
                    list.add(
                        HowItem(
                            assets
                        )
                    )
                }
                list.add(MoreInformationItem(detail.moreInformation))
            }
        }

        // This row is added under the same condition that makes getSelectButtonVisibility return
        // VISIBLE.
        if (!selected && choose) list.add(EmptyItem())

        return list
    }

    override val screen: String get() {
        return AnalyticsUtils.toPath("investments", "investment_options", trackingName)
    }

    /**
     * Returns VISIBLE only for choose=true with selected=false; every other combination gives
     * GONE.
     */
    fun getSelectButtonVisibility(): Int {
        return if (choose && !selected) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }
    }

    /**
     * loading is always reported first, then exactly one of success or failure, from the manager's
     * callback.
     */
    fun loadInvestmentDetails() {
        view.loading()
        InvestmentManager.fetchInvestmentDetails(object : InvestmentManager.Callback {
            override fun onSuccess() {
                view.success()
            }

            override fun onFailure() {
                view.failure()
            }
        })
    }

    fun populateView() {
        if (InvestmentManager.hasInvestmentDetails()) {
            view.success()
        } else {
            loadInvestmentDetails()
        }
    }

    /**
     * Reports the untransformed name, then hands the id back so the edit screen can add this
     * option.
     */
    fun selectInvestment() {
        eventTracking.sendAddInvestmentCallToAction(name)
        view.goBackToEdit(id)
    }

}

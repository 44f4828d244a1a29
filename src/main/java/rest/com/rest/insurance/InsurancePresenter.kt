/*
 * Drives the insurance screen. loadInsuranceCovers checks for a logged-in member and asks the
 * cover loader for results; on success the listener stores them, rebuilds the row list with
 * buildItems and tells the view to refresh. Whether the summed weekly premium is non-zero picks
 * the header text, the covered state of all three cover rows and whether a total row appears. Row
 * clicks call back into the view, and screen tracking follows the view's lifecycle from
 * construction.
 */
package rest.com.rest.insurance

import rest.com.rest.util.ApiEndpoints
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.KentikoHelper
import rest.com.rest.insurance.InsuranceCoverItem.Death
import rest.com.rest.insurance.InsuranceCoverItem.Disability
import rest.com.rest.insurance.InsuranceCoverItem.IncomeProtection
import rest.com.rest.insurance.models.InsuranceCoversResult
import rest.com.rest.insurance.tooltip.AnalyticsTooltipReporter
import rest.com.rest.insurance.tooltip.TooltipReporter
import rest.com.rest.network.model.member.Member

/**
 * Presenter
 */

class InsurancePresenter(
    private val view: InsuranceView,
    private val insuranceManager: InsuranceCoverLoader = InsuranceCoverProvider,
    private val kentikoHelper: KentikoHelper = KentikoHelper.getInstance(),
    private val eventTracking: TooltipReporter = AnalyticsTooltipReporter()
) : ScreenTracking.ScreenProvider {

    /**
     * Stays INVALID until the first successful load; buildItems reads it directly, so calling it
     * earlier builds rows from INVALID.
     */
    var insuranceCovers = InsuranceCoversResult.INVALID

    /**
     * Replaced with a new list on each successful load; the view reads it after
     * onDataFetchSuccess.
     */
    var items: List<InsuranceListItem> = ArrayList()
        private set

    val screenTracking: ScreenTracking by lazy {
        ScreenTracking(this)
    }

    /**
     * Reading screenTracking here creates the lazy instance during construction and ties it to the
     * view's lifecycle.
     */
    init {
        view.lifecycle.addObserver(screenTracking)
    }

    private val coversListener = object : InsuranceCoverProvider.DefaultInsuranceCoverCallback() {
        override fun onResultReady(result: InsuranceCoversResult) {
            // Order matters: buildItems reads insuranceCovers, and the view hears of success only
            // once items holds the new rows.
            insuranceCovers = result
            items = buildItems()
            view.onDataFetchSuccess()
        }

        override fun onFailed() {
            view.onDataFetchError()
        }
    }

    private val currentMember: Member
        get() = MemberSessionManager.getInstance().member

    /**
     * Sum of the three weekly premiums, for example 1.5 + 2.0 + 0.0 = 3.5.
     */
    private val totalPremiumWeekly: Double
        get() = insuranceCovers.insuranceIPPremiumWeekly + insuranceCovers.insuranceDTHPremiumWeekly + insuranceCovers.insuranceTPDPremiumWeekly

    /**
     * Exact comparison with zero, so any non-zero sum, even negative, counts as having a premium.
     */
    private val hasPremium: Boolean
        get() = totalPremiumWeekly != 0.0

    /**
     * A sum of 3.5 picks you_are_covered_for_the_following, while 0.0 picks
     * you_do_not_have_insurance_cover.
     */
    @get:StringRes
    val headerRes: Int
        get() = if (hasPremium) R.string.you_are_covered_for_the_following else R.string.you_do_not_have_insurance_cover

    /**
     * Builds a new list in fixed order: status, header, death, disability, income protection,
     * optional weekly total, effective date, disclaimer. Every call reads both disclaimer values
     * from kentikoHelper again.
     */
    fun buildItems(): List<InsuranceListItem> {
        return arrayListOf<InsuranceListItem>().apply {

            add(InsuranceStatus(headerRes))

            add(HeaderItem())

            // DTH
            add(
                Death(
                    total = insuranceCovers.insuranceDTHCoverTotal,
                    costPerWeek = insuranceCovers.insuranceDTHPremiumWeekly,
                    hasInsurance = hasPremium,
                    onInfoClick = {
                        eventTracking.reportTooltip("death")
                        view.showInfo(
                            InsuranceInfoData(
                                R.drawable.insurance_death,
                                R.string.death_cover,
                                R.string.insurance_death_info_message
                            )
                        )
                    }
                )
            )

            // TPD
            add(
                Disability(
                    total = insuranceCovers.insuranceTPDCoverTotal,
                    costPerWeek = insuranceCovers.insuranceTPDPremiumWeekly,
                    hasInsurance = hasPremium,
                    onInfoClick = {
                        eventTracking.reportTooltip("total_permanent_disability")
                        view.showInfo(
                            InsuranceInfoData(
                                R.drawable.insurance_disabled,
                                R.string.total_and_permanent_dis_title,
                                R.string.insurance_disability_info_message
                            )
                        )
                    }
                )
            )

            // IP
            add(
                IncomeProtection(
                    total = insuranceCovers.insuranceIPCoverTotal,
                    costPerWeek = insuranceCovers.insuranceIPPremiumWeekly,
                    hasInsurance = hasPremium,
                    onInfoClick = {
                        eventTracking.reportTooltip("income_protection")
                        view.showInfo(
                            InsuranceInfoData(
                                R.drawable.insurance_protection,
                                R.string.income_protection_title,
                                R.string.insurance_income_protection_info_message
                            )
                        )
                    }
                )
            )

            // Only added when some premium exists, so with no premium the list has one row fewer.
            if (hasPremium) {
                add(InsuranceTotalCostPerWeek(totalPremiumWeekly))
            }

            add(InsuranceCoverDate(insuranceCovers.insuranceEffectiveDate))

            // Both disclaimer strings are read from the paths in ApiEndpoints and converted to
            // styled text only when DisclaimerItem is read.
            val disclaimerMessage: String = kentikoHelper.getValue(ApiEndpoints.genericDisclaimerPath)
            val disclaimerAdditional: String = kentikoHelper.getValue(ApiEndpoints.genericDisclaimerAddPath)

            add(
                DisclaimerItem(
                    disclaimerMessage = disclaimerMessage,
                    disclaimerAdditional = disclaimerAdditional
                ) {
                    // This trailing lambda becomes onMessageUsClicked, which DisclaimerViewHolder
                    // wires to the message-us link.
                    view.openMessageUs()
                }
            )
        }
    }

    fun loadInsuranceCovers() {
        // Without a valid member the login prompt shows, and neither the loading state nor the
        // loader is called.
        if (currentMember != Member.INVALID) {
            view.onDataFetchLoading()
            insuranceManager.loadCovers(coversListener)
        } else {
            view.showLoginRequired()
        }
    }

    override val screen: String
        get() = AnalyticsUtils.toPath("insurance")

    interface InsuranceView : LifecycleOwner {
        fun showInfo(info: InsuranceInfoData)

        fun openMessageUs()

        fun showLoginRequired()

        fun onDataFetchError()

        fun onDataFetchLoading()

        fun onDataFetchSuccess()

    }

}

/*
 * Holds one shared in-memory list of the member's investments and three cached responses (CMS
 * content, CMS options and investment details), and formats balances, units and percentages for
 * display. Content and options are seeded from embedded JSON on the first fetch call, then
 * replaced with what the CMS manager holds once its fetch ends, whether it succeeded or failed.
 * Details arrive later through a dispatched command and are kept only when the response is
 * non-null. The investment list is filled either from balance data or from a choice response, and
 * the lookup, total and sorting methods all read that same list. Methods reading a response before
 * its fetch has set it will throw, which hasInvestmentDetails guards against for details.
 */
package rest.com.rest.investment

import android.content.res.Resources

import au.com.pelrilix.konductor.Konductor
import au.com.pelrilix.konductor.callback.DefaultCallback
import au.com.pelrilix.konductor.model.CMSSource

import app.dispatch.CommandDispatcher
import app.context.CommandContext

import java.math.BigDecimal
import java.util.Locale

import rest.com.rest.R
import rest.com.rest.balance.BalanceManager
import rest.com.rest.balance.model.BalanceInfo
import rest.com.rest.investment.model.Investment
import rest.com.rest.investment.model.InvestmentChoiceResponse
import rest.com.rest.investment.model.InvestmentContentResponse
import rest.com.rest.investment.model.InvestmentDetailsCommand
import rest.com.rest.investment.model.InvestmentDetailsResponse
import rest.com.rest.investment.model.InvestmentOption
import rest.com.rest.investment.model.InvestmentOptionsItem
import rest.com.rest.investment.model.InvestmentOptionsResponse
import rest.com.rest.kentiko.KenticoSource
import rest.com.rest.kentiko.KentikoUtil
import rest.com.rest.network.GenericCommandPlainCallback

object InvestmentManager : InvestmentRepository {

    /**
     * "%%" prints a literal percent sign, so the NO_SIGN variants differ only by that trailing
     * character.
     */
    private const val NO_DECIMALS = "%.0f%%"
    private const val NO_DECIMALS_NO_SIGN = "%.0f"
    private const val TWO_DECIMALS = "%.2f%%"
    private const val TWO_DECIMALS_NO_SIGN = "%.2f"

    const val INITIAL_ALLOCATION = "0%"
    /**
     * getClosedOptionIDs hands out this array itself, not a copy.
     */
    private val closedOptionIDs = arrayOf("C2U", "C2P", "REC2U_TTR", "C3U", "C3P", "REC3U_TTR")
    /**
     * getInvestments returns this list directly, so callers share and can change the stored
     * investments.
     */
    private val investments: MutableList<Investment> = mutableListOf()

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before the matching
     * fetch method assigns them.
     */
    private lateinit var contentSource: CMSSource
    private lateinit var optionsSource: CMSSource

    private lateinit var investmentContentResponse: InvestmentContentResponse
    private lateinit var investmentDetailsResponse: InvestmentDetailsResponse
    private lateinit var investmentOptionsResponse: InvestmentOptionsResponse

    fun convertBalanceToString(
        investment: Investment,
        isEditInvestment: Boolean = false
    ): String = convertBalanceToString(investment.investmentBalance, isEditInvestment)

    /**
     * For example 1234.5 gives "$1,234.50". A zero balance gives "$0.00" in edit mode and "—"
     * otherwise. A negative balance also gives "—" outside edit mode.
     */
    fun convertBalanceToString(balance: Double, isEditInvestment: Boolean = false): String {
        // if balance is greater than 0, show the balance. Else if it's in Edit Investment,
        // show 0. Otherwise, show dash.
        return if (balance > 0.0 || isEditInvestment) {
            String.format(Locale.US, "$%,.2f", balance)
        } else {
            "—"
        }
    }

    fun convertPercentageToString(percentage: BigDecimal, withSign: Boolean): String {
        val format = when {
            // A non-zero remainder after dividing by one means a fractional part. compareTo
            // ignores scale, so 40.00 counts as whole and prints "40%", while 12.5 prints
            // "12.50%".
            percentage.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) != 0 -> {
                if (withSign) TWO_DECIMALS else TWO_DECIMALS_NO_SIGN
            }
            else -> { if (withSign) NO_DECIMALS else NO_DECIMALS_NO_SIGN }
        }

        return String.format(Locale.US, format, percentage)
    }

    fun convertPercentageToString(investment: Investment, withSign: Boolean): String {
        return convertPercentageToString(investment.allocationPercentage, withSign)
    }

    fun convertUnitsToString(investment: Investment): String {
        return if (investment.investmentUnits > 0.0) {
            String.format(Locale.US, "%,.2f", investment.investmentUnits)
        } else {
            "—"
        }
    }

    /**
     * Returns an empty string when no entry has the key.
     */
    override fun findContentByKey(key: String): String =
        investmentContentResponse.content.find { it.key == key }?.value ?: ""

    fun findInvestmentDetailsForId(id: String): InvestmentOptionsItem? {
        return investmentDetailsResponse.resource.investmentOptions.find { it.id == id }
    }

    /**
     * Throws NoSuchElementException when no option matches. Use findInvestmentOptionDetailForId
     * for a null result instead.
     */
    override fun findInvestmentOptionById(
        id: String,
        isPensioner: Boolean,
        isPensionerTTR: Boolean
    ): InvestmentOption = getInvestmentOptionList(isPensioner, isPensionerTTR).first { it.id == id }

    fun findInvestmentOptionDetailForId(
        id: String,
        isPensioner: Boolean,
        isPensionerTTR: Boolean
    ): InvestmentOption? {
        return getInvestmentOptionList(isPensioner, isPensionerTTR).find { it.id == id }
    }

    fun getClosedOptionIDs(): Array<String> = closedOptionIDs

    /**
     * Gives 0.0 when the list is empty.
     */
    override fun getCurrentTotalBalance(): Double {
        return getInvestments().sumOf { it.investmentBalance }
    }

    /**
     * Each investment is cloned, so edits to the returned list leave the stored investments
     * untouched.
     */
    override fun getInvestmentCopyList(): MutableList<Investment> {
        val list = mutableListOf<Investment>()
        getInvestments().forEach {
            list.add(it.clone())
        }

        // sortedBy is stable and then reversed, so the highest allocation comes first and tied
        // entries appear in the reverse of their stored order.
        return list.sortedBy { it.allocationPercentage }.reversed().toMutableList()
    }

    override fun getInvestmentList(): List<Investment> {
        return getInvestments().sortedBy { it.allocationPercentage }.reversed()
    }

    override fun getInvestmentOptionList(
        isPensioner: Boolean,
        isPensionerTTR: Boolean
    ): List<InvestmentOption> {
        return investmentOptionsResponse
            .getInvestmentOptions(isPensioner, isPensionerTTR)
    }

    override fun getInvestments(): MutableList<Investment> = investments

    override fun getNextSwitchDate(): String {
        return investmentDetailsResponse
            .resource
            .investmentRestrictions
            .investmentDates
            .nextSwitchDate
    }

    fun hasInvestmentDetails(): Boolean {
        // Checking isInitialized first stops the validity check from throwing before any details
        // have arrived.
        return ::investmentDetailsResponse.isInitialized && investmentDetailsResponse.isValid()
    }

    override fun requestAssignInvestmentPercentages(
        response: InvestmentChoiceResponse
    ) {
        // When holdings exist, only the percentages of the current investments are updated. An
        // investment missing from the split gets zero, and split entries with no matching
        // investment are ignored.
        if (BalanceManager.hasInvestment()) {
            getInvestments().forEach {
                it.allocationPercentage = response
                    .investmentChoice
                    .choiceTransactionSplitList
                    .find { item -> item.id == it.investmentOptionId }
                    ?.percentage ?: BigDecimal.ZERO
            }
        } else {
            // Without holdings, the list is rebuilt from the split, and each entry starts with
            // zero balance and zero units.
            getInvestments().clear()
            response.investmentChoice.choiceTransactionSplitList.forEach {
                getInvestments().add(
                    Investment(
                        it.percentage,
                        0.0,
                        it.id,
                        0.0
                    ).apply {
                        setOptionNameFromBalance(it.description.longDescription)
                    }
                )
            }
        }
    }

    /**
     * Replaces the whole list, so earlier allocation changes to the stored investments are lost.
     */
    override fun setInvestmentListFromBalance(list: List<BalanceInfo>) {
        getInvestments().clear()
        list.forEach {
            getInvestments().add(
                Investment(
                    it
                ).apply {
                    setOptionNameFromBalance(it.investmentOption)
                }
            )
        }
    }

    override fun fetchInvestmentContent(resources: Resources) {
        // Only the first call seeds the source and the embedded JSON. This gives findContentByKey
        // something to read before the CMS fetch finishes.
        if (!InvestmentManager::contentSource.isInitialized) {
            contentSource = KenticoSource.InvestmentContent.get(resources)
            InvestmentManager.investmentContentResponse = KentikoUtil.loadEmbeddedJSON(
                R.raw.investment_content_response,
                InvestmentContentResponse::class.java
            )
        }

        val sources: MutableList<CMSSource> = mutableListOf()
        sources.add(contentSource)
        // Success and failure both reload from the CMS manager's stored copy for the source. The
        // !! throws if that copy comes back null.
        Konductor.cmsManager.fetchLatestContent(sources, object : DefaultCallback {
            override fun success() {
                InvestmentManager.investmentContentResponse = Konductor.cmsManager
                    .getCMSContent(InvestmentManager.contentSource, InvestmentContentResponse::class.java)!!
            }

            override fun failure(code: Int, message: String) {
                InvestmentManager.investmentContentResponse = Konductor.cmsManager
                    .getCMSContent(InvestmentManager.contentSource, InvestmentContentResponse::class.java)!!
            }
        })
    }

    override fun fetchInvestmentDetails(callback: Callback?) {
        // Details are set asynchronously, so callers should wait for the callback or check
        // hasInvestmentDetails before reading them.
        CommandDispatcher.getInstance().executeParallel(
            InvestmentDetailsCommand(CommandContext.current()).apply {
                commandCallback = object : GenericCommandPlainCallback<InvestmentDetailsResponse>() {
                    override fun onError(
                        response: InvestmentDetailsResponse?,
                        errorMessage: String?,
                        responseCode: Int
                    ) {
                        callback?.onFailure()
                    }

                    override fun onSuccess(response: InvestmentDetailsResponse?) {
                        // A null response keeps the previous details, yet onSuccess is still
                        // called.
                        response?.run {
                            InvestmentManager.investmentDetailsResponse = this
                        }
                        callback?.onSuccess()
                    }
                }
            }
        )
    }

    override fun fetchInvestmentOptions(resources: Resources) {
        // Mirrors fetchInvestmentContent: the first call seeds options from embedded JSON so
        // getInvestmentOptionList works right away.
        if (!InvestmentManager::optionsSource.isInitialized) {
            optionsSource = KenticoSource.InvestmentOptions.get(resources)
            InvestmentManager.investmentOptionsResponse = KentikoUtil.loadEmbeddedJSON(
                R.raw.investment_options_response,
                InvestmentOptionsResponse::class.java
            )
        }

        val sources: MutableList<CMSSource> = mutableListOf()
        sources.add(optionsSource)
        // On success or failure the options are re-read from the CMS manager's stored copy. The !!
        // throws if none exists.
        Konductor.cmsManager.fetchLatestContent(sources, object : DefaultCallback {
            override fun success() {
                InvestmentManager.investmentOptionsResponse = Konductor.cmsManager
                    .getCMSContent(InvestmentManager.optionsSource, InvestmentOptionsResponse::class.java)!!
            }

            override fun failure(code: Int, message: String) {
                InvestmentManager.investmentOptionsResponse = Konductor.cmsManager
                    .getCMSContent(InvestmentManager.optionsSource, InvestmentOptionsResponse::class.java)!!
            }
        })
    }

    /**
     * Reports the outcome of fetchInvestmentDetails. onSuccess also fires when the response was
     * null.
     */
    interface Callback {
        fun onSuccess()
        fun onFailure()
    }
}

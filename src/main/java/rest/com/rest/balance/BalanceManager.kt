/*
 * Keeps the member's current investment balance and yearly historical balances in one process-wide
 * object, fetching them through the API service and reporting progress through the listener
 * interfaces declared here. fetchBalance loads the balance once and passes its breakdown to
 * InvestmentManager, and later calls answer from memory until reset clears it.
 * fetchHistoricalBalances answers first from memory or from a JSON copy kept in PreferenceStore.
 * It then requests balances for the financial-year-end dates built by buildFinancialYearDates and
 * saves the reply. getHistoricalEntries and the total getters only read what these fetches have
 * stored.
 */
package rest.com.rest.balance

import androidx.annotation.VisibleForTesting
import app.dispatch.Command
import app.intercept.ApiError
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.api.PreferenceStore
import rest.com.rest.api.ServiceLocator
import rest.com.rest.balance.model.BalanceInfo
import rest.com.rest.balance.model.BalanceResponse
import rest.com.rest.balance.model.HistoricalBalanceResponse
import rest.com.rest.balance.model.HistoricalDataEntry
import rest.com.rest.balance.model.InvestmentBalanceResult
import rest.com.rest.investment.InvestmentManager
import rest.com.rest.network.GenericCommandPlainCallback
import rest.com.rest.network.model.member.Member
import rest.com.rest.util.extensions.FinancialYear

object BalanceManager : BalanceRepository {

    /**
     * Shared formatter; buildFinancialYearDates sets its zone to Australia/Sydney each time before
     * formatting today's date.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    // Stores last retrieved investment result
    var investmentBalanceResult: InvestmentBalanceResult = InvestmentBalanceResult.NONE
    /**
     * EMPTY means nothing is loaded; while it holds anything else, fetchHistoricalBalances returns
     * without sending a request.
     */
    var historicalBalanceResponse = HistoricalBalanceResponse.EMPTY

    // Listener to current balance query
    private var callback: Callback? = null

    private val serializer = Gson()

    private fun saveHistoricalCache(response: HistoricalBalanceResponse) {
        val serialized = serializer.toJson(
            response
        )
        PreferenceStore.getInstance().putString("HISTORICAL_BALANCE_CACHE", serialized)
    }

    /**
     * Blanks the stored string and then removes the key, so a later loadHistoricalCache finds
     * nothing and returns EMPTY.
     */
    private fun clearHistoricalCache() {
        historicalBalanceResponse = HistoricalBalanceResponse.EMPTY
        PreferenceStore.getInstance().putString("HISTORICAL_BALANCE_CACHE", "")
        PreferenceStore.getInstance().remove("HISTORICAL_BALANCE_CACHE")
    }

    /**
     * A missing, empty or unparsable stored value all yield EMPTY instead of an exception.
     */
    private fun loadHistoricalCache(): HistoricalBalanceResponse {
        val historicalBalanceString = PreferenceStore.getInstance().getString("HISTORICAL_BALANCE_CACHE", "")
        return if (historicalBalanceString.isEmpty()) {
            HistoricalBalanceResponse.EMPTY
        } else try {
            serializer.fromJson(
                historicalBalanceString,
                HistoricalBalanceResponse::class.java
            )
        } catch (e: Exception) {
            HistoricalBalanceResponse.EMPTY
        }
    }

    /**
     * Reports in stages. Data already in memory gives onSuccess and no request. Otherwise the
     * saved copy gives onSuccess, or onLoading if there is none, and the request is still sent. A
     * listener can therefore get onSuccess twice, or onSuccess followed by onError.
     */
    override fun fetchHistoricalBalances(member : Member, callback: HistoricalCallback?) {
        if (historicalBalanceResponse != HistoricalBalanceResponse.EMPTY) {
            callback?.onSuccess()
            return
        } else {
            // Fall back to the locally cached response
            historicalBalanceResponse = loadHistoricalCache()
            if (historicalBalanceResponse != HistoricalBalanceResponse.EMPTY) {
                callback?.onSuccess()
            } else {
                callback?.onLoading()
            }
        }

        val joinDate = buildFinancialYearDates(member.dateJoinedFund)

        ServiceLocator.getApiService().getHistoricalBalance(joinDate, object : GenericCommandPlainCallback<HistoricalBalanceResponse>() {
            override fun onError(baseCommandResult: HistoricalBalanceResponse?, message: String?, code: Int) {
                callback?.onError(message, code)
            }

            // A non-null reply is always saved, but onSuccess fires only when it differs by equals
            // from what is held. A null reply produces no callback.
            override fun onSuccess(response: HistoricalBalanceResponse?) {
                if (response != null) {
                    saveHistoricalCache(response)
                    if (historicalBalanceResponse != response) {
                        historicalBalanceResponse = response
                        callback?.onSuccess()
                    }
                }
            }
        })
    }

    /**
     * onSuccess means historicalBalanceResponse is ready for getHistoricalEntries.
     */
    interface HistoricalCallback {
        fun onSuccess()

        fun onError(message: String?, code: Int?)

        fun onLoading()
    }

    /**
     * Only the latest listener is kept, so a request still in flight reports to whichever callback
     * was passed last. A result already held answers at once, with no request and no onLoading.
     */
    override fun fetchBalance(callback : Callback?) {
        BalanceManager.callback = callback

        if (investmentBalanceResult != InvestmentBalanceResult.NONE) {
            this.callback?.onSuccess()
        } else {
            callback?.onLoading()

            ServiceLocator.getApiService().getBalance(object : Command.CommandCallback{

                override fun didSucceed(restCommand: Command, baseViewModelContainer: BaseViewModelContainer) {
                    // The cast assumes the first view model of the first group is the
                    // BalanceResponse.
                    val balanceResponse = baseViewModelContainer.allViewModels[0][0] as BalanceResponse
                    investmentBalanceResult = balanceResponse.investmentBalanceResult
                    val balanceInfo = investmentBalanceResult.balanceInfo
                    // Hands the per-investment breakdown to InvestmentManager before the listener
                    // hears of success.
                    InvestmentManager.setInvestmentListFromBalance(balanceInfo)
                    this@BalanceManager.callback?.onSuccess()
                }

                override fun didFail(restCommand: Command, result: BaseViewModelContainer?, baseCommandResult: ApiError) {
                    // A 404 is reported as success but leaves the result at NONE, so hasInvestment
                    // stays false and the next fetchBalance requests again.
                    if (baseCommandResult.code == 404) {
                        this@BalanceManager.callback?.onSuccess()
                    } else {
                        this@BalanceManager.callback?.onError(baseCommandResult.message, baseCommandResult.code)
                    }
                }
            })
        }
    }

    override val investmentTotal: Double
        get() = investmentBalanceResult.investmentTotal.toDouble()

    override val balanceInfo: List<BalanceInfo>
        get() = investmentBalanceResult.balanceInfo

    /**
     * Two decimals with US grouping, e.g. 12345.678 gives "12,345.68".
     */
    override val formattedTotal: String
        get() = String.format(java.util.Locale.US, "%,.2f", investmentTotal)

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun buildFinancialYearDates(joinDate: Date, calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"))) : String{
        dateFormatter.timeZone = TimeZone.getTimeZone("Australia/Sydney")
        val datesList = mutableListOf<String>()
        val currentDate = dateFormatter.format(calendar.time)
        var currentMonth = calendar.get(Calendar.MONTH)
        var currentyear = calendar.get(Calendar.YEAR)
        // Overwrites the passed calendar, so the caller's calendar ends up holding joinDate.
        calendar.time = joinDate
        var earliest = calendar.get(Calendar.YEAR)
        // Calendar months are zero-based, so above 5 means July or later.
        if (calendar.get(Calendar.MONTH) > 5){ earliest += 1  }
        if (earliest <= 2007){ earliest = 2007}
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        if (currentyear == earliest){
            datesList.add(formatter.format(financialYearEnd(currentyear).time))
        } else if (earliest <= currentyear){
            while (earliest <= currentyear){
                currentyear-=1
                datesList.add(formatter.format(financialYearEnd(currentyear + 1).time))
            }
        }
        if (currentMonth > 5){
            datesList.add(0, currentDate)
        } else {
            datesList[0] = currentDate
        }
        // distinct drops repeated dates and keeps the first-seen order.
        val uniqueDates = datesList.distinct()

        return uniqueDates.joinToString(",")
    }

    /**
     * Gives June 30 (month index 5) of inputYear in the default zone; callers format only its date
     * part.
     */
    private fun financialYearEnd( inputYear: Int):
            Calendar {
        val current = Calendar.getInstance()
        current.set(Calendar.YEAR, inputYear)
        current.set(Calendar.MONTH,5)
        current.set(Calendar.DAY_OF_MONTH,30)
        current.set(Calendar.HOUR,0)
        current.set(Calendar.MINUTE,0)
        return current
    }

    /**
     * Walks the balances in reverse of the reply's order and reads only the first
     * accountBalanceEffectives item of each. Each entry's openingBalance chains to the previous
     * balance, starting at 0.0. Only the last one visited, the reply's first item, uses the
     * balance including interest.
     */
    override fun getHistoricalEntries(): List<HistoricalDataEntry> {
        val outputList = mutableListOf<HistoricalDataEntry>()
        var total = 0
        var previousBalance = 0.0
        var currentMax = 0.0

        val revisedResponse = historicalBalanceResponse.historicalBalances.reversed()
        for (it in revisedResponse) {
            val elem = HistoricalDataEntry()


            elem.balance = if (total == historicalBalanceResponse.historicalBalances.size - 1) {
                (it.accountBalanceEffectives[0]).accumulationAccountBalance.balanceIncludingInterest
            } else{
                (it.accountBalanceEffectives[0]).accumulationAccountBalance.balanceExcludingInterest
            }
            elem.date = (it.accountBalanceEffectives[0]).effectiveDate
            elem.openingBalance = previousBalance

            // Updated even for entries filtered out below, so the next kept entry opens at the
            // hidden entry's balance.
            previousBalance = elem.balance

            if (!isPendingCylinder(elem)) {
                outputList.add(elem)
            }
            total++
        }

        // The highest kept balance, or 0.0 when nothing is kept, is copied onto every entry.
        currentMax = outputList.maxByOrNull { it.balance }?.balance ?: 0.0

        outputList.forEach {
            it.max = currentMax
        }

        return outputList

    }

    // An entry dated on the current financial year end is hidden while the pending flag is "true"
    private fun isPendingCylinder(entry: HistoricalDataEntry): Boolean {
        val pendingCylJSON: String? =  GeneralKentikoHelper.getInstance()
            .getValue("/financial_year_pending_cylinder")

        // Comparing formatted day strings matches on calendar day in Sydney and ignores the time;
        // a missing flag counts as "false".
        val fullDateFormat = SimpleDateFormat("dd MMM yyyy").apply {
            timeZone = TimeZone.getTimeZone("Australia/Sydney")
        }

        val pendingCyl = pendingCylJSON ?: "false"
        val historicDate = fullDateFormat.format(entry.date)
        val yearEnd = fullDateFormat.format(FinancialYear.getFinancialYearEndDate().time)
        if (historicDate.isNotBlank() &&
            yearEnd.isNotBlank() &&
            (historicDate == yearEnd) &&
            pendingCyl == "true"
        ){
            return true
        }
        return false
    }

    /**
     * True only when a balance has loaded and its total is above zero.
     */
    fun hasInvestment(): Boolean {
        if (investmentBalanceResult != InvestmentBalanceResult.NONE) {
            if (investmentBalanceResult.investmentTotal.toDouble() > 0) {
                return true
            }
        }
        return false
    }

    /**
     * Clears the investment result and both the in-memory and saved historical data so the next
     * fetches send requests; the stored listener is kept.
     */
    fun reset() {
        investmentBalanceResult = InvestmentBalanceResult.NONE
        clearHistoricalCache()
    }

    /**
     * Listener for fetchBalance; onLoading fires only when a request is actually sent.
     */
    interface Callback {
        fun onSuccess()
        fun onError(errorMessage: String?, code: Int?)
        fun onLoading()
    }
}

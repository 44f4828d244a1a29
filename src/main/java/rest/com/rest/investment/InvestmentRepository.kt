/*
 * Defines the data source behind the investment screens: it fetches investment details, options
 * and content, and reads back balances, option lists, the next switch date and content strings.
 * The fetch methods return nothing, and fetchInvestmentDetails is the only one that takes a
 * callback, which may be null.
 */
package rest.com.rest.investment

import android.content.res.Resources

import rest.com.rest.balance.model.BalanceInfo
import rest.com.rest.investment.model.Investment
import rest.com.rest.investment.model.InvestmentChoiceResponse
import rest.com.rest.investment.model.InvestmentOption

interface InvestmentRepository {
    fun fetchInvestmentDetails(callback: InvestmentManager.Callback?)
    fun fetchInvestmentOptions(resources: Resources)
    fun fetchInvestmentContent(resources: Resources)
    fun getInvestmentOptionList(isPensioner: Boolean, isPensionerTTR: Boolean): List<InvestmentOption>
    /**
     * Lookup by id takes the same two pensioner flags as the option list, so callers pass the
     * member's status to both.
     */
    fun findInvestmentOptionById(id: String, isPensioner: Boolean, isPensionerTTR: Boolean): InvestmentOption
    fun setInvestmentListFromBalance(balanceInfoList: List<BalanceInfo>)
    fun getCurrentTotalBalance(): Double
    fun getInvestments(): List<Investment>
    fun getInvestmentCopyList(): MutableList<Investment>
    fun getNextSwitchDate(): String
    fun getInvestmentList(): List<Investment>
    fun findContentByKey(key: String): String
    fun requestAssignInvestmentPercentages(request: InvestmentChoiceResponse)
}

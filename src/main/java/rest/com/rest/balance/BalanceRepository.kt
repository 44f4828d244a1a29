/*
 * Declares balance access as two fetch operations that report through BalanceManager's listener
 * types, plus getters that BalanceManager fills from the results of those fetches.
 */
package rest.com.rest.balance

import rest.com.rest.balance.model.BalanceInfo
import rest.com.rest.balance.model.HistoricalDataEntry
import rest.com.rest.network.model.member.Member

interface BalanceRepository {
    fun getHistoricalEntries(): List<HistoricalDataEntry>

    val formattedTotal: String

    val balanceInfo: List<BalanceInfo>

    fun fetchBalance(callback : rest.com.rest.balance.BalanceManager.Callback?)

    fun fetchHistoricalBalances(member : Member, callback: rest.com.rest.balance.BalanceManager.HistoricalCallback?)

    val investmentTotal: Double
}

/*
 * Wraps the dated balances under accountBalanceEffectives, and the list is empty when that key is
 * missing.
 */
package rest.com.rest.balance.model

import com.fasterxml.jackson.annotation.JsonProperty

data class HistoricalBalance(

		@JsonProperty("accountBalanceEffectives")
		val accountBalanceEffectives: List<AccountBalanceEffective> = emptyList()
)

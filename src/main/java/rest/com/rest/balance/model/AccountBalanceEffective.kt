/*
 * Holds one dated balance snapshot read from JSON; missing fields fall back to an empty balance
 * and the current time.
 */
package rest.com.rest.balance.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

data class AccountBalanceEffective(

		@JsonProperty("accumulationAccountBalance")
		val accumulationAccountBalance: AccumulationAccountBalance = AccumulationAccountBalance.EMPTY,

		@JsonProperty("effectiveDate")
		val effectiveDate: Date = Date()
) {
	companion object {
		/**
		 * Its date is fixed when the companion is first initialised.
		 */
		val EMPTY = AccountBalanceEffective()
	}
}

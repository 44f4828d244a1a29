/*
 * Carries an account's three balance amounts as doubles, each 0.0 when absent from JSON, so EMPTY
 * is all zeros.
 */
package rest.com.rest.balance.model

import com.fasterxml.jackson.annotation.JsonProperty

data class AccumulationAccountBalance(

		@JsonProperty("balanceExcludingInterest")
		val balanceExcludingInterest: Double = 0.0,

		@JsonProperty("interest")
		val interest: Double = 0.0,

		@JsonProperty("balanceIncludingInterest")
		val balanceIncludingInterest: Double = 0.0
) {
	companion object {
		val EMPTY = AccumulationAccountBalance()
	}
}

/*
 * Response for the historical balance request, whose JSON resource list fills historicalBalances.
 */
package rest.com.rest.balance.model

import au.com.pelrilix.laframework.model.BaseViewModel
import com.fasterxml.jackson.annotation.JsonProperty
import rest.com.rest.network.Response

data class HistoricalBalanceResponse(

		@JsonProperty("resource")
		val historicalBalances: List<HistoricalBalance> = emptyList()
) : BaseViewModel(), Response {

	/**
	 * Success means the same as validity.
	 */
	override fun isSuccessful(): Boolean {
		return this.isValid()
	}

	/**
	 * This is true once at least one HistoricalBalance exists, even if its inner list is empty.
	 */
	override fun isValid(): Boolean {
		return this.historicalBalances.isEmpty().not()
	}

	override fun getUniqueId(): Int {
		return 0
	}

	companion object {
		val EMPTY = HistoricalBalanceResponse()
	}
}

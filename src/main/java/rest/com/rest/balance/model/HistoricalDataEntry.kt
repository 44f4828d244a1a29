/*
 * Mutable point in a balance history, holding a date, amounts and a state from which two flags are
 * derived.
 */
package rest.com.rest.balance.model

import java.util.Date

data class HistoricalDataEntry(

		var date: Date = Date(),

		var max: Double = 0.0,

		var balance: Double = 0.0,

		var openingBalance: Double = 0.0,

		var historicalState: HistoricalState = HistoricalState.NORMAL
) {
	companion object {

		/**
		 * Single shared instance whose fields are var, so any change to it is seen by every
		 * holder.
		 */
		val INVALID = HistoricalDataEntry()
	}

	val isDisabled: Boolean
		get() = historicalState == rest.com.rest.balance.model.HistoricalState.DISABLED

	val isHighlighted: Boolean
		get() = historicalState == rest.com.rest.balance.model.HistoricalState.HIGHLIGHTED
}

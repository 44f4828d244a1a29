/*
 * States an entry can take, and NORMAL is the default.
 */
package rest.com.rest.balance.model

enum class HistoricalState {
	NORMAL, HIGHLIGHTED, DISABLED
}

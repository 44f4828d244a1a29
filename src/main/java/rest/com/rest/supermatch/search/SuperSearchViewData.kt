/*
 * Wraps a search response and derives, from its fund list and ATO total, the available and
 * unavailable splits, the selection and the emptiness checks the presenter uses to choose sections
 * and actions. Every derived value is recomputed from response on each access, so a new response
 * passed through copyWith changes them all at once.
 */
package rest.com.rest.supermatch.search

import androidx.annotation.StringRes
import rest.com.rest.R
import rest.com.rest.supermatch.network.model.SearchFundsResponse
import rest.com.rest.supermatch.network.model.SuperFund

data class SuperSearchViewData(
    val response: SearchFundsResponse
) {

    val availableFunds: List<SuperFund>
        get() = response.superFunds.filter { it.isAvailableForRollover }

    val unavailableFunds: List<SuperFund>
        get() = response.superFunds.filter { !it.isAvailableForRollover }

    @get:StringRes
    val nextLabelRes: Int
        get() = if (availableFunds.isNotEmpty()) R.string.next else R.string.done

    /**
     * Only available funds count; a selected flag on an unavailable fund is ignored.
     */
    val selectedFunds: List<SuperFund>
        get() = availableFunds.filter { it.selected }

    fun allAvailableSelected(): Boolean =
        availableFunds.all { it.selected }

    /**
     * An empty available list counts as satisfied, so this returns true when there is nothing to
     * select.
     */
    fun anyAvailableSelected(): Boolean =
        availableFunds.isEmpty() || availableFunds.any { it.selected }

    fun hasAtoHeld(): Boolean =
        response.atoHeldTotal > 0.0

    /**
     * Uses <= so a zero or negative total counts as no ATO balance, the exact complement of
     * hasAtoHeld's strict > check.
     */
    fun isEmptyState(): Boolean =
        response.atoHeldTotal <= 0.0 && availableFunds.isEmpty() && unavailableFunds.isEmpty()

    fun hasOnlyUnavailableFunds(): Boolean =
        !hasAtoHeld() && availableFunds.isEmpty() && unavailableFunds.isNotEmpty()

    fun copyWith(response: SearchFundsResponse) = copy(response = response)

    companion object {
        // One shared instance built from a default response; the getter hands back this instance
        // rather than building a new one.
        private val EMPTY = SuperSearchViewData(SearchFundsResponse())
        val empty: SuperSearchViewData get() = EMPTY
    }
}

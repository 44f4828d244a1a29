/*
 * Pairs a rollover response with the funds the user selected and answers whether rollovers
 * succeeded or failed. Each selected fund is matched to the response entries whose sequence equals
 * its index in the list.
 */
package rest.com.rest.supermatch.rollover

import rest.com.rest.supermatch.network.model.RolloverStatus
import rest.com.rest.supermatch.network.model.SuperFund
import rest.com.rest.supermatch.network.model.SuperMatchRolloverResponse

data class SuperMatchRolloverViewData(
    val response: SuperMatchRolloverResponse,
    val selectedFunds: List<SuperFund>
) {
    companion object {
        val EMPTY = SuperMatchRolloverViewData(SuperMatchRolloverResponse(emptyList()), emptyList())
    }

    /**
     * Compared with equals against EMPTY, whose response holds an empty fund list and whose
     * selection is empty.
     */
    val isEmpty get() = this == EMPTY

    fun allFundsSucceeded(): Boolean =
        response.funds.none { it.rolloverStatus == RolloverStatus.ROLLOVER_FAILED }

    /**
     * Like allFundsSucceeded, this returns true for an empty fund list, since none on an empty
     * list is true.
     */
    fun allFundsFailed(): Boolean =
        response.funds.none { it.rolloverStatus != RolloverStatus.ROLLOVER_FAILED }

    /**
     * A selected fund with no response entry at its index appears in neither this list nor
     * succeededSelectedFunds; for example, selected [A, B] with sequence 1 failed gives [B].
     */
    fun failedSelectedFunds(): List<SuperFund> =
        selectedFunds.filterIndexed { index, _ ->
            response.funds.any { it.sequence == index && it.rolloverStatus == RolloverStatus.ROLLOVER_FAILED }
        }

    fun succeededSelectedFunds(): List<SuperFund> =
        selectedFunds.filterIndexed { index, _ ->
            response.funds.any { it.sequence == index && it.rolloverStatus != RolloverStatus.ROLLOVER_FAILED }
        }
}

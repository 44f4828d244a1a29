/*
 * Wraps the funds returned from a rollover.
 */
package rest.com.rest.supermatch.network.model

import au.com.pelrilix.laframework.model.BaseViewModel
import rest.com.rest.network.Response

class SuperMatchRolloverResponse(
        val funds: List<RolloverResponseFund>
) : BaseViewModel(), Response {

    override fun getUniqueId(): Int = 0

    /**
     * Reports success and validity unconditionally, even for an empty funds list.
     */
    override fun isSuccessful(): Boolean =
        true

    override fun isValid(): Boolean =
        true
}

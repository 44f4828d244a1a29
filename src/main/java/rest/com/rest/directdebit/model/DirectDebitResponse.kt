/*
 * Wraps the direct debit details found under the JSON "resource" key as a view model.
 */
package rest.com.rest.directdebit.model

import au.com.pelrilix.laframework.model.BaseViewModel

import com.fasterxml.jackson.annotation.JsonProperty

data class DirectDebitResponse(
        @JsonProperty("resource") val directDebitDetails: DirectDebitDetails = DirectDebitDetails.EMPTY
) : BaseViewModel() {

    override fun getUniqueId(): Int = 0

    /**
     * Always valid, even when "resource" is absent and the EMPTY details are used.
     */
    override fun isValid(): Boolean = true

}

/*
 * Wraps the BPAY details list read from the JSON key resource. It is valid only when that list is
 * non-empty, and its unique id is always 0.
 */
package rest.com.rest.directdebit.model

import au.com.pelrilix.laframework.model.BaseViewModel

import com.fasterxml.jackson.annotation.JsonProperty

data class BpayResponse(
    @JsonProperty("resource")
    val bpayModels: List<BpayModel> = listOf()
) : BaseViewModel() {

    override fun getUniqueId(): Int = 0

    override fun isValid() = bpayModels.isNotEmpty()
}

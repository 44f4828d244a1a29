/*
 * Address lookup result that also carries its own error fields.
 */
package rest.com.rest.supermatch.network.model

import au.com.pelrilix.laframework.model.BaseViewModel
import com.fasterxml.jackson.annotation.JsonProperty
import rest.com.rest.network.Response

data class AddressResponse(
    @JsonProperty("addresses") val addresses: List<Address> = emptyList(),
    @JsonProperty("errorCode") val errorCode: String = "",
    @JsonProperty("errorId") val errorId: String = ""
) : BaseViewModel(), Response {

    /**
     * An empty errorCode means valid. Because errorCode defaults to empty, a body without
     * errorCode counts as successful.
     */
    override fun isValid() = errorCode.isEmpty()

    override fun isSuccessful() = isValid()

    override fun getUniqueId() = 0
}

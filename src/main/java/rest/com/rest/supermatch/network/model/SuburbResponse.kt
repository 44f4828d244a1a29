/*
 * Wraps a suburb lookup reply: the matching suburbs plus error fields, which default to empty when
 * absent from JSON.
 */
package rest.com.rest.supermatch.network.model

import au.com.pelrilix.laframework.model.BaseViewModel
import com.fasterxml.jackson.annotation.JsonProperty
import rest.com.rest.network.Response

data class SuburbResponse(
    @JsonProperty("suburbs")
    val suburbs: List<Suburb> = emptyList(),
    @JsonProperty("errorCode")
    val errorCode: String = "",
    @JsonProperty("errorId")
    val errorId: String = ""
) : BaseViewModel(), Response {

    override fun getUniqueId(): Int =
        0
    /**
     * Any non-empty errorCode marks the reply invalid; errorId is not checked.
     */
    override fun isValid(): Boolean =
        errorCode.isEmpty()
    override fun isSuccessful(): Boolean =
        isValid()
}

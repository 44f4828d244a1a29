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

    override val uniqueId: Int
        get() = 0
    /**
     * Valid whenever errorCode is empty, even if suburbs is empty; a missing errorCode defaults to
     * empty.
     */
    override val isValid: Boolean
        get() = errorCode.isEmpty()
    /**
     * Success is the same as validity, so an empty suburb list still counts as successful.
     */
    override val isSuccessful: Boolean
        get() = isValid
}

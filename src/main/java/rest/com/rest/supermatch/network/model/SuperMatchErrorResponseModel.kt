/*
 * Wraps an error body as a view model and Response, where validity and success both hinge on a
 * non-empty errorId.
 */
package rest.com.rest.supermatch.network.model

import au.com.pelrilix.laframework.model.BaseViewModel
import com.fasterxml.jackson.annotation.JsonProperty
import rest.com.rest.network.Response

data class SuperMatchErrorResponseModel(
    @JsonProperty("errorId") val errorId: String = "",
    @JsonProperty("errorCode") val errorCode: String = ""
) : BaseViewModel(), Response {
    override fun isSuccessful() = isValid()
    override fun isValid() = errorId.isNotEmpty()
    /**
     * Every instance reports the same id, 0.
     */
    override fun getUniqueId() = 0
    /**
     * Exposes errorCode as the message text.
     */
    val message: String
        get() {
            return errorCode
        }
}

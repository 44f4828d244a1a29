/*
 * Jackson-mapped result of a delete call, exposed as a view model whose validity depends on the
 * returned message.
 */
package rest.com.rest.directdebit.model

import au.com.pelrilix.laframework.model.BaseViewModel

import com.fasterxml.jackson.annotation.JsonProperty

data class DeleteResponse(
        @JsonProperty("message") val message: String = ""
) : BaseViewModel() {

    companion object {
        val INVALID = DeleteResponse()
    }

    override fun getUniqueId(): Int = 0

    /**
     * Only the exact message "success" counts as valid, so INVALID and any other reply fail.
     */
    override fun isValid(): Boolean = message == "success"

}

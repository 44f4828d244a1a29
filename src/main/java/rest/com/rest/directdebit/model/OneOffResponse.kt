/*
 * Jackson-mapped one-off result carrying a status and an optional message.
 */
package rest.com.rest.directdebit.model

import au.com.pelrilix.laframework.model.BaseViewModel

import com.fasterxml.jackson.annotation.JsonProperty

data class OneOffResponse(
        @JsonProperty("status") val status: String = "",
        @JsonProperty("message") val message: String? = null) : BaseViewModel() {

    companion object {
        val INVALID = OneOffResponse()
    }

    /**
     * Always valid whatever the status or message, so INVALID also reports valid.
     */
    override fun isValid() = true

    override fun getUniqueId() = 0

}

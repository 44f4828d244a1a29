/*
 * Request body whose only key, type, defaults to the string supermatch.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class SuperMatchOTPRequest(
        @JsonProperty("type") val type: String = "supermatch"
)

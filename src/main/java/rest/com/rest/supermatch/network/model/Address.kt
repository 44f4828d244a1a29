/*
 * Address entry read from JSON; any missing field defaults to an empty string.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Address(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("fullAddress") val fullAddress: String = ""
)

/*
 * Tick validation info. The JSON key lastValidatedDate fills the property lastValidationDate.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class AtoSuperTickInfoData(
    @JsonProperty("lastValidatedDate") val lastValidationDate: String = "",
    @JsonProperty("status") val status: String = ""
)

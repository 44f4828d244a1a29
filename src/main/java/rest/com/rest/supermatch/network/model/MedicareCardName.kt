/*
 * Holds up to four name parts for a card, of which only first is required.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Later parts left unset are omitted from the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MedicareCardName(
    @JsonProperty("first")
    val first: String,
    @JsonProperty("second")
    val second: String? = null,
    @JsonProperty("third")
    val third: String? = null,
    @JsonProperty("fourth")
    val fourth: String? = null
)

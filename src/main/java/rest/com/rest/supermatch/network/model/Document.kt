/*
 * Jackson model of one document entry, with its type and status kept as raw strings.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Document(
        @JsonProperty("type") val type: String,
        @JsonProperty("status") val status: String
)

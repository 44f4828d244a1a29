/*
 * Long and short asset class text, read by Jackson from the matching JSON keys.
 */
package rest.com.rest.investment.model

import com.fasterxml.jackson.annotation.JsonProperty

data class AssetDescription (
    @JsonProperty("longDescription") var longDescription: String,
    @JsonProperty("shortDescription") var shortDescription: String
)

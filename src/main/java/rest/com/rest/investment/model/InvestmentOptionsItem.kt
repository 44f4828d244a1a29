/*
 * Describes one investment option from the JSON: its id, reference, long description and the asset
 * classes it holds.
 */
package rest.com.rest.investment.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each constructor parameter is bound to the JSON key named in its JsonProperty annotation.
 */
data class InvestmentOptionsItem(@JsonProperty("id")

                                 var id: String,
                                 @JsonProperty("reference")

                                 var reference: String,
                                 @JsonProperty("longDescription")

                                 var longDescription: String,
                                 @JsonProperty("assetClasses")

                                 var assetClasses: List<AssetClass>)

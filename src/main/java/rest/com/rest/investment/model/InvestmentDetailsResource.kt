/*
 * Holds the investment details payload: restrictions with their investment dates, and a list of
 * investment options, each read from the JSON key of the same name.
 */
package rest.com.rest.investment.model

import com.fasterxml.jackson.annotation.JsonProperty

data class InvestmentDetailsResource(@JsonProperty("investmentRestrictions")

                                     var investmentRestrictions: InvestmentRestrictions,
                                     @JsonProperty("investmentOptions")

                                     var investmentOptions: List<InvestmentOptionsItem>)

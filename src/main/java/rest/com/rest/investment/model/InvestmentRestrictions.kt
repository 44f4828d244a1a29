/*
 * Wraps the investment dates object read from the investmentDates JSON key, nested inside the
 * details resource.
 */
package rest.com.rest.investment.model

import com.fasterxml.jackson.annotation.JsonProperty

data class InvestmentRestrictions(@JsonProperty("investmentDates")

                                  var investmentDates: InvestmentDates)

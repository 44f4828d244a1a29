/*
 * Holds investment timing details read from JSON. There are next choice, direct investment cash
 * transfer and switch dates, kept as plain strings, and each has its own Specified flag. Three
 * more flags cover choice, cash transfer and switch cut-off times, but the times themselves are
 * not carried here.
 */
package rest.com.rest.investment.model

import com.fasterxml.jackson.annotation.JsonProperty

data class InvestmentDates (
    @JsonProperty("choiceCutOffTimeSpecified") var choiceCutOffTimeSpecified: Boolean,
    @JsonProperty("directInvestmentCashTransferCutOffTimeSpecified") var directInvestmentCashTransferCutOffTimeSpecified: Boolean,
    @JsonProperty("nextChoiceDate") var nextChoiceDate: String,
    @JsonProperty("nextChoiceDateSpecified") var nextChoiceDateSpecified: Boolean,
    @JsonProperty("nextDirectInvestmentCashTransferDate") var nextDirectInvestmentCashTransferDate: String,
    @JsonProperty("nextDirectInvestmentCashTransferDateSpecified") var nextDirectInvestmentCashTransferDateSpecified: Boolean,
    @JsonProperty("nextSwitchDate") var nextSwitchDate: String,
    @JsonProperty("nextSwitchDateSpecified") var nextSwitchDateSpecified: Boolean,
    @JsonProperty("switchCutOffTimeSpecified") private var switchCutOffTimeSpecified: Boolean
)

/*
 * Holds a fund-search reply read by Jackson from JSON: message identifiers, summary texts, two
 * totals, optional balance groups and the list of super funds. Every field has a default, so
 * absent JSON keys leave empty strings, zeros, nulls or an empty list.
 */
package rest.com.rest.supermatch.network.model

import au.com.pelrilix.laframework.model.BaseViewModel
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import rest.com.rest.network.Response

/**
 * Unknown JSON keys are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchFundsResponse
(
    @JsonProperty("messageId")
    var messageId: String = "",
    @JsonProperty("conversationId")
    val conversationId: String = "",

    @JsonProperty("summary")
    val summary: String = "",
    @JsonProperty("summaryCode")
    val summaryCode: String = "",
    @JsonProperty("shortDescription")
    val shortDescription: String = "",
    @JsonProperty("longDescription")
    val longDescription: String = "",
    @JsonProperty("otherFundTotal")
    val otherFundTotal: Double = 0.0,
    @JsonProperty("atoHeldTotal")
    val atoHeldTotal: Double = 0.0,
    @JsonProperty("coContribution")
    val coContribution: Balance? = null,
    @JsonProperty("sgc")
    val sgc: Balance? = null,
    @JsonProperty("holdingActive")
    val holdingActive: Balance? = null,
    @JsonProperty("holdingInactive")
    val holdingInactive: Balance? = null,
    @JsonProperty("unclaimedResident")
    val unclaimedResident: Balance? = null,
    @JsonProperty("unclaimedTempResident")
    val unclaimedTempResident: Balance? = null,
    @JsonProperty("lowIncomeSuper")
    val lowIncomeSuper: Balance? = null,
    @JsonProperty("superFunds")
    val superFunds: List<SuperFund> = emptyList()
): BaseViewModel(), Response
{

    // Every instance reports the same id, 0.
    override fun getUniqueId(): Int =
        0
    // Validity rests on conversationId alone: a missing, empty or whitespace-only value makes the
    // reply invalid even when funds are present.
    override fun isValid(): Boolean =
    conversationId.isNotBlank()
    // Success is defined as validity, so both checks always agree.
    override fun isSuccessful(): Boolean =
        isValid()
}

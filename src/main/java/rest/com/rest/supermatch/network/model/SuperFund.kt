/*
 * Holds one superannuation fund account as read from JSON, with every field but isDefinedBenefit
 * defaulting to empty, false or Balance.INVALID when absent. Rollover eligibility is derived from
 * two of those fields on each read. A mutable selected flag sits outside the JSON mapping and is
 * flipped in place by toggleSelection.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys with no matching property are skipped instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SuperFund(
    @JsonProperty("fundAbn") val fundAbn: String = "",
    @JsonProperty("fullName") val fullName: String = "",
    @JsonProperty("phoneNumber") val phoneNumber: String = "",
    @JsonProperty("organisationalName") val organisationalName: String = "",
    @JsonProperty("addressLine1") val addressLine1: String = "",
    @JsonProperty("addressLine2") val addressLine2: String = "",
    @JsonProperty("locality") val locality: String = "",
    @JsonProperty("postCode") val postCode: String = "",
    @JsonProperty("state") val state: String = "",
    @JsonProperty("country") val country: String = "",
    @JsonProperty("memberIdentifier") val memberIdentifier: String = "",
    @JsonProperty("memberReferenceNumber") val memberReferenceNumber: String = "",
    @JsonProperty("usi") val usi: String = "",
    @JsonProperty("hasInsurance") val hasInsurance: Boolean = false,
    @JsonProperty("isDefinedBenefit") val isDefinedBenefit: Boolean,
    @JsonProperty("isInwardRollover") val isInwardRollover: Boolean = false,
    @JsonProperty("accountActivityStatus") val accountActivityStatus: String = "",
    @JsonProperty("acceptsGovernmentContributions") val acceptsGovernmentContributions: Boolean = false,
    @JsonProperty("memberAccountBalance") val memberAccountBalance: Balance = Balance.INVALID
) {

    /**
     * Recomputed on every access, so a fund with isDefinedBenefit false and a usi of only spaces
     * still reports false.
     */
    val isAvailableForRollover: Boolean
        get() = !isDefinedBenefit && usi.isNotBlank()
    /**
     * Declared in the body, so the data class equals, hashCode and copy ignore it.
     */
    @JsonIgnore
    var selected: Boolean = false

    /**
     * Mutates and returns this same instance, so calls can be chained.
     */
    fun toggleSelection() = this.apply { selected = !selected }
}

/*
 * Builds the JSON body for a passport verification call, sent under the key passport for
 * passportNumber.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null gender and middleName are left out of the JSON rather than sent as null. The getter
 * annotation keeps the key isNonAustralianPassport, which Jackson would otherwise shorten from the
 * is-prefixed name.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PassportVerificationRequest(@get:JsonProperty("isNonAustralianPassport") val isNonAustralianPassport:
                                       Boolean = false,
                                       @JsonProperty("gender") val gender: String? = null,
                                       @get:JsonProperty("passport") val passportNumber: String,
                                       @JsonProperty("dob") val dob: String,
                                       @JsonProperty("givenName") val givenName: String,
                                       @JsonProperty("middleName") val middleName: String? = null,
                                       @JsonProperty("surname") val surname: String)

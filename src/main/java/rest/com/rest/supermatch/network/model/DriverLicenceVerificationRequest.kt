/*
 * Jackson request body for a driver licence verification, with two optional fields and the rest
 * required.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL leaves middleName and cardNumber out of the JSON when they are null rather than writing
 * them as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DriverLicenceVerificationRequest(
        @JsonProperty("dob")
        val dob: String,
        @JsonProperty("givenName")
        val givenName: String,
        @JsonProperty("middleName")
        val middleName: String? = null,
        @JsonProperty("surname")
        val surname: String,
        @JsonProperty("cardNumber")
        val cardNumber: String? = null,
        @JsonProperty("number")
        val number: String,
        @JsonProperty("state")
        val state: String
)

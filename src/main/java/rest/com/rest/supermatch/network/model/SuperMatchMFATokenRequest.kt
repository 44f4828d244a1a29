/*
 * Request body pairing a one-time code with an instance id.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class SuperMatchMFATokenRequest(
    @get:JsonProperty("otp") val otpCode: Int,
    @JsonProperty("instanceId") val instanceId: String
)

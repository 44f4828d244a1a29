/*
 * Holds a manually entered address as a KycAddressRequest subtype, and Jackson writes each
 * property under the JSON key given in its annotation.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL leaves unitNumber out of the JSON when it stays null, instead of writing a null value.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ManualAddressUpdateRequest(
    @JsonProperty("addressType")
    val addressType: List<String>,
    @JsonProperty("countryCode")
    val countryCode: String = AU_CODE,
    @JsonProperty("postCode")
    val postCode: String,
    @JsonProperty("state")
    val state: String,
    @JsonProperty("suburb")
    val suburb: String,
    @JsonProperty("streetName")
    val streetName: String,
    @JsonProperty("streetNumber")
    val streetNumber: String,
    @JsonProperty("unitNumber")
    val unitNumber: String? = null
)  : KycAddressRequest() {
    companion object {
        /**
         * Used as the countryCode when a caller passes none.
         */
        const val AU_CODE = "AU"
    }
}

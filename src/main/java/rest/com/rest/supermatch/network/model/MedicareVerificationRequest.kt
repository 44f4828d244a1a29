/*
 * Request body for a Medicare card check, with the card's name parts nested under the name key.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Has no NON_NULL rule, but every field is non-null.
 */
data class MedicareVerificationRequest(
    @JsonProperty("dob")
    val dob: String,
    @JsonProperty("expiryDate")
    val expiryDate: String,
    @JsonProperty("referenceNumber")
    val referenceNumber: String,
    @JsonProperty("number")
    val number: String,
    @JsonProperty("color")
    val color: String,
    @JsonProperty("name")
    val name: MedicareCardName
)

/*
 * Request body for deleting a direct debit; Jackson maps each property to the JSON name in its
 * annotation.
 */
package rest.com.rest.directdebit.model

import com.fasterxml.jackson.annotation.JsonProperty

data class DeleteRequest(
        @JsonProperty("value") var value: Double = 0.0,
        @JsonProperty("endDate") var endDate: String? = null,
        @JsonProperty("directDebitSequence") var directDebitSequence: Int = 0
)

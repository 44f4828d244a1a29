/*
 * Jackson-mapped pair of a transaction type's code and description.
 */
package rest.com.rest.transactions.models

import com.fasterxml.jackson.annotation.JsonProperty

data class TransactionType(
        @JsonProperty("code") var code: String = "",
        @JsonProperty("description") var description: String = "")

/*
 * Jackson-mapped response holding a lastModified string and a list of transaction types.
 */
package rest.com.rest.transactions.models

import com.fasterxml.jackson.annotation.JsonProperty

data class TransactionTypesResponse(
        @JsonProperty("lastModified") var lastModified: String = "",
        @JsonProperty("transactionTypes") var transactionTypes: List<NewTransactionType> = listOf())

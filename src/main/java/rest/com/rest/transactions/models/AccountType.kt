/*
 * Account type record mapped from JSON; every parameter has a default, so Kotlin also generates a
 * no-argument constructor.
 */
package rest.com.rest.transactions.models

import com.fasterxml.jackson.annotation.JsonProperty

data class AccountType (
    @JsonProperty("accountId") var accountId: String = "",
    @JsonProperty("accountDescription") var accountDescription: String = "",
    @JsonProperty("type") var type: String = "",
    @JsonProperty("isActive") var isActive: Boolean = false
)

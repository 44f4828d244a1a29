/*
 * Groups a bank account and an ongoing contribution read from JSON; a field missing from the JSON
 * gets that type's EMPTY instance.
 */
package rest.com.rest.directdebit.model

import com.fasterxml.jackson.annotation.JsonProperty

data class DirectDebitDetails(
        @JsonProperty("bankAccount") var bankAccount: BankAccount? = BankAccount.EMPTY,
        @JsonProperty("ongoing") var onGoing: OnGoing? = OnGoing.EMPTY
) {
    companion object {
        val EMPTY = DirectDebitDetails()
    }
}

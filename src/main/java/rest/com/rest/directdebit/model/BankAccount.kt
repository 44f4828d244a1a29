/*
 * Holds one bank account's details, bound to JSON by Jackson under matching key names. Every field
 * has a default, so a no-argument instance exists and serves as EMPTY.
 */
package rest.com.rest.directdebit.model

import com.fasterxml.jackson.annotation.JsonProperty

data class BankAccount(
        @JsonProperty("bankName")
        var bankName: String = "",
        @JsonProperty("bsb")
        var bsb: String = "",
        @JsonProperty("accountNumber")
        var accountNumber: String = "",
        @JsonProperty("accountName")
        var accountName: String = "",
        @JsonProperty("planMemberBankId")
        var planMemberBankId: Int = 0
) {
    companion object {
        val EMPTY = BankAccount()
    }
}

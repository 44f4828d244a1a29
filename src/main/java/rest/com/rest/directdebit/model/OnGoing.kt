/*
 * Jackson-mapped ongoing debit details; every property has a default, so EMPTY equals a
 * no-argument instance.
 */
package rest.com.rest.directdebit.model

import com.fasterxml.jackson.annotation.JsonProperty

data class OnGoing(
        @JsonProperty("amount") val amount: Double = 0.0,
        @JsonProperty("paymentDay") val paymentDay: Int = 0,
        @JsonProperty("lastPaymentDate") val lastPaymentDate: String? = null,
        @JsonProperty("directDebitSequence") val directDebitSequence: Int = 0,
        @JsonProperty("planMemberBankId") val planMemberBankId: String = "") {

    companion object {
        /**
         * Shared default instance, also used as Resource's default ongoing value.
         */
        val EMPTY = OnGoing()
    }
}

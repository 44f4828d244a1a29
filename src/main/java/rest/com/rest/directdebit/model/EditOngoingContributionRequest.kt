/*
 * Request body for editing an ongoing contribution: amount, bank id, last payment date and
 * sequence, mapped to their JSON names.
 */
package rest.com.rest.directdebit.model

import com.fasterxml.jackson.annotation.JsonProperty

data class EditOngoingContributionRequest(
        @JsonProperty("amount") var amount: Double = 0.0,
        @JsonProperty("planMemberBankId") var planMemberBankId: Int? = 0,
        @JsonProperty("lastPaymentDate") var lastPaymentDate: String? = null,
        @JsonProperty("directDebitSequence") var directDebitSequence: Int? = 0
)

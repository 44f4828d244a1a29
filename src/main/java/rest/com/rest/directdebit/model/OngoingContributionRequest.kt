/*
 * Mutable Jackson request body for ongoing contributions, adding a nullable last payment date to
 * the one-off request's fields.
 */
package rest.com.rest.directdebit.model

import com.fasterxml.jackson.annotation.JsonProperty

data class OngoingContributionRequest(
        @JsonProperty("amount") var amount: Double = 0.0,
        @JsonProperty("planMemberBankId") var planMemberBankId: Int? = 0,
        @JsonProperty("lastPaymentDate") var lastPaymentDate: String? = null
)

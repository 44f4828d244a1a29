/*
 * Mutable Jackson request body for a one-off amount and a nullable bank id.
 */
package rest.com.rest.directdebit.model

import com.fasterxml.jackson.annotation.JsonProperty

data class OneOffContributionRequest(
        @JsonProperty("amount") var amount: Double = 0.0,
        @JsonProperty("planMemberBankId") var planMemberBankId: Int? = 0
)

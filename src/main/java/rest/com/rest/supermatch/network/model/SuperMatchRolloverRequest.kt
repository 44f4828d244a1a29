/*
 * Rollover request body; the conversation ID and fund list have no defaults, so callers supply
 * both.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class SuperMatchRolloverRequest(
        @JsonProperty("conversationId") val conversationId: String,
        @JsonProperty("funds") val funds: List<RolloverFund>
)

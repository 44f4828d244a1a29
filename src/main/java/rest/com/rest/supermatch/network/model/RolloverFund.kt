/*
 * Describes one fund in a rollover by its usi, its member account and an integer sequence.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RolloverFund(@JsonProperty("usi") val usi: String,
                        @JsonProperty("memberAccount") val memberAccount: String,
                        @JsonProperty("sequence") val sequence: Int)

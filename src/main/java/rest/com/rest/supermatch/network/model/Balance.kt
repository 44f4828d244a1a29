/*
 * Jackson model of a currency string and an amount, with defaults so either field may be missing
 * from the JSON.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Balance(
        @JsonProperty("currency")
        val currency: String = "",
        @JsonProperty("amount")
        val amount: Double = 0.0
) {
    companion object {
        /**
         * Data-class equality makes any Balance left at both defaults equal to this instance.
         */
        val INVALID = Balance()
    }
}

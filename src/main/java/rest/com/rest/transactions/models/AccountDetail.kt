/*
 * Account detail record mapped from JSON, each field tied to its key by JsonProperty.
 */
package rest.com.rest.transactions.models

import com.fasterxml.jackson.annotation.JsonProperty

data class AccountDetail(
    @JsonProperty("accountID") var accountID: String = "",
    @JsonProperty("category") var category: String = "",
    @JsonProperty("title") var title: String = "",
    @JsonProperty("titleNegative") var titleNegative: String = "",
    @JsonProperty("description") var description: String = "",
    @JsonProperty("icon") var icon: String = "") {

    companion object {
        /**
         * All-default instance; data class equality makes any detail left at its defaults equal to
         * it.
         */
        val INVALID = AccountDetail()
    }
}

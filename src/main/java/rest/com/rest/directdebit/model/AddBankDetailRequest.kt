package rest.com.rest.directdebit.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Add bank details request model
 */
data class AddBankDetailRequest(
    @JsonProperty("bsb")
    var bsb: String = "",
    @JsonProperty("accountNumber")
    var accountNumber: String = "",
    @JsonProperty("accountName")
    var accountName: String = "",
    @JsonProperty("declaration")
    var declaration: String=""
)

/*
 * Jackson maps a type code and its account details through the key constants, and INVALID is the
 * instance built from the default code and empty list.
 */
package rest.com.rest.transactions.models

import com.fasterxml.jackson.annotation.JsonProperty

data class NewTransactionType(
  @JsonProperty(JSON_TYPE_CODE)
  var typeCode: String = "",
  @JsonProperty(JSON_ACCOUNT_DETAILS)
  var accountDetails: List<AccountDetail> = emptyList()
) {
    companion object {
        const val JSON_TYPE_CODE = "typeCode"
        const val JSON_ACCOUNT_DETAILS = "accountDetails"
        val INVALID = NewTransactionType()
    }
}

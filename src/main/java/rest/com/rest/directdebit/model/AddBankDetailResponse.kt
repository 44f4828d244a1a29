/*
 * Holds the reply to adding bank details, with a status and the bank account resource.
 */
package rest.com.rest.directdebit.model

import au.com.pelrilix.laframework.model.BaseViewModel
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Add bank details response model
 */
data class AddBankDetailResponse(
    @JsonProperty("status")
    val status: String = "",
    @JsonProperty("resource")
    val resource: BankAccount = BankAccount.EMPTY
) : BaseViewModel() {
    companion object {
        val INVALID = AddBankDetailResponse()
    }

    /**
     * Validity rests only on a non-empty status; the resource content is not checked.
     */
    override fun isValid(): Boolean {
        return status.isNotEmpty()
    }

    override fun getUniqueId(): Int {
        return 0
    }
}

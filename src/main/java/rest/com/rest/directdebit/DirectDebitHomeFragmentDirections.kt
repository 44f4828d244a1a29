/*
 * Builds the navigation actions used from the direct-debit flow. Each factory returns
 * NavDirections whose action id and argument Bundle the navigation component reads. Two of the
 * actions carry one boolean each, and the edit-contribution action carries none.
 */
package rest.com.rest.directdebit

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import rest.com.rest.R

class DirectDebitHomeFragmentDirections private constructor() {
    companion object {
        fun actionNavToDirectDebitConfirmContribution(edit: Boolean = false): NavDirections =
            ActionNavToDirectDebitConfirmContribution(edit)

        fun actionNavToDirectDebitEditContribution(): NavDirections =
            ActionOnlyNavDirections(R.id.actionNavToDirectDebitEditContribution)

        fun actionNavToEditContactDetails(fromBeneficiary: Boolean = false): NavDirections =
            ActionNavToEditContactDetails(fromBeneficiary)
    }
    /**
     * The Bundle key "edit" must match the argument name the destination reads, and it is false
     * when the caller omits it.
     */
    private data class ActionNavToDirectDebitConfirmContribution(
        val edit: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionNavToDirectDebitConfirmContribution

        override fun getArguments(): Bundle {
            val result = Bundle()
                result.putBoolean("edit", this.edit)
            return result
        }
    }
    /**
     * The key "fromBeneficiary" is written the same way and also defaults to false.
     */
    private data class ActionNavToEditContactDetails(
        val fromBeneficiary: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionNavToEditContactDetails

        override fun getArguments(): Bundle {
            val result = Bundle()
                result.putBoolean("fromBeneficiary", this.fromBeneficiary)
            return result
        }
    }
}

/*
 * Navigation helper exposing the confirmation-to-bottom-sheet action as NavDirections with no
 * arguments; it has no instances.
 */
package rest.com.rest.investment.confirmation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import rest.com.rest.R

class ConfirmationFragmentDirections private constructor() {
  companion object {
    fun actionConfirmationFragmentToInvestmentConfirmationBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_confirmationFragment_to_investmentConfirmationBottomSheet)

  }
}

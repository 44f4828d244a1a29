/*
 * Gives one typed navigation action for each destination reachable from the edit-investments
 * screen. Each factory wraps only the action id in ActionOnlyNavDirections, so no arguments travel
 * with it. The private constructor leaves the companion factories as the only entry point.
 */
package rest.com.rest.investment.editinvestments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import rest.com.rest.R

class EditInvestmentsFragmentDirections private constructor() {
  companion object {
    fun actionEditInvestmentsFragmentToConfirmationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_editInvestmentsFragment_to_confirmationFragment)

    fun actionEditInvestmentsFragmentToInvestmentOptionFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_editInvestmentsFragment_to_investmentOptionFragment)

    fun actionEditInvestmentsFragmentToInvestmentOptionsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_editInvestmentsFragment_to_investmentOptionsFragment)
  }
}

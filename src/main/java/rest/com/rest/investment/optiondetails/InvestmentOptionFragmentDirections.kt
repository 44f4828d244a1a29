/*
 * Supplies NavDirections for the action to the investment info bottom sheet; the action carries no
 * arguments, and the class cannot be instantiated.
 */
package rest.com.rest.investment.optiondetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import rest.com.rest.R

class InvestmentOptionFragmentDirections private constructor() {
  companion object {
    fun actionInvestmentOptionFragmentToInvestmentInfoBottomSheet(): NavDirections = ActionOnlyNavDirections(R.id.action_investmentOptionFragment_to_investmentInfoBottomSheet)
  }
}

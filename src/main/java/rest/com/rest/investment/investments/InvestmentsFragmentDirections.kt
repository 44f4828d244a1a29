/*
 * Provides NavDirections without arguments for the three navigation actions that leave the
 * manage-investment destination, each wrapping only its action id. The private constructor means
 * callers use the companion functions.
 */
package rest.com.rest.investment.investments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import rest.com.rest.R

class InvestmentsFragmentDirections private constructor() {
  companion object {
    fun actionManageInvestmentFragmentToEditInvestmentsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_manageInvestmentFragment_to_editInvestmentsFragment)
    fun actionManageInvestmentFragmentToInvestmentInfoBottomSheet(): NavDirections = ActionOnlyNavDirections(R.id.action_manageInvestmentFragment_to_investmentInfoBottomSheet)
    fun actionManageInvestmentFragmentToInvestmentOptionsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_manageInvestmentFragment_to_investmentOptionsFragment)
  }
}

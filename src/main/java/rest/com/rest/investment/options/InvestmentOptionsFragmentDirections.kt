/*
 * Builds argument-free navigation directions for the action leading from the options screen to a
 * single option; the class itself cannot be instantiated.
 */
package rest.com.rest.investment.options

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import rest.com.rest.R

class InvestmentOptionsFragmentDirections private constructor() {
  companion object {
    fun actionInvestmentOptionsFragmentToInvestmentOptionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_investmentOptionsFragment_to_investmentOptionFragment)
  }
}

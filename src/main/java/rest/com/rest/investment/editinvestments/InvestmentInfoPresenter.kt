/*
 * Reads a help header and body from the arguments, giving "" when either one is missing. It picks
 * an icon by matching the header against content found by key. Each getter is recomputed on every
 * access; the first matching case wins, and otherwise the default icon is used.
 */
package rest.com.rest.investment.editinvestments

import android.os.Bundle
import rest.com.rest.R
import rest.com.rest.investment.InvestmentManager

class InvestmentInfoPresenter(val arguments: Bundle?) {

    companion object {
        const val HELP_HEADER = "HELP_HEADER"
        const val HELP_BODY = "HELP_BODY"
    }

    val body: String get() = arguments?.getString(HELP_BODY) ?: ""
    val header: String get() = arguments?.getString(HELP_HEADER) ?: ""
    val icon: Int
        get() = when(header) {
            InvestmentManager.findContentByKey("/risk_explanation") -> R.drawable.ic_inv_option_risk
            InvestmentManager.findContentByKey("/allocation_explanation_header") -> R.drawable.ic_allocation_small
            else -> R.drawable.ic_investment
        }

}

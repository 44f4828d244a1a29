/*
 * View holder for divider rows, which need no binding.
 */
package rest.com.rest.investment.options

import android.view.View

class DividerInvestmentItem(itemView: View) : InvestmentOptionsViewHolder(itemView) {

}

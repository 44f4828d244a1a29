/*
 * A view holder for the divider row, with no binding logic.
 */
package rest.com.rest.investment.optiondetails

import android.view.View

class DividerInvestmentViewHolder(itemView: View) : InvestmentOptionAdapterViewHolder(itemView)

/*
 * A view holder for the empty row; it binds nothing.
 */
package rest.com.rest.investment.optiondetails

import android.view.View

class EmptyInvestmentViewHolder(itemView: View) : InvestmentOptionAdapterViewHolder(itemView)

/*
 * Sealed base for every holder the detail adapter creates and binds.
 */
package rest.com.rest.investment.optiondetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class InvestmentOptionAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

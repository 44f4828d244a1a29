/*
 * Sealed base for the list's view holders that adds no members.
 */
package rest.com.rest.investment.options

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class InvestmentOptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

/*
 * Sealed base class for the investments list view holders, so adapter code can match every holder
 * type.
 */
package rest.com.rest.investment.investments

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class ManageInvestmentItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

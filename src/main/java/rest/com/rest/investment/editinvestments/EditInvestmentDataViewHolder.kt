/*
 * Sealed base for holders of an option's inner data cells, which DataItemViewHolder extends.
 */
package rest.com.rest.investment.editinvestments

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class EditInvestmentDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

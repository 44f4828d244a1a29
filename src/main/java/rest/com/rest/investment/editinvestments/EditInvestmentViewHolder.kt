/*
 * Sealed base for every holder the edit-investments adapter creates and binds.
 */
package rest.com.rest.investment.editinvestments

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class EditInvestmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

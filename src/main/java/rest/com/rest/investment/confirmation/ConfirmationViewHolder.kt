/*
 * Declares the sealed base for the confirmation list's RecyclerView holders.
 */
package rest.com.rest.investment.confirmation

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class ConfirmationViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)

/*
 * Sealed base type for the transaction list's RecyclerView row holders.
 */
package rest.com.rest.transactions

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class TransactionViewHolder(itemView: View) :
	RecyclerView.ViewHolder(itemView)

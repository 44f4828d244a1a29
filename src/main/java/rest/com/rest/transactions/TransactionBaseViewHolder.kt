/*
 * Sealed RecyclerView view holder base with no members of its own.
 */
package rest.com.rest.transactions

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal sealed class TransactionBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

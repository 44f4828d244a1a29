/*
 * Common holder type that the filter adapter creates and binds.
 */
package rest.com.rest.transactions.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

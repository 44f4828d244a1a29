/*
 * Common holder type, so one adapter can create and bind every account row.
 */
package rest.com.rest.account

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

/*
 * Sealed base class shared by the benefits list's row view holders.
 */
package rest.com.rest.benefits.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class BenefitViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

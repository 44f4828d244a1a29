/*
 * Common base type for every row holder in the landing list.
 */
package rest.com.rest.supermatch.landing

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class LandingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

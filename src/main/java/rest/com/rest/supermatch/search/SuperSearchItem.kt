/*
 * Sealed base of every search row: each subclass fixes a view type and builds its own holder.
 */
package rest.com.rest.supermatch.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

sealed class SuperSearchItem {
  abstract val viewType: Int
  abstract fun createViewHolder(parent: ViewGroup, listener: SearchCallback? = null): RecyclerView.ViewHolder
}

/*
 * Each inbox row gives a view type and builds its own view holder.
 */
package rest.com.rest.inbox

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

sealed class InboxListItem {
    abstract val viewType: Int
    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
}

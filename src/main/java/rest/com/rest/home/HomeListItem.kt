/*
 * Sealed contract for home list entries: a view type number and a factory that builds the matching
 * holder.
 */
package rest.com.rest.home

import android.view.ViewGroup

sealed class HomeListItem() {
    abstract val viewType: Int
    abstract fun createViewHolder(parent: ViewGroup): ItemViewHolderBase
}

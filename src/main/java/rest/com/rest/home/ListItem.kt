/*
 * Base for home list rows that build their own holders and view types.
 */
package rest.com.rest.home

import android.view.ViewGroup

sealed class ListItem {
    abstract fun createViewHolder(parent: ViewGroup): BaseHomeViewHolder
    abstract val viewType: Int
}

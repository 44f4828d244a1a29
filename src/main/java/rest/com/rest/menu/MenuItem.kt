/*
 * A closed set of menu rows, where each row reports its view type and builds its own holder.
 */
package rest.com.rest.menu

import android.view.ViewGroup

sealed class MenuItem {

    abstract val viewType: Int

    abstract fun createViewHolder(parent: ViewGroup): MenuViewHolder

}

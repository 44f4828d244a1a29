/*
 * Sealed base for menu row holders, so MenuItem.createViewHolder and the adapter share one holder
 * type.
 */
package rest.com.rest.menu

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

/*
 * Plain holder wrapping any view binding's root, with no binding logic.
 */
package rest.com.rest.supermatch.search.viewholders

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder(itemView: ViewBinding) : RecyclerView.ViewHolder(itemView.root)

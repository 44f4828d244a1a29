/*
 * Builds a home list holder from a view binding's root view.
 */
package rest.com.rest.home

import androidx.viewbinding.ViewBinding

class BindingViewHolder(itemView: ViewBinding) :
    BaseHomeViewHolder(itemView.root)

/*
 * Holder for the welcome row; bind writes the item's username into the usernameView text.
 */
package rest.com.rest.home

import rest.com.rest.databinding.ItemUsernameBinding

class UsernameViewHolder(itemView: ItemUsernameBinding) : BaseHomeViewHolder(itemView.root) {
    private val welcomeTextView = itemView.usernameView

    fun bind(item: UsernameItem) {
        welcomeTextView.setText(item.username)
    }
}

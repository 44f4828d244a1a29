/*
 * List entry with view type 1 that inflates the username layout and wraps it in a
 * UsernameViewHolder, which later shows the username string.
 */
package rest.com.rest.home

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemUsernameBinding

class UsernameItem(
    val username: String
) : ListItem() {
    override val viewType: Int
        get() = 1

    override fun createViewHolder(parent: ViewGroup): BaseHomeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemUsernameBinding.inflateInto(layoutInflater, parent, false)
        return UsernameViewHolder(binding)
    }
}

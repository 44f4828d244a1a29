/*
 * Holds the sign-out row, and on bind sends taps on its log-out text to the item's lambda.
 */
package rest.com.rest.menu

import android.widget.TextView
import rest.com.rest.databinding.ItemSignOutBinding

class SignOutViewHolder(itemViewBinding: ItemSignOutBinding) : MenuViewHolder(itemViewBinding.root) {

    private val logOutButton: TextView = itemViewBinding.logOutButton

    fun bind(item: SignOutItem) {
        // Replaced on each bind, so a reused holder calls the newest item's lambda.
        logOutButton.setOnClickListener { item.onClick() }
    }

}

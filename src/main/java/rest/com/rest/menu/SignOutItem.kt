/*
 * A menu row for signing out, with view type 4 and a holder inflated from ItemSignOutBinding; its
 * onClick lambda runs when the row's button is tapped.
 */
package rest.com.rest.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemSignOutBinding

class SignOutItem(val onClick: () -> Unit) : MenuItem() {
    /**
     * This differs from SupportCardItem's type 3, so the two rows get distinct holders.
     */
    override val viewType: Int = 4

    override fun createViewHolder(parent: ViewGroup): MenuViewHolder = SignOutViewHolder(ItemSignOutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}

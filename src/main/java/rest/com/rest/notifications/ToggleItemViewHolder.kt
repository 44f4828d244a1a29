/*
 * Binds a notification switch row to a MenuItemSwitchView and passes only genuine user toggles on
 * to the item's onSwitchToggled.
 */
package rest.com.rest.notifications

import android.widget.CompoundButton
import rest.com.rest.views.MenuItemSwitchView

internal class ToggleItemViewHolder(itemView: MenuItemSwitchView) : NotificationViewHolder(itemView) {
    private var isBinding = false

    fun bind(item: NotificationSwitch) {
        (itemView as MenuItemSwitchView).apply {
            isEnabled = item.isEnabled
            // The listener from an earlier bind is still attached here, so setting isChecked would
            // otherwise report a change to the old item.
            isBinding = true
            // A disabled switch is always shown unchecked, whatever item.isChecked holds.
            isChecked = if (item.isEnabled) item.isChecked else false
            isBinding = false
            setTitle(item.titleResId)
            setSubtitle(item.subtitleResId)
            setOnCheckedChangeListener { buttonView, isChecked ->
                onToggleChanged(item, buttonView, isChecked)
            }
        }
    }

    private fun onToggleChanged(item: NotificationSwitch, button: CompoundButton, checked: Boolean) {
        // Drops changes made during bind and any change on a disabled switch.
        if (!isBinding && button.isEnabled) {
            item.onSwitchToggled(checked)
        }
    }
}

/*
 * Shows notification settings rows in a RecyclerView. Each item's layout resource id is also its
 * view type, so onCreateViewHolder inflates that layout and picks the matching holder, and
 * onBindViewHolder hands the item to it.
 */
package rest.com.rest.notifications

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import rest.com.rest.R
import rest.com.rest.views.MenuItemSwitchView

class NotificationSettingsAdapter(private var items: List<NotificationSettingsItem> = emptyList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].getLayoutResId()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]

        // The casts hold only because the holder was chosen from the item's layout id, so each
        // layout must belong to exactly one item class; a mismatch throws ClassCastException.
        when (holder) {
            is ToggleItemViewHolder -> holder.bind(item as NotificationSwitch)
            is NotificationsDisabledViewHolder -> holder.bind(item as NotificationsDisabledMessage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater
                .from(parent.context)
                .inflate(viewType, parent, false)

        return when (viewType) {
            // The switch layout's root view must be a MenuItemSwitchView for this cast to succeed.
            R.layout.item_notification_switch -> ToggleItemViewHolder(view as MenuItemSwitchView)
            R.layout.item_notifications_disabled -> NotificationsDisabledViewHolder(view)
            else -> throw RuntimeException("Illegal view type")
        }
    }
}

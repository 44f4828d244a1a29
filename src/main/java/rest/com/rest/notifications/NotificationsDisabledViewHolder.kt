/*
 * Binds a notifications-disabled row so that tapping anywhere on its item view runs that row's
 * onClick action.
 */
package rest.com.rest.notifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class NotificationsDisabledViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(item: NotificationsDisabledMessage) {
        // Each bind replaces the previous listener, so a recycled view runs only the latest item's
        // action.
        itemView.setOnClickListener { onMessageClicked(item, it) }
    }

    private fun onMessageClicked(item: NotificationsDisabledMessage, it: View) {
        item.onClick()
    }
}

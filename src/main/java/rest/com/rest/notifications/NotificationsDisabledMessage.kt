/*
 * A notification settings list row that uses the item_notifications_disabled layout and carries a
 * click action.
 */
package rest.com.rest.notifications

import rest.com.rest.R

internal data class NotificationsDisabledMessage(val onClick: () -> Unit) : NotificationSettingsItem() {
    override fun getLayoutResId() = R.layout.item_notifications_disabled

    companion object
}

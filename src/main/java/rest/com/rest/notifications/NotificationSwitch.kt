/*
 * A switch row holding its title and subtitle strings, its checked and enabled state, and the
 * action that runs with the new value when the switch is toggled.
 */
package rest.com.rest.notifications

import androidx.annotation.StringRes

import rest.com.rest.R

data class NotificationSwitch(
        @StringRes val titleResId: Int,
        @StringRes val subtitleResId: Int,
        val onSwitchToggled: (Boolean) -> Unit,
        val isChecked: Boolean,
        val isEnabled: Boolean
) : NotificationSettingsItem() {

    override fun getLayoutResId() = R.layout.item_notification_switch

    companion object
}

/*
 * Sealed base for settings rows, where each row names the layout used to show it.
 */
package rest.com.rest.notifications

import androidx.annotation.LayoutRes

sealed class NotificationSettingsItem {

    @LayoutRes
    abstract fun getLayoutResId(): Int
}

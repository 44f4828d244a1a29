/*
 * Keeps the member's push subscription channels and builds the notification settings rows from
 * them. loadSubscriptions fetches channels through PushHelper; on success the list is replaced and
 * the view refreshes, and on failure the view shows its failure state. Each switch row carries a
 * lambda that records an analytics event and, when the checked state differs from the stored one,
 * subscribes or unsubscribes that channel. A successful toggle updates the local channel list
 * without a refresh. A failed one shows an error and rebuilds the rows from the unchanged list.
 */
package rest.com.rest.notifications

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting

import au.com.pelrilix.konductor.callback.DefaultCallback
import au.com.pelrilix.konductor.callback.SubscriptionCallback
import au.com.pelrilix.konductor.network.model.SubscriptionChannel

import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.network.model.member.Member
import rest.com.rest.util.PushHelper

class NotificationSettingsPresenter(
    private val view: NotificationSettingsView,
    private val eventTracking: NotificationSettingsTracker = AnalyticsNotificationSettingsTracker()
) {

    /**
     * Adapts the subscription library's callback to the presenter's lambdas and remembers which
     * channel and which state were requested, so success can record them.
     */
    class ToggleCallback(
        private val isToggled: Boolean,
        private val channelId: String,
        private val onSuccess: (isSubscribed: Boolean, channelId: String) -> Unit,
        private val onFailure: (errorNo: Int) -> Unit
    ) : DefaultCallback {

        override fun failure(errorNo: Int, errorMessage: String?) {
            onFailure(errorNo)
        }

        override fun success() {
            onSuccess(isToggled, channelId)
        }
    }

    private var systemNotificationsEnabled = false
    var channels = mutableListOf<SubscriptionChannel>()

    private val subscriptionCallback = object : SubscriptionCallback {
        override fun failure(errorNo: Int, errorMessage: String?) = view.failure()
        override fun success(list: List<SubscriptionChannel>) {
            channels = list.toMutableList()
            view.success()
            view.refreshItems()
        }
    }

    /**
     * Upserts the channel with the requested state. For example, unchecking REWARD replaces its
     * entry with SubscriptionChannel(REWARD, false), or appends one if the list had none. No
     * refresh is requested, so the list stays in step with the switch the user moved.
     */
    private val onToggleSuccess: (isToggled: Boolean, channelId: String) -> Unit = { isSubscribed, channelId ->
        val channelIndex = channels.indexOfFirst { it.id == channelId }
        if (channelIndex >= 0) {
            channels[channelIndex] = SubscriptionChannel(channelId, isSubscribed)
        } else {
            channels.add(SubscriptionChannel(channelId, isSubscribed))
        }
    }

    /**
     * Rebuilding rows from the unchanged channels puts the switch back to its stored state.
     */
    private val onToggleFailure: (errorNo: Int) -> Unit = {
        view.showMessage(R.string.unexpected_technical_error)
        view.refreshItems()
    }

    interface NotificationSettingsView {

        fun refreshItems()
        fun openSystemSettings()
        fun failure()
        fun showMessage(@StringRes messageResId: Int)
        fun loading()
        fun success()
    }

    fun getItems(): List<NotificationSettingsItem> {

        // With no channels loaded, not even the disabled-notifications message is shown.
        if (channels.isEmpty()) return emptyList()

        return mutableListOf<NotificationSettingsItem>().apply {

            // When system notifications are off, a message row leads the list and tapping it opens
            // system settings; each switch is then also built with isEnabled false.
            if (!systemNotificationsEnabled) {
                val message = NotificationsDisabledMessage {
                    view.openSystemSettings()
                }

                add(message)
            }

            // Pensioner members get no transactions row, so they see three switches instead of
            // four.
            if (!MemberSessionManager.getInstance().isMemberPensioner) {
                add(NotificationSwitch(
                        R.string.transactions,
                        R.string.transaction_sub,
                        { updateTransactions(it) },
                        isTransactionsSubscribed(),
                        systemNotificationsEnabled)
                )
            }

            add(NotificationSwitch(
                    R.string.general,
                    R.string.general_notifications_subtitle,
                    { updateGeneral(it) },
                    isGeneralSubscribed(),
                    systemNotificationsEnabled)
            )

            add(NotificationSwitch(
                    R.string.rewards,
                    R.string.rewards_subtitle,
                    { updateRewards(it) },
                    isRewardsSubscribed(),
                    systemNotificationsEnabled)
            )

            add(NotificationSwitch(
                    R.string.message_us,
                    R.string.message_us_subtitle,
                    { updateEvdeDex(it) },
                    isEvdeDexSubscribed(),
                    systemNotificationsEnabled)
            )
        }
    }

    /**
     * Exposed so tests can drive the success and failure lambdas directly.
     */
    @VisibleForTesting
    fun createCallback(isToggled: Boolean, channelId: String) =
        ToggleCallback(isToggled, channelId, onToggleSuccess, onToggleFailure)

    fun loadSubscriptions() {
        view.loading()
        PushHelper.getSubscriptions(getCurrentMember().memberId, subscriptionCallback)
    }

    private fun getCurrentMember(): Member = MemberSessionManager.getInstance().member

    /**
     * A channel absent from the list counts as unsubscribed.
     */
    private fun isSubscribed(channelId: String) = channels.find { it.id == channelId }?.isSubscribed ?: false

    private fun isGeneralSubscribed() = isSubscribed("GENERAL")

    private fun isEvdeDexSubscribed() = isSubscribed("LIVE_PERSON")

    private fun isRewardsSubscribed() = isSubscribed("REWARD")

    private fun isTransactionsSubscribed() = isSubscribed("TRANSACTIONS")

    private fun updateGeneral(isChecked: Boolean) {

        if (isGeneralSubscribed() != isChecked) {
            eventTracking.trackGeneral(isChecked)
            subscribeChannel(isChecked, "GENERAL")
        }
    }

    private fun updateEvdeDex(isChecked: Boolean) {

        // Unlike the other channels, this event is tracked even when the state is unchanged.
        eventTracking.trackMessageUs(isChecked)

        if (isEvdeDexSubscribed() != isChecked) {
            subscribeChannel(isChecked, "LIVE_PERSON")
        }
    }

    private fun updateRewards(isChecked: Boolean) {
        if (isRewardsSubscribed() != isChecked) {
            eventTracking.trackRewards(isChecked)
            subscribeChannel(isChecked, "REWARD")
        }
    }

    private fun updateTransactions(isChecked: Boolean) {
        if (isTransactionsSubscribed() != isChecked) {
            eventTracking.trackTransactions(isChecked)
            subscribeChannel(isChecked, "TRANSACTIONS")
        }
    }

    fun setSystemNotificationsEnabled(enabled: Boolean) {
        // Refreshes only on a change, so a resume with the same permission does not rebuild the
        // list.
        if (systemNotificationsEnabled != enabled) {
            systemNotificationsEnabled = enabled
            view.refreshItems()
        }
    }

    private fun subscribeChannel(isChecked: Boolean, channelId: String) {

        val callback = createCallback(isChecked, channelId)

        if (isChecked) {
            // Each call sends only the one channel id, for the current member.
            PushHelper.subscribe(getCurrentMember().memberId, arrayOf(channelId), callback)
        } else {
            PushHelper.unsubscribe(getCurrentMember().memberId, arrayOf(channelId), callback)
        }
    }

    companion object {
        private val TAG: String = NotificationSettingsPresenter::class.java.simpleName
    }
}

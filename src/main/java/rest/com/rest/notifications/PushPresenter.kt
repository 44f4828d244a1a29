package rest.com.rest.notifications

import android.app.NotificationManager
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.api.ServiceLocator
import rest.com.rest.navigation.DeepLink
import rest.com.rest.navigation.DeepLinkListener
import rest.com.rest.util.MessageBoard

class PushPresenter internal constructor(
    private val view: PushView,
    private val messageBoard: MessageBoard?,
    private val notificationManager: NotificationManager
) {

    fun render() {
        view.showContent()
    }

    //Dismisses the message board and removes all notifications from the notification bar
    fun dismissAll() {
        // Clears every notification this app has posted, not only the one that opened this dialog.
        notificationManager.cancelAll()
        messageBoard?.dismiss()
    }

    /**
     * A null board, or a null or empty screen, shows OK. The Contributions path shows View Now.
     * Any other screen is shown as-is with underscores turned to spaces, e.g. "super_match"
     * becomes "super match".
     */
    val actionLabel: String
        get() = when {
            //If no message is found the action btn should display OK regardless
            messageBoard == null -> ServiceLocator.getStringProvider().getString(R.string.ok)
            //No deep link means OK is displayed
            messageBoard.screen.isNullOrEmpty() -> ServiceLocator.getStringProvider().getString(R.string.ok)
            //View Now and Contribute Page link define the action btn state
            messageBoard.screen == DeepLink.Contributions.path -> ServiceLocator.getStringProvider().getString(R.string.view_now)
            //For all other deep links if underscore replace with spaces
            messageBoard.screen.contains("_") -> messageBoard.screen.replace("_", " ")
            else -> messageBoard.screen
        }

    val body: String
        get() = messageBoard?.body ?: ""

    val heading: String
        get() = messageBoard?.title ?: ""

    /**
     * The analytics event is logged for any non-null board, even when there is nothing to navigate
     * to.
     */
    fun onActionClicked() {
        messageBoard?.let {
            ServiceLocator.getAnalyticsTracker().logCustomEvent(
                "push",
                AnalyticsUtils.ctaParams(
                    it.title,
                    it.id
                )
            )
        }

        //When an action btn is clicked navigate the user to the specific link
        messageBoard?.takeUnless { it.screen.isNullOrEmpty() }?.let { board ->
            DeepLink.resolveMessage(board)?.run {
                view.onDeepLink(this)
            }
        }
    }

    interface PushView : DeepLinkListener {
        fun showContent()
    }
}

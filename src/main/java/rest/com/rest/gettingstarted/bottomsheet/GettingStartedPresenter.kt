/*
 * Derives everything the getting-started sheet shows and does from one messageKey: the icon,
 * title, message text from kentiko, button labels, secondary-button visibility and the analytics
 * screen path. Completion status is read from the GettingStartedStore on every access, so these
 * values follow changes to the store. Button presses update the store, send tracking events and
 * drive the view through GettingStartedView. The key /cancel_module_popup switches both buttons to
 * remove and cancel behaviour.
 */
package rest.com.rest.gettingstarted.bottomsheet

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.KentikoHelper
import rest.com.rest.api.ServiceLocator
import rest.com.rest.navigation.DeepLinkListener
import rest.com.rest.gettingstarted.state.GettingStartedStore
import rest.com.rest.gettingstarted.tracking.SuperTrackerImpl

@Suppress("TooManyFunctions")
class GettingStartedPresenter(
    private val view: GettingStartedView,
    private val messageKey: String,
    private val kentiko: KentikoHelper = KentikoHelper.getInstance(),
    private val service: GettingStartedStore = ServiceLocator.getGettingStartedStore(),
    private val trackingService: SuperTrackerImpl = SuperTrackerImpl(),
) :
    ScreenTracking.ScreenProvider {

    private val startTrackingKey: String
        get() {
            return if (service.getCompletedTasks().contains(messageKey)) {
                "complete_start_${trackingService.toTrackingName(messageKey)}"
            } else {
                "todo_start_${trackingService.toTrackingName(messageKey)}"
            }
        }

    private val statusName: String
        get() {
            return if (service.getCompletedTasks().contains(messageKey)) {
                "complete"
            } else {
                "todo"
            }
        }

    /**
     * Resource id of the primary button text: remove for the cancel popup, start for every other
     * key.
     */
    val primaryLabel: Int
        get() {
            return if (messageKey == "/cancel_module_popup") R.string.remove else R.string.start
        }

    val secondaryLabel: Int
        get() {
            return if (messageKey == "/cancel_module_popup") R.string.cancel else R.string.task_complete
        }

    /**
     * Keys not listed here fall back to the error icon.
     */
    val iconRes: Int
        @DrawableRes get() = when (messageKey) {
            "/check_payment_details_explained_popup" -> R.drawable.ic_historical_bottomsheet
            "/check_details_explained_popup" -> R.drawable.ic_account
            "/combine_my_super_explained_popup" -> R.drawable.ic_menu_combine_super
            "/check_investments_explained_popup" -> R.drawable.ic_menu_investments
            "/add_beneficiaries_explained_popup" -> R.drawable.ic_menu_beneficiaries
            "/check_insurance_explained_popup" -> R.drawable.ic_insurance
            "/changing_jobs_explained_popup" -> R.drawable.ic_menu_changing_jobs
            else -> R.drawable.ic_colour_error
        }

    /**
     * Looked up again on each read, using messageKey directly as the lookup key.
     */
    val messageText: String
        get() = kentiko.getValue(messageKey)

    val tracking: ScreenTracking by lazy { ScreenTracking(this) }

    init {
        // The store acts for the member signed in now.
        service.refresh()
        // Registering the lazy tracking object ties screen tracking to the view's lifecycle from
        // construction. The screen getter below supplies its path.
        view.lifecycle.addObserver(tracking)
    }

    /**
     * The cancel popup reports a fixed confirm_skip path. Other keys build the path from the
     * section name, item, status and the key's tracking name, so the same task reports a different
     * path once it is completed.
     */
    override val screen: String
        get() {
            return if (messageKey == "/cancel_module_popup") {
                AnalyticsUtils.toPath("getyoursuperontrack", "confirm_skip")
            } else {
                AnalyticsUtils.toPath(
                    "getyoursuperontrack",
                    "item",
                    statusName,
                    trackingService.toTrackingName(messageKey)
                )
            }
        }

    /**
     * Keys not listed here give 0, which the sheet passes straight to setText.
     */
    val titleRes: Int
        @StringRes get() = when (messageKey) {
            "/cancel_module_popup" -> R.string.remove_from_dashboard
            "/check_payment_details_explained_popup" -> R.string.check_payment_details
            "/check_details_explained_popup" -> R.string.check_your_account_details
            "/combine_my_super_explained_popup" -> R.string.find_and_combine_super
            "/check_investments_explained_popup" -> R.string.check_investments
            "/add_beneficiaries_explained_popup" -> R.string.check_beneficiaries
            "/check_insurance_explained_popup" -> R.string.check_insurance
            "/changing_jobs_explained_popup" -> R.string.change_jobs
            else -> 0
        }

    /**
     * For the cancel popup, marks the module removed in the store and reports back before tracking
     * remove. For other keys, navigates to that key's destination (unlisted keys navigate nowhere)
     * and then tracks a start event. Both paths end by dismissing the sheet.
     */
    fun performPrimary() {
        if (messageKey == "/cancel_module_popup") {
            service.setRemoved(true)
            view.finishWithMessage(messageKey)
            trackingService.trackEvent("remove")
        } else {
            when (messageKey) {
                "/check_investments_explained_popup" -> view.navigateTo(R.id.nav_investments)
                "/check_payment_details_explained_popup" -> view.navigateTo(R.id.nav_transactions)
                "/check_details_explained_popup" -> view.navigateTo(R.id.accountFragment)
                "/combine_my_super_explained_popup" -> view.navigateTo(R.id.navGraphSuperMatch)
                "/add_beneficiaries_explained_popup" -> view.navigateTo(R.id.beneficiariesFragment)
                "/check_insurance_explained_popup" -> view.navigateTo(R.id.insuranceFragment)
                "/changing_jobs_explained_popup" -> view.navigateTo(R.id.changingJobsFragment)
            }
            // This is evaluated before any store change, so the prefix reflects the status at the
            // time of the tap.
            trackingService.trackEvent(startTrackingKey)
        }

        view.dismissSheet()
    }

    /**
     * For the cancel popup, only tracks cancel and then closes. For tasks, the key is added to the
     * completed list before reporting back, so later reads of visibility, status and tracking
     * names treat it as complete.
     */
    fun performSecondary() {
        if (messageKey == "/cancel_module_popup") {
            trackingService.trackEvent("cancel")
        } else {
            service.addCompletedTask(messageKey)
            trackingService.trackEvent("task_complete_${trackingService.toTrackingName(messageKey)}")
            view.finishWithMessage(messageKey)
        }
        view.dismissSheet()
    }

    /**
     * View.GONE for completed tasks, so a finished task's complete button is not shown again.
     */
    val visibility: Int
        get() = if (service.getCompletedTasks().contains(messageKey)) View.GONE else View.VISIBLE

    /**
     * Called by the sheet's finishWithMessage before it pops, for both outcomes.
     */
    fun markSeen() {
        service.setUpdated(true)
    }

    /**
     * Callbacks the presenter relies on. As a LifecycleOwner it supplies the lifecycle used in
     * init, and DeepLinkListener lets the sheet open deep links.
     */
    interface GettingStartedView : DeepLinkListener, LifecycleOwner {
        fun navigateTo(@IdRes navigationLoc: Int)
        fun dismissSheet()
        fun finishWithMessage(messageKey: String)
    }
}

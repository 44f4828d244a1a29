/*
 * Turns each KycConfirmDetailsState into calls on a passive view and forwards user actions to the
 * view model and tracking service. The sheet calls onConfirm and the track methods on clicks, and
 * render on every state emission. Render keeps nothing between calls, so the view reflects only
 * the latest state. Construction registers screen tracking on the view's lifecycle, so the view
 * must already have one.
 */
package rest.com.rest.supermatch.kyc.identity.confirm

import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ConfigManager
import rest.com.rest.api.ServiceLocator
import rest.com.rest.model.ViewState
import rest.com.rest.supermatch.tracking.TrackingReporter

/**
 * Responsible for providing views and models which will allow binding
 * the [KycConfirmDetailsData] to be bound properly and respecting
 * any visual state
 */
class KycConfirmDetailsPresenter(
    private val view: KycConfirmDetailsView,
    private val viewModel: KycConfirmDetailsViewModel,
    private val trackingService: TrackingReporter = ServiceLocator.getTrackingReporter(),
    private val referenceService: ConfigManager = ConfigManager.getInstance()
) : ScreenTracking.ScreenProvider {
    val screenTracking by lazy { ScreenTracking(this) }

    /**
     * Looked up again on every read, so it reflects the config manager's current value.
     */
    private val serverErrorMessage
        get() = referenceService.getErrorMessage("Server1")

    /**
     * Missing address data only logs; the title and address views keep whatever they showed
     * before.
     */
    private fun showConfirmation(state: KycConfirmDetailsState) = when {
        state.data != KycConfirmDetailsData.empty -> view.showAddress(
            state.data.confirmationResId,
            state.data.formattedAddress
        )
        else -> Log.e(TAG, "Address Confirmation data is invalid")
    }

    fun onConfirm() = viewModel.confirmAddress()

    fun trackCancel() = trackingService.trackCta("cancel_address")

    fun trackConfirm() = trackingService.trackCta("confirm_address")
    /**
     * Order per call: address, button state, cancel visibility, dismissibility, then error
     * feedback. Cancel is shown for INITIAL and ERROR and hidden otherwise; only a LOADING state
     * passes true to setDismissible.
     */
    fun render(state: KycConfirmDetailsState) {
        showConfirmation(state)
        view.showState(state.viewState)
        when {
            state.isInitialOrError -> view.setCancelVisible(true)
            else -> view.setCancelVisible(false)
        }
        when {
            state.isLoading -> view.setDismissible(true)
            else -> view.setDismissible(false)
        }

        // Runs on every ERROR render, including a redelivered one, so the toast and the error
        // screen view repeat each time.
        if (state.viewState == ViewState.ERROR) {
            view.showToast(serverErrorMessage)
            trackingService.trackScreenView(AnalyticsUtils.toPath(screen, "error_toast"))
        }
    }

    override val screen: String get() = AnalyticsUtils.toPath("supermatch", "kyc", "confirm_address")

    /**
     * View binding interface which will be provided to the implementer
     * to properly render the proper UI
     */
    interface KycConfirmDetailsView : LifecycleOwner {
        fun showState(state: ViewState)
        fun setCancelVisible(show: Boolean)
        fun showToast(message: String)
        fun showAddress(@StringRes titleRes: Int, addressString: String)
        fun setDismissible(isDismissible: Boolean)
    }

    companion object {
        private val TAG = KycConfirmDetailsPresenter::class.java.simpleName
    }

    /**
     * Init runs after the constructor properties are set, so view is available; this first access
     * creates the lazy screenTracking.
     */
    init {
        view.lifecycle.addObserver(screenTracking)
    }
}

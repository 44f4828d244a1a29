/*
 * Drives the edit-contribution screen. It reports a screen path built from contributions,
 * direct_debit and edit through a lazily created ScreenTracking observer. It also passes the
 * continue tap to an injectable tracker.
 */
package rest.com.rest.directdebit

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.BasePresenter
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking

class EditContributionPresenter(private val tracking: EditContributionTracking = EditContributionTrackingImpl()) :
    BasePresenter<EditContributionPresenter.PresenterView>(), ScreenTracking.ScreenProvider {

    override val screen: String get() = AnalyticsUtils.toPath("contributions", "direct_debit", "edit")

    @VisibleForTesting
    val screenTracking: ScreenTracking by lazy { ScreenTracking(this) }

    interface PresenterView : LifecycleOwner

    fun setup() {
        // With no bound view the safe calls do nothing, so screen tracking is only attached when
        // bindView has run first.
        view?.lifecycle?.addObserver(screenTracking)
    }

    fun trackContinueCTA() {
        tracking.trackContinueCTA()
    }
}

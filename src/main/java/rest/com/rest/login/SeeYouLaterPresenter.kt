package rest.com.rest.login

import androidx.lifecycle.LifecycleOwner
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking

/**
 * Tracking defaults to LoginTrackingImpl. Tests can pass another.
 */
class SeeYouLaterPresenter(
		private val view: SeeYouLaterView,
		private val tracking: LoginTracking = LoginTrackingImpl()
) : ScreenTracking.ScreenProvider {

	val screenTracking by lazy { ScreenTracking(this) }

	fun onViewShown() {
		tracking.trackViewShown()
	}

	fun onDismissed() {
		tracking.trackDismissed()
	}

	/**
	 * Screen name that screenTracking reports for this view.
	 */
	override fun getScreen(): String =
			AnalyticsUtils.toPath("login", "see_you_later")

	interface SeeYouLaterView : LifecycleOwner
}

package rest.com.rest.login

import androidx.lifecycle.LifecycleOwner
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking

/**
 * Supplies the see-you-later analytics screen path and maps the fragment's button handling to
 * LoginTracking calls. onViewShown logs the login screen event, not this screen.
 */
class SeeYouLaterPresenter(
		private val view: SeeYouLaterView,
		private val tracking: LoginTracking = LoginTrackingImpl()
) : ScreenTracking.ScreenProvider {

	/**
	 * Lazy, so the ScreenTracking instance is built only when the fragment first asks for it.
	 */
	val screenTracking by lazy { ScreenTracking(this) }

	fun onViewShown() {
		tracking.trackLoginScreen()
	}

	fun onDismissed() {
		tracking.trackSeeYouAgain()
	}

	override val screen: String get() =
			AnalyticsUtils.toPath("login", "see_you_later")

	interface SeeYouLaterView : LifecycleOwner
}

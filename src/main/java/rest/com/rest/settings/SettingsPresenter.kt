/*
 * Handles the settings screen's logic. Biometric behaviour is delegated to a BiometricSettings
 * implementation, by default a BiometricSettingsPresenter that shares the same view and preference
 * store. This class adds notification navigation and screen tracking tied to the view's lifecycle.
 */
package rest.com.rest.settings

import androidx.lifecycle.LifecycleOwner
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.PreferenceStore
import rest.com.rest.navigation.IdNavigationListener
import rest.com.rest.security.BiometricSettings
import rest.com.rest.security.BiometricSettingsPresenter

class SettingsPresenter(
        private val view: SettingsView,
        private val sharedPreferenceManager: PreferenceStore = PreferenceStore.getInstance(),
        private val biometricsDelegate: BiometricSettings =
            BiometricSettingsPresenter(view, sharedPreferenceManager)
) : BiometricSettings by biometricsDelegate,
    ScreenTracking.ScreenProvider {
    val screenTracking: ScreenTracking by lazy { ScreenTracking(this) }

    init {
        // Reading screenTracking here creates it during construction, so tracking follows the view
        // lifecycle from the start.
        view.lifecycle.addObserver(screenTracking)
    }

    override val screen: String get() = AnalyticsUtils.toPath("settings")

    fun navigateToNotificationSettings() {
        view.navigateTo(R.id.actionNavToNotificationSettings)
    }

    interface SettingsView : BiometricSettings.BiometricSettingsView, IdNavigationListener,
        LifecycleOwner
}

/*
 * Shows the security settings screen and forwards its events to a SettingsPresenter, which calls
 * back through the SettingsView methods here. On view creation the screen sets the app bar and
 * drawer, configures the biometrics switch from presenter state, and wires the notification item
 * and the version text. Later the presenter asks this fragment to show a biometric prompt, to
 * navigate, or to set the switch.
 */
package rest.com.rest.settings

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import rest.com.rest.R
import rest.com.rest.databinding.FragmentSettingsBinding
import rest.com.rest.util.extensions.FragmentViewBindingDelegate
import rest.com.rest.util.extensions.buildBiometricPrompt
import rest.com.rest.util.extensions.canUseBiometrics
import rest.com.rest.util.extensions.resolveString
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState

class SettingsFragment : Fragment(R.layout.fragment_settings), SettingsPresenter.SettingsView {
    private val binding by FragmentViewBindingDelegate(FragmentSettingsBinding::class.java, this)
    private val presenter by lazy { SettingsPresenter(this) }

    /**
     * Builds the prompt from the attached activity and starts authentication with the presenter's
     * callback; when no activity is attached it only writes a debug log.
     */
    override fun showBiometricPrompt() {
        activity?.run {
            buildBiometricPrompt()
        }?.authenticate(presenter.getAuthCallback())
            ?: Log.d(
            SettingsFragment::class.java.simpleName,
            "Activity null for biometric auth"
        )
    }

    override fun navigateTo(id: Int) {
        findNavController().navigate(id)
    }

    override fun setToggleChecked(isChecked: Boolean) {
        // Once onViewCreated has attached its listener, a change made here also reaches
        // presenter.setBiometricEnabled.
        binding.biometricsSwitch.isChecked = isChecked
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAppBarTitleRes(R.string.security_settings)
        setHostDrawerState(enabled = true)
        binding.biometricsSwitch.apply {
            visibility = presenter.getVisibility(view.context.canUseBiometrics())
            // The initial state is applied before the listener is attached, so restoring the saved
            // value does not call setBiometricEnabled.
            isChecked = presenter.isBiometricEnabled()
            setOnCheckedChangeListener { _, isChecked ->
                presenter.setBiometricEnabled(isChecked)
            }
        }
        binding.notificationSettingsItem.setOnClickListener {
            presenter.navigateToNotificationSettings()
        }
        binding.versionText.text = String.format(view.resolveString(R.string.version), "3.13.1", 2653)
    }

    companion object
}

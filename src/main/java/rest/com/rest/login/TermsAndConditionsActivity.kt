/*
 * Hosts the terms-and-conditions fragment and routes onward once the terms step is done. Each
 * resume reads the flow mode from the intent extras through
 * TermsAndConditionsFragment.resolveSource. Depending on the mode, it shows the fragment, skips
 * straight to the next onboarding screen, or does nothing. The fragment calls routeAfterTerms
 * after acceptance, and an EventBus subscription, live between onStart and onStop, handles push
 * notifications.
 */
package rest.com.rest.login

import android.content.Intent
import androidx.fragment.app.Fragment
import rest.com.rest.activities.FragmentHostActivity
import rest.com.rest.lock.manager.AppLockManager
import rest.com.rest.navigation.DeepLink
import rest.com.rest.util.LoadEvent

class TermsAndConditionsActivity : FragmentHostActivity() {

    override fun onResume() {
        super.onResume()
        when (TermsAndConditionsFragment.ArgsHelper.resolveSource((intent.extras))) {
            UserFlowMode.NEW_USER -> showTermsFragment()
            UserFlowMode.UPDATE -> {
                // While the app lock still requires unlocking, nothing is shown or routed, and the
                // next resume checks again.
                if (AppLockManager.getInstance().getSession().isLockRequired(this@TermsAndConditionsActivity)) {
                    return
                }
                when {
                    // When canRetry is false, the fragment is skipped and routing continues
                    // directly.
                    MemberAuthenticator.canRetry() -> showTermsFragment()
                    else -> routeAfterTerms()
                }
            }
            // MENU flow: nothing to do
            else -> Unit
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so events arrive only while the activity is started.
        de.greenrobot.event.EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        de.greenrobot.event.EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus finds this method by its onEventMainThread name and calls it on the main thread.
     * Other LoadEvent values are ignored.
     */
    fun onEventMainThread(event: LoadEvent) {
        if (event == LoadEvent.PUSH_NOTIFICATION_RECEIVED) {
            loadRewardsPushNotification()
        }
    }

    @Suppress("COMPLEXITY_VALUES_MAX_THRESHOLD")
    fun routeAfterTerms() {
        when (MemberAuthenticator.nextScreen(OnboardingStep.TERMS_CONDITIONS)) {
            OnboardingScreen.LEGAL_DOCUMENTS -> {
                val welcomeIntent = Intent(this@TermsAndConditionsActivity, LegalDocumentsActivity::class.java)

                val deepLink = intent.getParcelableExtra<DeepLink>("EXTRA_DEEPLINK")
                val messageScreen = intent.getStringExtra("EXTRA_MESSAGE_SCREEN")
                // Only the deep-link and message-screen extras travel on, and
                // LegalDocumentsActivity passes them on again to MainActivity.
                val destination = Intent(this, LegalDocumentsActivity::class.java)
                destination.putExtra("EXTRA_DEEPLINK", deepLink)
                destination.putExtra("EXTRA_MESSAGE_SCREEN", messageScreen)
                startActivity(destination)
                finish()
            }
            OnboardingScreen.MEMBER_SEARCH -> {
                startActivity(Intent(this@TermsAndConditionsActivity, MemberSearchActivity::class.java))
                finish()
            }
            else -> Unit
        }
    }

    private fun showTermsFragment() {
        val fragmentTag = TermsAndConditionsFragment.ArgsHelper.tag
        // onResume can run many times, so the tag check stops a second fragment being added. The
        // activity's extras become the fragment's arguments, so both read the same source key.
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
            val fragmentObj: Fragment = TermsAndConditionsFragment()
            val args = intent.extras
            fragmentObj.arguments = args
            addFragment(fragmentObj, fragmentTag)
        }
    }
}

/*
 * Runs a PIN entry screen whose logic lives in PinCodePresenter. Keyboard taps go to the
 * presenter, and the presenter calls back through the PinCodeView methods to redraw the dots, show
 * errors, open the next screen or finish a logout. onCreate binds this activity to the presenter
 * before it calls init or enableAppLock. Two biometric callbacks share the single biometricPrompt
 * field: one unlocks the screen, the other records whether biometric sign-in is enabled. A
 * completed logout wipes stored data, stores a freshly generated UDID and restarts the app at
 * WelcomeActivity in a new task.
 */
package rest.com.rest.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.annotation.StringRes
import biometric.BiometricAuthenticator
import biometric.BiometricCallback
import io.branch.referral.util.BranchEvent
import java.util.UUID
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.api.ConfigManager
import rest.com.rest.api.ServiceLocator
import rest.com.rest.dao.MemberUDID
import rest.com.rest.databinding.ActivityPinCodeBinding
import rest.com.rest.lock.PinActivity
import rest.com.rest.lock.callback.ActivityLifecycleRegistrar
import rest.com.rest.lock.model.KeyboardButton
import rest.com.rest.network.ModelManager
import rest.com.rest.util.AppEnvironment
import rest.com.rest.util.DebugSettingsDialogFragment
import rest.com.rest.util.DialogHelper
import rest.com.rest.util.extensions.ActivityViewBindingDelegate

@Suppress("DEPRECATION")
/**
 * Lock screen that asks for the PIN code or for biometric authentication.
 */
class AppLockActivity : PinActivity(), PinCodePresenter.PinCodeView {

    /**
     * Main-looper handler; only clearPinInput posts to it, to reset the dots after a delay.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Created on first use. onCreate binds this activity as the view before any other presenter
     * call, so the view callbacks have a target.
     */
    private val presenter: PinCodePresenter by lazy {
        PinCodePresenter()
    }
    private val modelManager = ModelManager.getInstance(this)
    private val binding: ActivityPinCodeBinding by ActivityViewBindingDelegate(ActivityPinCodeBinding::class.java)

    /**
     * Forwards each KeyboardButton tapped on the keyboard view straight to the presenter. Despite
     * its type name, it registers nothing.
     */
    private val keyboardListener = object : ActivityLifecycleRegistrar {
        override fun register(keyboardButtonEnum: KeyboardButton) {
            this@AppLockActivity.presenter.onKeyPressed(keyboardButtonEnum)
        }
    }

    /**
     * Callback for the unlock prompt. Success counts the same as a verified PIN. Any error shows a
     * toast and builds a fresh prompt, so a later tap on the fingerprint icon does not reuse the
     * failed one.
     */
    private val biometricCallback by lazy {
        object : BiometricCallback {
            override fun onHelp(helpCode: Int, helpString: CharSequence?) {
                /* NOP */
            }

            override fun onSuccess() {
                presenter.onPinVerified()
            }

            override fun onError(errorCode: Int, error: CharSequence?) {
                // Error code 7 gets the too-many-attempts text; every other code gets the generic
                // failure text.
                if (errorCode == 7) {
                    Toast.makeText(
                        this@AppLockActivity,
                        "Authentication failed, too many attempts.",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(this@AppLockActivity, "Authentication failed.", Toast.LENGTH_SHORT)
                        .show()
                }
                biometricPrompt = createBiometricPrompt(R.string.biometric_subtitle)
            }

            override fun onNegativeButton() {
                /* NOP */
            }

            override fun onNotAvailable() {
                // The !! holds because showUnlockBiometricPrompt assigns the field before
                // authenticate starts this callback.
                biometricPrompt!!.cancelAuthentication()
            }

            override fun onFailed() {
                /* NOP */
            }

        }
    }
    /**
     * Callback for the enable-biometrics prompt. Success stores true, while an error, the negative
     * button or an unavailable sensor stores false. Help and soft failures leave the setting
     * unchanged.
     */
    private val authCallback = object : BiometricCallback {

        override fun onHelp(helpCode: Int, helpString: CharSequence?) {
            /* NOP */
        }

        override fun onSuccess() {
            presenter.setBiometricEnabled(true)
        }

        override fun onError(errorCode: Int, error: CharSequence?) {
            if (errorCode == 7) {
                Toast.makeText(
                    this@AppLockActivity,
                    "Authentication failed, too many attempts.",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(this@AppLockActivity, "Authentication failed.", Toast.LENGTH_SHORT).show()
            }
            presenter.setBiometricEnabled(false)
        }

        override fun onNegativeButton() {
            presenter.setBiometricEnabled(false)
        }

        override fun onNotAvailable() {
            presenter.setBiometricEnabled(false)
        }

        override fun onFailed() {
            /* NOP */
        }

    }

    /**
     * Shared by both prompt flows. Each show method replaces it with a newly built prompt before
     * calling authenticate.
     */
    private var biometricPrompt: BiometricAuthenticator? = null


    /**
     * Passed to enableAppLock in onCreate.
     */
    private fun getActivityClass(): Class<out AppLockActivity> {
        return AppLockActivity::class.java
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupGestureDetector() {
        // The debug settings dialog is wired up only in QA or dev environments. The touch listener
        // returns true, so the header consumes every touch and the detector sees the whole tap
        // sequence it needs to recognise a double tap.
        if (AppEnvironment.isQaOrDev) {
            binding.pinCodeLogoHeaderTextView.setOnTouchListener(object : View.OnTouchListener {
                private val gestureDetector = GestureDetector(this@AppLockActivity, object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        val fragmentManager = supportFragmentManager
                        val dialogFragment = DebugSettingsDialogFragment.newInstance()
                        dialogFragment.show(fragmentManager, dialogFragment.tag)
                        return super.onDoubleTap(e)
                    }
                })

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    gestureDetector.onTouchEvent(event)
                    return true
                }
            })
        }
    }

    private fun setupViews() {
        // The presenter's PIN length sets how many dots the round view draws.
        binding.pinCodeRoundView.setPinLength(presenter.getPinLength())
        binding.pinCodeForgotTextview.setOnClickListener { view -> onForgotPinClicked(view) }
        binding.pinCodeKeyboardView.setKeyboardButtonClickedListener(keyboardListener)
        // getLoginFlowType is used directly as a View visibility value.
        binding.pinCodeForgotTextview.visibility = presenter.getLoginFlowType()
        updateAttemptsText()
    }

    private fun updateAttemptsText() {
        // The title resource is formatted with the PIN length as its argument. For example, a
        // title containing %d with a length of 4 shows 4.
        binding.pinCodeStepTextview.text = getString(presenter.getTitleRes(), presenter.getPinLength())
    }

    /**
     * Clears all stored data and the old UDID first, then inserts a new random UUID. This order
     * keeps the new value from being wiped by the removal calls.
     */
    private fun resetUdid() {
        modelManager.run {
            removeAllData()
            removeUDID()

        }.also {
            val randomUUID = UUID.randomUUID().toString()
            modelManager.insertUDID(MemberUDID(randomUUID))
        }
    }

    @SuppressLint("HardwareIds")
    private fun getAndroidId(): String {
        // The ANDROID_ID is passed to the presenter's init together with the UDID.
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun showEnableBiometricPrompt() {
        biometricPrompt = createBiometricPrompt(R.string.biometric_subtitle_enable)
        biometricPrompt!!.authenticate(authCallback)
    }

    /**
     * Assigns the field and also returns it, so a caller that assigns the result stores the same
     * object twice.
     */
    private fun createBiometricPrompt(@StringRes description: Int):BiometricAuthenticator {
        biometricPrompt =
            BiometricAuthenticator.Builder(this@AppLockActivity)
                .withTitle(getString(R.string.biometric_title))
                .withSubtitle("")
                .withDescription(getString(description))
                .withNegativeButtonText(getString(R.string.cancel))
                .build()
        return biometricPrompt!!
    }

    private fun showUnlockBiometricPrompt() {
        biometricPrompt = createBiometricPrompt(R.string.biometric_subtitle)
        biometricPrompt!!.authenticate(biometricCallback)
    }

    private fun onForgotPinClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onForgotPin()
        presenter.trackForgetPin()
    }

    /**
     * Shows a confirm dialog. Button position 0 tracks the confirmation and logs out with the
     * current UDID; any other position only tracks the cancel.
     */
    private fun onForgotPin() {
        ServiceLocator.getAnalyticsTracker()
            .logViewItemName(AnalyticsUtils.toPath("login", "forget_pin"))
        DialogHelper.showConfirmAlert(
            this,
            getString(R.string.applock_forget_pin_reset),
            object : DialogHelper.ItemClickListener {
                override fun onItemClick(
                    holder: Any?,
                    position: Int
                ) {
                    if (position == 0) {
                        presenter.run {
                            trackForgetPinConfirm()
                            logout(getUDID())
                        }
                    } else {
                        presenter.trackForgetPinCancel()
                    }
                }
            })
    }

    /**
     * Does nothing once the activity is finishing. Otherwise it shows the loading view, hides the
     * forgot link and the fingerprint icon, and hands off to openNextScreen, which finishes this
     * screen.
     */
    override fun showPinScreen() {
        if (!isFinishing) {
            binding.loadingView.visibility = View.VISIBLE
            binding.pinCodeForgotTextview.visibility = View.INVISIBLE
            setLoadingVisible(false)
            openNextScreen()
        }
    }

    /**
     * The end of sign-up: a member with no mobile or no e-mail is asked for it first, and
     * UpdateContactDetailsActivity then opens the legal documents.
     */
    private fun openNextScreen() {
        val member = MemberSessionManager.getInstance().currentMember
        if (!member.hasMobileNumber() || !member.hasEmailAddress()) {
            openContactDetails()
        } else {
            startActivity(Intent(this, LegalDocumentsActivity::class.java))
        }
        // Runs in both branches, so the lock screen does not stay under the next screen and plays
        // the slide-down exit from finish.
        finish()
    }

    /**
     * Shows the config text for key PIN_Client4. Its OK button logs out, the keyboard shakes, and
     * the fingerprint icon is shown only if biometrics can be used.
     */
    override fun showMaxAttemptsExceeded() {
        val message = ConfigManager.getInstance().getResponse().getValueForKey("PIN_Client4")
        DialogHelper.showMessageOkAlert(this, message, object : DialogHelper.ItemClickListener {
            override fun onItemClick(item: Any?, position: Int) {
                presenter.logout(getUDID())
            }
        })
        val shake = AnimationUtils.loadAnimation(this, R.anim.shake)
        binding.pinCodeKeyboardView.startAnimation(shake)
        setLoadingVisible(presenter.canUseBiometric())
    }

    override fun showBiometricPrompt() {
        // Position 0 ("Ok") opens the system prompt for enabling; any other choice stores
        // biometrics as disabled.
        DialogHelper.showCustomButtonsAlert(this, "Enable Biometric authentication", "Authenticate to enable Biometric authentication.", "Ok", "Cancel", object : DialogHelper.ItemClickListener {
            override fun onItemClick(item: Any?, position: Int) {
                if (position == 0) {
                    showEnableBiometricPrompt()
                } else {
                    presenter.setBiometricEnabled(false)
                }
            }
        })
    }

    /**
     * Differs from onPinChanged in that it also refreshes the title text before redrawing the
     * dots.
     */
    override fun refreshPinDots() {
        updateAttemptsText()
        setPinProgress(presenter.getPin().length)
    }

    /**
     * Only records registration completion with analytics and Branch; it starts no screen.
     */
    override fun navigateNext() {
        presenter.trackRegistrationComplete()
        BranchEvent("APP REGISTRATION COMPLETED").logEvent(this)
    }

    override fun onPinChanged() {
        setPinProgress(presenter.getPin().length)
    }

    /**
     * Clears the task and starts WelcomeActivity as a new task. finishAffinity then closes this
     * activity and the others in its task, so Back cannot return behind the login.
     */
    override fun onLogoutComplete() {
        logOutEvdeDex()
        resetUdid()
        val intent = Intent(this, WelcomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finishAffinity()
    }

    /**
     * Despite its name, it toggles only the fingerprint icon: VISIBLE for true, GONE for false.
     */
    private fun setLoadingVisible(isVisible: Boolean) {
        binding.pinCodeFingerprintImageview.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showProgress() {
        binding.loadingView.visibility = View.VISIBLE
    }

    /**
     * Only hides the loading view.
     */
    override fun hideError() {
        binding.let {
            it.loadingView.visibility = View.GONE
        }
    }

    /**
     * After a failed logout, it shows the Server1 message and restores the fingerprint icon and
     * forgot link, using the same rules that onCreate and setupViews use.
     */
    override fun showLogoutError() {
        val message = ConfigManager.getInstance().getResponse().getValueForKey("Server1")
        DialogHelper.showMessageOkAlert(this, message, null)
        setLoadingVisible(presenter.canUseBiometric())
        binding.pinCodeForgotTextview.visibility = presenter.getLoginFlowType()
    }

    /**
     * Every finish, including those from openNextScreen and showLoginScreen, plays the slide-down
     * exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.nothing, R.anim.slide_down)
    }

    /**
     * Shows the Server2 message, shakes the keyboard and clears the entered dots after a delay.
     */
    override fun showSignupError() {
        val message = ConfigManager.getInstance().getResponse().getValueForKey("Server2")
        DialogHelper.showMessageOkAlert(this, message, null)
        val shake = AnimationUtils.loadAnimation(this, R.anim.shake)
        binding.pinCodeKeyboardView.startAnimation(shake)
        clearPinInput()
    }

    private fun openContactDetails() {
        startActivity(Intent(this, UpdateContactDetailsActivity::class.java))
    }

    /**
     * Returns the presenter's mode value, the same value onCreate compares with 4.
     */
    fun getPinAttempts(): Int = presenter.getMode()

    override fun showPinMismatch() {
        val message =
            ConfigManager.getInstance().getResponse().getValueForKey("PIN_Client3")
        DialogHelper.showMessageOkAlert(this, message, null)
        val shake = AnimationUtils.loadAnimation(this, R.anim.shake)
        binding.pinCodeKeyboardView.startAnimation(shake)
        setLoadingVisible(presenter.canUseBiometric())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Suppresses the enter animation; finish supplies the exit one.
        overridePendingTransition(R.anim.nothing, R.anim.nothing)
        presenter.bindView(this)
        // Init receives the launching intent plus both device identifiers, and runs after bindView
        // and before setupViews reads the PIN length and title.
        presenter.init(this, intent, getUDID(), getAndroidId())
        presenter.enableAppLock(this, getActivityClass())
        setupViews()
        // The Branch "APP OPEN" event is logged only when the mode is 4.
        if (presenter.getMode() == 4) {
            BranchEvent("APP OPEN").logEvent(this)
        }
        if (presenter.isUnlockMode()) {
            setupGestureDetector()
        }

        // The prompt opens automatically unless a logout is in progress. The fingerprint icon can
        // reopen it at any time; without biometrics, the icon is hidden.
        if (presenter.canUseBiometric()) {
            if (presenter.isNotLoggingOut()) {
                showUnlockBiometricPrompt()
            }
            binding.pinCodeFingerprintImageview.setOnClickListener { view ->
                onBiometricClicked(
                    view
                )
            }
        } else {
            setLoadingVisible(false)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Re-initialises the presenter with the new intent, so an already running instance uses
        // the newest extras.
        presenter.init(this, intent, getUDID(), getAndroidId())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only after creation.
        startCalledLaunchWakeApi()
    }

    private fun onBiometricClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        showUnlockBiometricPrompt()
    }

    private fun setPinProgress(length: Int) {
        binding.pinCodeRoundView.refresh(length)
    }

    private fun resetPinProgress() {
        setPinProgress(0)
    }

    override fun clearPinInput() {
        // Posts a reset to zero dots 200 ms later on the main thread, so the entered dots stay
        // visible until then. Two calls post two resets.
        mainHandler.postDelayed(::resetPinProgress, 200)
    }

    override fun showLogoutProgress() {
        // Each call adds another SeeYouLaterFragment into the placeholder; nothing here removes an
        // earlier one.
        supportFragmentManager.beginTransaction()
            .add(rest.com.rest.R.id.seeYouLaterPlaceHolder,SeeYouLaterFragment())
            .commit()
    }

    override fun trackScreen() {
        presenter.screenTracking.trackScreen()
    }

    /**
     * Shows the PIN_Client1 message, shakes the keyboard and clears the dots after the same 200 ms
     * delay as other errors.
     */
    override fun showPinAttemptError() {
        val message =
            ConfigManager.getInstance()
                .getResponse().getValueForKey("PIN_Client1")
        DialogHelper.showMessageOkAlert(this, message, null)
        val shake = AnimationUtils.loadAnimation(this, R.anim.shake)
        binding.pinCodeKeyboardView.startAnimation(shake)
        clearPinInput()
    }

    /**
     * Just closes the lock screen, with the slide-down exit from finish.
     */
    override fun showLoginScreen() {
        finish()
    }

    companion object {
        /**
         * The key is the simple class name plus a suffix, giving
         * "AppLockActivity.actionCancelled".
         */
        private val className = AppLockActivity::class.java.simpleName
        private val actionCancelledKey =
            className + ".actionCancelled"

        val actionCancelled: String
            get() = actionCancelledKey

    }
}

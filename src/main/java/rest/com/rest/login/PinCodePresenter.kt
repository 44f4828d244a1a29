/*
 * Drives a four-digit PIN screen in three modes: setup holds the first entry and switches to
 * confirm, confirm registers a matching second entry with the API, and unlock checks the entry
 * against the app lock session, allowing three tries. Keypad input flows through onKeyPressed into
 * onSubmit, which advances or resets pin, confirmPin and mode. A verified or newly registered PIN
 * reaches onPinVerified, whose authentication result picks the biometric prompt, PIN screen or
 * login screen. init must run first, as it loads mode, OTP data, device ids and biometric state.
 */
package rest.com.rest.login

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import app.dispatch.Command
import app.intercept.ApiError
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import biometric.BiometricAuthenticator
import rest.com.rest.BasePresenter
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.PreferenceStore
import rest.com.rest.api.ServiceLocator
import rest.com.rest.balance.BalanceManager
import rest.com.rest.beneficiaryholder.BeneficiaryState
import rest.com.rest.directdebit.DirectDebitManager
import rest.com.rest.inbox.InAppMessageRepository
import rest.com.rest.inbox.PushRegistration
import rest.com.rest.insurance.InsuranceCoverProvider
import rest.com.rest.evdedex.EvdeDexManager
import rest.com.rest.lock.model.KeyboardButton
import rest.com.rest.lock.manager.AppLockManager
import rest.com.rest.model.AppPinCode
import rest.com.rest.model.LockedAPP
import rest.com.rest.network.NetworkWorker
import rest.com.rest.network.model.member.Member
import rest.com.rest.transactions.TransactionRepository

class PinCodePresenter(private val tracking: PinCodeTracking = PinCodeTrackingImpl()) : BasePresenter<PinCodePresenter.PinCodeView>(), ScreenTracking.ScreenProvider {

    /**
     * Set from the intent in init; after successful authentication it picks the biometric or PIN
     * screen instead of the login screen.
     */
    private var fromOtp: Boolean = false
    private var loggingOut: Boolean = false
    private var biometricAvailable = false
    private var mode = MODE_UNLOCK
    private var pin: String = ""
    /**
     * Holds the first setup entry while in confirm mode so the second entry can be compared with
     * it.
     */
    private var confirmPin: String = ""
    private val pinLength = 4
    /**
     * One-based number of the current unlock try; with maxAttempts 3, the first two failures
     * advance it to 2 and 3 and the third shows the exceeded state. Reset to 1 on successful
     * authentication.
     */
    private var attemptCount = 1
    private var uuid: String = ""
    private var androidId: String = ""
    private val maxAttempts = 3
    private var otpCode: String = ""
    private val screenTrackingLazy = lazy { ScreenTracking(this) }
    private var lockManager = AppLockManager.getInstance()
    private var biometricEnabled = true

    interface PinCodeView : LifecycleOwner {
        fun showPinMismatch()
        fun showLogoutProgress()
        fun showMaxAttemptsExceeded()
        fun hideError()
        fun showLoginScreen()
        fun showPinAttemptError()
        fun showBiometricPrompt()
        fun onPinChanged()
        fun clearPinInput()
        fun trackScreen()
        fun showLogoutError()
        fun showSignupError()
        fun showProgress()
        fun onLogoutComplete()
        fun showPinScreen()
        fun navigateNext()
        fun refreshPinDots()
    }

    private val pinCallback = object : Command.CommandCallback {

        // Registration failed: both entries are dropped and the flow restarts in setup, so the
        // tracked error path is the enter_pin error page.
        override fun didFail(command: Command, viewModelContainer: BaseViewModelContainer?, result: ApiError) {
            pin = ""
            confirmPin = ""

            mode = MODE_SETUP
            view?.hideError()
            view?.refreshPinDots()
            view?.showSignupError()

            tracking.trackPinValue(buildErrorMessage())
        }

        override fun didSucceed(command: Command, viewModelContainer: BaseViewModelContainer) {
            // The PIN is persisted here and on the lock session before pin is cleared below; doing
            // it afterwards would store an empty string.
            PreferenceStore.getInstance().putString("PIN_CODE", pin)
            PreferenceStore.getInstance().putString("MEMBER_ID", MemberSessionManager.getInstance().getMemberId())
            PreferenceStore.getInstance().putString("PLAN_CODE", MemberSessionManager.getInstance().getMemberPlanCode())
            PreferenceStore.getInstance().putBoolean("IS_PENSIONER", MemberSessionManager.getInstance().isMemberPensioner)

            lockManager.session.setPin(pin)
            pin = ""
            confirmPin = ""
            mode = MODE_UNLOCK

            // The new PIN is active, so mode returns to unlock and the member is then
            // authenticated as in a normal unlock.
            view.navigateNext()
            onPinVerified()
        }
    }

    private val logoutCallback = object : MemberAuthenticator.AuthCallback {

        override fun onSuccess() {
            attemptCount = 1

            if (null != lockManager.session) {
                lockManager.session.updateLastActiveTime()
            }

            NetworkWorker.getInstance().signIn()
            PreferenceStore.getInstance().putBoolean("LOGOUT", false)

            // An OTP-started flow stays on this screen, showing the biometric prompt when
            // canUseBiometric and isBiometricOn both hold, otherwise the PIN screen; any other
            // flow goes to the login screen.
            if (fromOtp) {
                if (canUseBiometric() && isBiometricOn()) {
                    view?.showBiometricPrompt()
                } else {
                    view?.hideError()
                    view?.showPinScreen()
                }
            } else {
                view?.hideError()
                view?.showLoginScreen()
            }
        }

        // Rejected credentials count as a failed try through handleAttempt, same as a wrong local
        // PIN.
        override fun onUnauthorized() {
            handleAttempt()
        }

        override fun onError() {
            pin = ""
            view?.hideError()
            view?.clearPinInput()
            view?.showLogoutError()
            view?.refreshPinDots()

            tracking.trackPinValue(buildErrorMessage())
        }
    }

    val screenTracking: ScreenTracking
        get() = screenTrackingLazy.value

    /**
     * True only when the device supports biometrics and the lock session has fingerprint turned
     * on.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun isFingerprintAvailable(context: Context): Boolean {
        return BiometricAuthenticator.isAvailable(context) && lockManager.session.isFingerprintEnabled()
    }

    /**
     * Maps the current mode to an analytics path; for example confirm mode gives segments login,
     * confirm_pin, error_page, and an unknown mode falls back to the unlock popup path.
     */
    private fun buildErrorMessage(): String {
        return when (mode) {
            MODE_UNLOCK -> AnalyticsUtils.toPath("login", "error_popup")
            MODE_SETUP -> AnalyticsUtils.toPath("login", "enter_pin", "error_page")
            MODE_CONFIRM -> AnalyticsUtils.toPath("login", "confirm_pin", "error_page")
            else -> AnalyticsUtils.toPath("login", "error_popup")
        }
    }

    /**
     * Returns the lock session to an enabled, PIN-less state with a fresh activity time and a
     * timeout of 1000 × 60 × 20 = 1,200,000 ms, twenty minutes.
     */
    private fun configureAppLock() {
        lockManager.session.reset()
        lockManager.session.clearPin()
        lockManager.session.updateLastActiveTime()
        lockManager.session.setTimeout((1000 * 60 * 20).toLong())
        lockManager.session.setEnabled(true)
    }

    private fun handleAttempt() {
        pin = ""
        view?.hideError()
        view?.clearPinInput()

        // Only an exact match with maxAttempts shows the exceeded state, and the count is not
        // advanced then, so further failures keep showing it.
        when (attemptCount) {
            maxAttempts -> view?.showMaxAttemptsExceeded()
            else -> {
                ++attemptCount
                view?.showPinAttemptError()
            }
        }
    }

    /**
     * Does nothing without a valid member; otherwise unregisters push for this device id and
     * reports the app as locked for the member's plan.
     */
    private fun lockApp(uuid: String) {
        val member = MemberSessionManager.getInstance().currentMember

        if (member != Member.INVALID) {
            val lockedAPP = LockedAPP()
            lockedAPP.planCode = member.planCode
            lockedAPP.planMemberId = member.memberId
            lockedAPP.isLocked = true

            PushRegistration.unregister(member.memberId, uuid)
            ServiceLocator.getApiService().lockApp(lockedAPP, uuid)
        }
    }

    /**
     * Called after every key press; reaching pinLength characters submits at once.
     */
    private fun checkPinComplete() {
        view?.onPinChanged()

        if (isPinComplete()) {
            onSubmit()
        }
    }

    private fun savePin() {
        view?.showProgress()
        val member = MemberSessionManager.getInstance().currentMember

        if (member != Member.INVALID) {
            // SMS is chosen whenever the member has a non-blank mobile number, otherwise EMAIL.
            var otpMethod = "EMAIL"

            if (null != member.mobileNumber && member.mobileNumber.isNotBlank()) {
                otpMethod = "SMS"
            }

            // pinCallback handles the reply; pin must still hold the confirmed entry here because
            // didSucceed stores it.
            val pinCode = AppPinCode(member.id, member.planCode, uuid, "Android", otpCode, pin, otpMethod, "REGISTER")
            ServiceLocator.getApiService().setPin(pinCode, pinCallback)
        }
    }

    /**
     * Used after a successful local PIN check and after registration; clears in-app messages
     * before authenticating with the device ids from init.
     */
    fun onPinVerified() {
        view?.showProgress()
        InAppMessageRepository.clearMessages()
        MemberAuthenticator.authenticate(logoutCallback, androidId, uuid)
    }

    fun logout(uuid: String) {
        // lockApp reads currentMember, so it has to run before clearMember below.
        lockApp(uuid)
        configureAppLock()

        PreferenceStore.getInstance().clearAll()
        MemberSessionManager.getInstance().clearMember()
        BeneficiaryState.reset()
        BalanceManager.reset()
        TransactionRepository.clearRecentTransactions()
        InsuranceCoverProvider.reset()
        DirectDebitManager.invalidate()
        EvdeDexManager.reset()

        view?.onLogoutComplete()
    }

    fun setAttemptCount(attemptCount: Int) {
        this.attemptCount = attemptCount
    }

    fun setConfirmPin(confirmPin: String) {
        this.confirmPin = confirmPin
    }

    fun setPin(pin: String) {
        this.pin = pin
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun init(context: Context, intent: Intent, uuid: String, androidId: String) {
        // Mode defaults to unlock when the intent carries no type extra.
        mode = intent.getIntExtra(EXTRA_TYPE, MODE_UNLOCK)
        fromOtp = intent.getBooleanExtra(EXTRA_FROM_OTP, false)
        otpCode = intent.getStringExtra(EXTRA_OTP_CODE) ?: ""
        loggingOut = intent.getBooleanExtra("LOGOUT", false)
        this.uuid = uuid
        this.androidId = androidId
        biometricEnabled = PreferenceStore.getInstance().getFlag("BIOMETRIC_ENABLED", true)

        // Biometric availability is only probed on API 23 and above; below that it stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            biometricAvailable = isFingerprintAvailable(context)
        }

        // Screen views are tracked on entry only for setup and unlock; confirm is tracked by
        // view.trackScreen when setup completes.
        if ((mode == MODE_SETUP || mode == MODE_UNLOCK) && !loggingOut) {
            screenTracking.trackScreen()
        }

        if (loggingOut) {
            view.showLogoutProgress()
        }
    }

    fun trackForgetPin() {
        tracking.trackForgetPin()
    }

    fun trackForgetPinCancel() {
        tracking.trackForgetPinCancel()
    }

    fun trackForgetPinConfirm() {
        tracking.trackForgetPinConfirm()
    }

    fun trackRegistrationComplete() {
        tracking.trackRegistrationComplete()
    }

    fun isUnlockMode(): Boolean {
        return mode == MODE_UNLOCK
    }

    /**
     * Screen name given to ScreenTracking; it follows the current mode, so it changes as setup
     * advances to confirm.
     */
    override val screen: String get() {
        return when (mode) {
            MODE_SETUP -> AnalyticsUtils.toPath("login", "enter_pin")
            MODE_CONFIRM -> AnalyticsUtils.toPath("login", "confirm_pin")
            MODE_UNLOCK -> "login"
            else -> "login"
        }
    }

    /**
     * Biometrics are offered only in unlock mode, on API 23 and above, when the user preference
     * and device availability are both true and a lock session exists.
     */
    fun canUseBiometric(): Boolean {
        return biometricEnabled && biometricAvailable && mode == MODE_UNLOCK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && lockManager != null && lockManager.session != null
    }
    /**
     * Starts the lock only when no session exists yet, then makes the session non-cancelable.
     */
    fun enableAppLock(context: Context, customAppLockActivityClass: Class<out AppLockActivity>) {
        if (lockManager.session == null) lockManager.lock(context, customAppLockActivityClass)
        lockManager.session.setCancelable(false)
    }
    /**
     * Stores the preference so later init calls read it, then redraws the PIN screen with the new
     * setting.
     */
    fun setBiometricEnabled(enabled: Boolean) {
        PreferenceStore.getInstance().putBoolean("BIOMETRIC_ENABLED", enabled)
        biometricEnabled = enabled
        view?.hideError()
        view?.showPinScreen()
    }

    /**
     * Returns biometricAvailable as computed in init, not the stored preference.
     */
    fun isBiometricOn(): Boolean {
        return biometricAvailable
    }

    fun getLoginFlowType(): Int {
        return if (fromOtp) MODE_PENDING else MODE_SETUP
    }

    fun getLockManager(): AppLockManager<*> {
        return lockManager
    }

    fun getPin(): String {
        return pin
    }

    fun getPinLength(): Int {
        return pinLength
    }

    /**
     * In unlock mode with biometrics available and enabled the fingerprint title wins; otherwise
     * setup gives the create title, confirm the enable-confirm title and anything else the unlock
     * title.
     */
    @StringRes
    fun getTitleRes(): Int {
        return when {
            biometricAvailable && biometricEnabled && mode == MODE_UNLOCK -> R.string.pin_code_step_enable_confirm_finger
            else -> when (mode) {
                MODE_SETUP -> R.string.pin_code_step_create
                MODE_CONFIRM -> R.string.pin_code_step_enable_confirm
                else -> R.string.pin_code_step_unlock
            }
        }
    }

    fun getMode(): Int {
        return mode
    }

    fun isPinComplete(): Boolean {
        return pin.length == pinLength
    }

    fun isNotLoggingOut(): Boolean {
        return !loggingOut
    }

    /**
     * Once pin has pinLength characters, further keys, clear included, are ignored, yet
     * checkPinComplete still runs. Clear trims one character and leaves an empty pin empty.
     */
    fun onKeyPressed(button: KeyboardButton) {
        if (pin.length < pinLength) {
            val value = button.getButtonValue()

            if (value == KeyboardButton.BUTTON_CLEAR.getButtonValue()) {
                pin = if (pin.isNotEmpty()) pin.substring(0, pin.length - 1) else ""
            } else {
                pin += value
            }
        }

        checkPinComplete()
    }

    /**
     * Setup stores the first entry and moves to confirm; confirm saves on a match or restarts
     * setup on a mismatch; unlock checks against the lock session. A mode matching no branch only
     * refreshes the dots.
     */
    fun onSubmit() {
        when (mode) {
            MODE_CONFIRM -> if (pin == confirmPin) {
                savePin()
            } else {
                confirmPin = ""
                pin = ""
                mode = MODE_SETUP
                view?.showPinMismatch()
            }
            MODE_SETUP -> {
                view?.clearPinInput()
                confirmPin = pin
                pin = ""
                mode = MODE_CONFIRM
                view.trackScreen()
            }
            MODE_UNLOCK -> if (lockManager.session.checkPin(pin)) {
                onPinVerified()
            } else {
                handleAttempt()
            }
        }

        view?.refreshPinDots()
    }

    companion object {

        private const val EXTRA_FROM_OTP = "FROM_OTP"
        private const val EXTRA_OTP_CODE = "OTP_CODE"
        private const val MODE_PENDING = 4
        private const val MODE_SETUP = 0
        private const val MODE_CONFIRM = 3
        private const val MODE_UNLOCK = 4
        private const val EXTRA_TYPE = "type"
    }
}

/*
 * Drives a one-time-code authentication screen: it checks typed input, forwards the parsed pin or
 * a resend request to the OtpViewModel, and turns verification and session ResultState updates
 * into calls on its View. Errors are split by type into an inline message, a navigation to a
 * missing-mobile destination, or a generic technical error, and each is paired with an analytics
 * call through the TrackingReporter. The shared mutable state is the last entered code and pin,
 * written by onCodeEntered and read when continue is pressed. The View's lifecycle must already
 * exist at construction, because screen tracking is attached to it in init.
 */
package rest.com.rest.supermatch.otp

import android.text.SpannableString
import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.model.ViewState
import rest.com.rest.navigation.IdNavigationListener
import rest.com.rest.supermatch.ResultState
import rest.com.rest.supermatch.error.ErrorWithCodeThird
import rest.com.rest.supermatch.error.PinExpiredError
import rest.com.rest.supermatch.error.PinIncorrectError
import rest.com.rest.supermatch.error.SuperMatchError
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent
import rest.com.rest.supermatch.onboarding.SuperMatchMemberData
import rest.com.rest.supermatch.search.SuperSearchViewData
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.supermatch.tracking.TrackingReporter
import rest.com.rest.util.Util
import rest.com.rest.util.extensions.highlightMatch
import rest.com.rest.util.validation.InputValidators

class SuperMatchOtpPresenter(
    private val view: View,
    private val viewModel: OtpViewModel,
    private val sessionManager: MemberSessionManager = MemberSessionManager.getInstance(),
    private val tracking: TrackingReporter = ServiceLocator.getTrackingReporter()
) : SuperMatchComplianceTracking.EventSource, ScreenTracking.ScreenProvider {

    /**
     * Built lazily with this presenter as its ScreenProvider, so it reads the screen path defined
     * further down.
     */
    val screenTracking: ScreenTracking by lazy { ScreenTracking(this) }

    /**
     * Raw text of the latest input, kept for the log line written when it does not parse.
     */
    private var code: String = ""
    /**
     * Last successfully parsed code, which onContinueClicked submits; it starts at -1 until an
     * input parses.
     */
    private var pin: Int = -1

    init {
        // Registers screen tracking against the View's lifecycle, so the View must expose its
        // lifecycle by the time the presenter is constructed.
        view.lifecycle.addObserver(screenTracking)
    }

    /**
     * Fills the placeholder's format slot with the member's masked mobile number and returns the
     * result as a String. A non-empty number gets a leading space before masking, while an empty
     * one is passed to the masker unchanged.
     */
    fun getMaskedNumberText(placeholder: String): String {
        val mobile = currentMember().mobileNumber
            .let { if (it.isEmpty()) it else " $it" }
            .let { Util.getMobileNumberHiddenString(it) }
        return SpannableString(placeholder.format(mobile))
            .apply { highlightMatch(mobile) }
            .toString()
    }

    /**
     * Falls back to SuperMatchMemberData.empty when the session holds no profile, so callers never
     * get null.
     */
    private fun currentMember(): SuperMatchMemberData =
        sessionManager.supermatchProfile
            ?: SuperMatchMemberData.empty

    fun navigateBack() {
        view.navigateBack()
    }

    /**
     * Stores the raw input, tries to parse it as an Int, and enables submit only when parsing
     * succeeded and the six-character check passed. For example, "12a456" throws, shows the
     * digits-only error and disables submit. When the input is valid, the View is sent on to
     * success straight away.
     */
    fun onCodeEntered(input: String) {
        this.code = input
        var isValid = false
        try {
            this.pin = input.toInt()
            isValid = InputValidators.isSixCharacters(this.code)
        } catch (e: NumberFormatException) {
            Log.e(TAG, "Code input $code")
            // Empty input also fails toInt, but it shows no error; only non-empty text that cannot
            // be parsed reports one.
            if (input.isNotEmpty()) view.showStringResError(R.string.otp_code_must_be_digits)
        } finally {
            // Runs on both paths, so the submit state always follows the latest input; isValid is
            // still false when parsing threw.
            view.setSubmitEnabled(isValid)
        }

        if (isValid) {
            view.navigateToSuccess()
        }
    }

    /**
     * Maps verification progress onto content visibility. Loading hides the content with
     * INVISIBLE, which keeps its layout space, while Initial and Success hide progress and show
     * the content again. Registered errors go to handleVerificationError.
     */
    fun onVerificationState(state: ResultState<Unit>) {
        when(state) {
            is ResultState.Loading -> {
                view.setContentVisibility(android.view.View.INVISIBLE)
            }
            is ResultState.Initial -> {
                view.hideProgress()
                view.setContentVisibility(android.view.View.VISIBLE)
            }
            is ResultState.RegisteredError -> {
                handleVerificationError(state.error)
            }
            is ResultState.UnknownError -> {
                view.hideProgress()
                view.setContentVisibility(android.view.View.VISIBLE)
                view.showStringResError(R.string.unexpected_technical_error)
                tracking.trackScreenView(buildEventName("error_toast"))
            }
            is ResultState.Success -> {
                view.hideProgress()
                view.setContentVisibility(android.view.View.VISIBLE)
            }
        }
    }

    /**
     * Every session state is rendered through its viewState first. The when then adds per-state
     * handling, where Loading only hides progress and Success adds nothing.
     */
    fun onSessionState(state: ResultState<SuperSearchViewData>) {
        view.render(state.viewState)

        when(state) {
            is ResultState.Loading -> {
                view.hideProgress()
            }
            is ResultState.RegisteredError -> {
                handleVerificationError(state.error)
            }
            is ResultState.UnknownError -> {
                view.setContentVisibility(android.view.View.VISIBLE)
                view.hideProgress()
                view.showStringResError(R.string.unexpected_technical_error)
                tracking.trackScreenView(buildEventName("error_toast"))
            }
            is ResultState.Success -> {
                // empty
            }
            else -> {}
        }
    }

    /**
     * Chooses the reaction by error type. Incorrect or expired pins keep the content visible, show
     * the error's own message and report both an action and an error-popup screen view.
     * ErrorWithCodeThird hides the screen and navigates to the missing-mobile action. Anything
     * else, null included, shows the generic technical error.
     */
    private fun handleVerificationError(error: SuperMatchError?) {
        when(error) {
            is PinIncorrectError -> {
                view.setContentVisibility(android.view.View.VISIBLE)
                view.showErrorMessage(error.getMessage())
                tracking.trackAction(buildEventName("incorrect_pin"))
                tracking.trackScreenView(buildErrorPopupEventName("incorrect_pin"))
            }
            is PinExpiredError -> {
                view.setContentVisibility(android.view.View.VISIBLE)
                view.showErrorMessage(error.getMessage())
                tracking.trackAction(buildEventName("expired_pin"))
                tracking.trackScreenView(buildErrorPopupEventName("expired_pin"))
            }
            is ErrorWithCodeThird -> {
                view.hideProgress()

                view.setContentVisibility(android.view.View.INVISIBLE)
                view.navigateTo(R.id.actionNavToMissingMobile)
                tracking.trackScreenView(buildEventName("error_popup"))
            }
            else -> {
                view.setContentVisibility(android.view.View.VISIBLE)
                view.showStringResError(R.string.unexpected_technical_error)
                tracking.trackScreenView(buildEventName("error_toast"))
            }
        }
    }

    fun onResendClicked() {
        tracking.trackCta("authentication_resend_code")
        viewModel.resendCode()
    }

    fun onScreenClosed() {
        tracking.trackMessageCta("authentication")
    }

    /**
     * Submits the last parsed pin, not the raw text, so the value is -1 if no input has parsed
     * yet.
     */
    fun onContinueClicked() {
        tracking.trackCta("authentication_continue")
        viewModel.submitCode(pin)
    }

    /**
     * Builds the analytics path from supermatch, authentication and the given block; the popup
     * variant appends error_popup as a fourth segment.
     */
    private fun buildEventName(block: String) =
        AnalyticsUtils.toPath("supermatch", "authentication", block)
    private fun buildErrorPopupEventName(block: String) =
        AnalyticsUtils.toPath("supermatch", "authentication", block, "error_popup")

    /**
     * Fixed event that compliance tracking reads for this screen; every call returns the same
     * three values.
     */
    override fun currentEvent(): SuperMatchTrackingEvent =
        SuperMatchTrackingEvent(
            eventPage = "SM2 OTP AUTHENTICATE",
            eventContext = "SM2",
            eventType = "Screen Access"
        )

    /**
     * Screen path that screenTracking uses, with no trailing block.
     */
    override val screen: String get() = AnalyticsUtils.toPath("supermatch", "authentication")

    /**
     * Implemented by the screen that hosts the presenter. navigateTo comes from
     * IdNavigationListener, and the lifecycle used in init comes from LifecycleOwner.
     */
    interface View: IdNavigationListener, LifecycleOwner {

        fun render(viewState: ViewState)

        // Takes an android.view.View visibility constant such as VISIBLE or INVISIBLE.
        fun setContentVisibility(visibility: Int)
        fun showStringResError(@StringRes resId: Int)

        fun navigateToSuccess()
        fun setSubmitEnabled(enable: Boolean)

        fun hideProgress()
        fun navigateBack()

        fun showErrorMessage(message: String)
    }

    companion object {
        /**
         * Log tag taken from the class's simple name.
         */
        private val TAG = SuperMatchOtpPresenter::class.java.simpleName
    }
}

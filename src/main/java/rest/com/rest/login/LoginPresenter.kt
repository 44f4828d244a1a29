/*
 * Drives the member-number-and-password login form and sends the credentials through the service
 * locator's API. On success it stores the member in the session and a search request in
 * MemberAuthenticator. It moves on only if the member has a mobile number or an email address.
 * Non-500 failures are counted, and the third one sets tooManyAttempts, which every visibility,
 * title and message getter reads to switch the screen into its locked layout.
 */
package rest.com.rest.login

import android.view.View
import androidx.lifecycle.LifecycleOwner
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import app.dispatch.Command
import app.intercept.ApiError
import rest.com.rest.BasePresenter
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.network.model.member.MemberAuthenticateRequest
import rest.com.rest.network.model.member.MemberAuthenticateResponse
import rest.com.rest.network.model.member.MemberSearchRequest

class LoginPresenter : BasePresenter<LoginPresenter.LoginView>(), ScreenTracking.ScreenProvider {

	/**
	 * Counts non-500 failures in a row. It goes back to zero on success and when the lockout triggers.
	 */
	private var failedAttempts = 0
	/**
	 * Cleared on success, by resetTooManyAttempts and at the start of every failure, so after a
	 * lockout the next failure unlocks the form again.
	 */
	private var tooManyAttempts = false
	val tracker: LoginTracker = DefaultLoginTracker()
	/**
	 * True only while an authentication request is in flight: it is set just before the call and
	 * cleared first in both callbacks.
	 */
	var submitting: Boolean = false
	/**
	 * These fields are read only by canSubmit, and authenticate takes its credentials as arguments
	 * instead of reading them.
	 */
	var memberNumber = ""
	var password = ""

	val screenTracking by lazy { ScreenTracking(this) }

	private val errorScreenName: String
		get() = AnalyticsUtils.toPath("login", "member_number_password", "error_popup")

	private val hasMemberNumber: Boolean
		get() = !memberNumber.isBlank()

	private val hasPassword: Boolean
		get() = !password.isBlank()

	fun trackCouldntFindMessageUs() {
		tracker.trackCouldntFindMessageUs()
	}

	/**
	 * Each field needs at least one non-whitespace character, so an entry of only spaces counts as
	 * empty.
	 */
	fun canSubmit(): Boolean = hasMemberNumber && hasPassword

	fun updateSubmitEnabled() {
		view?.setSubmitEnabled(canSubmit())
	}

	/**
	 * These getters read only tooManyAttempts. When locked, the lockout message and hint show,
	 * while the form, submit button, help link and progress are hidden.
	 */
	fun getTooManyAttemptsVisibility(): Int =
			if (tooManyAttempts) View.VISIBLE else View.GONE

	override val screen: String get() =
			AnalyticsUtils.toPath("login", "member_number_password")

	fun getStandardFormVisibility(): Int =
			if (tooManyAttempts) View.GONE else View.VISIBLE

	fun getDetailMessageRes(): Int =
			if (tooManyAttempts) R.string.sign_in_too_many_attempts_detail else R.string.enter_rest_number_password

	fun getHelpLinkVisibility(): Int =
			if (tooManyAttempts) View.GONE else View.VISIBLE

	fun getTitleRes(): Int =
			if (tooManyAttempts) R.string.sign_in_too_many_attempts_title else R.string.sign_in

	fun getLockoutHintVisibility(): Int =
			if (tooManyAttempts) View.VISIBLE else View.GONE

	fun getFormVisibility(): Int =
			if (tooManyAttempts) View.GONE else View.VISIBLE

	fun getSubmitVisibility(): Int =
			if (tooManyAttempts) View.GONE else View.VISIBLE

	fun getProgressVisibility(): Int =
			if (tooManyAttempts) View.GONE else View.VISIBLE

	/**
	 * A null view or lifecycle skips registering screenTracking without any error, so call this
	 * once the view is attached.
	 */
	fun setup() {
		view?.lifecycle?.addObserver(screenTracking)
	}

	/**
	 * Clears only the lock flag, because failedAttempts was already zeroed when the lock
	 * triggered.
	 */
	fun resetTooManyAttempts() {
		tooManyAttempts = false
	}

	fun authenticate(memberNumberEntry: String, passwordEntry: String) {

		// Blank entries never reach the network and do not count as failed attempts.
		if (memberNumberEntry.isBlank() || passwordEntry.isBlank()) {
			view?.showMissingCredentialsError()
			return
		}

		view?.showLoading()

		val request = MemberAuthenticateRequest().apply {
			username = memberNumberEntry
			password = passwordEntry
		}
		submitting = true
		ServiceLocator.getApiService().memberAuthenticate(request, object : Command.CommandCallback {
			override fun didSucceed(restCommand: Command, baseViewModelContainer: BaseViewModelContainer) {
				submitting = false
				tooManyAttempts = false
				failedAttempts = 0
				// Expects the first view model to be a list whose first element is the response.
				// Any other shape throws a cast or index exception inside this callback.
				val response = (baseViewModelContainer.allViewModels[0] as List<*>)[0] as MemberAuthenticateResponse
				val member = response.member

				MemberAuthenticator.setMemberSearchRequest(MemberSearchRequest().apply {
					givenName = member.veryFirstName
					// Uses the first address only. An empty address list leaves the post code at its default.
					addressPostCode = member.membersAddressModel.firstOrNull()?.postCode ?: addressPostCode
					dateOfBirth = member.formattedDob
				})
				MemberSessionManager.getInstance().member = member
				// A member with neither contact method cannot continue, so the view shows that
				// case and a separate analytics path is logged.
				if (member.hasMobileNumber() || member.hasEmailAddress()) {
					view?.navigateToNextStep()
				} else {
					view?.showNoContactDetails()
					ServiceLocator.getAnalyticsTracker().logViewItemName(AnalyticsUtils.toPath("login", "found_you_no_mobile_no_email"))
				}
			}

			override fun didFail(restCommand: Command, container: BaseViewModelContainer?, baseCommandResult: ApiError) {
				submitting = false
				// Cleared before counting, so that only the failure that reaches three leaves the
				// form locked.
				tooManyAttempts = false

				// A 500 shows the plain error and leaves failedAttempts alone. For example, fail,
				// 500, fail leaves the count at 2 and the form usable.
				if (baseCommandResult.statusCode == 500) {
					view?.showLoginError()
					tracker.trackCustomValue(errorScreenName)
				} else {
					// Server errors aside, the third failed attempt in a row locks the form
					failedAttempts++
					if (failedAttempts >= 3) {
						failedAttempts = 0
						tooManyAttempts = true
						view?.showTooManyAttempts()
					} else {
						view?.showLoginError()
						tracker.trackCustomValue(errorScreenName)
					}
				}
			}
		})
	}

	fun trackCouldntFindYou() {
		tracker.trackCouldntFindYou()
	}


	fun trackForgotMembership() {
		tracker.trackForgotMembership()
	}

	interface LoginView : LifecycleOwner {

		fun showLoading()

		fun showMissingCredentialsError()

		fun showLoginError()

		fun showTooManyAttempts()

		fun setSubmitEnabled(enabled: Boolean)

		fun showNoContactDetails()

		fun navigateToNextStep()
	}
}

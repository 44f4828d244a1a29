/*
 * Drives the member lookup screen, where a member is found either by member number or by surname
 * plus suburb. The setters store the raw inputs, and submitSearch validates them, writes them into
 * MemberAuthenticator's shared search request and starts the search. The private listener turns
 * each outcome into view calls, and client errors move a retry state from INIT through HIDING to
 * MESSAGE_US, which the getters map to captions, labels and visibilities. Button progress goes to
 * 50 on submit, to 100 when a member is found or selected, and to 0 on failure or no match; every
 * view call is skipped while no view is attached.
 */
package rest.com.rest.login

import android.view.View
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.BasePresenter
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.login.LoginState.HIDING
import rest.com.rest.login.LoginState.INIT
import rest.com.rest.login.LoginState.MESSAGE_US
import rest.com.rest.network.model.member.Member

internal class MemberLookupPresenter :
        BasePresenter<MemberLookupPresenter.MemberLookupView?>(),
        ScreenTracking.ScreenProvider {

    private val submitter: LoginSubmitter = LoginCtaTracker()

    /**
     * Analytics path of this screen, read by ScreenTracking through ScreenProvider.
     */
    override val screen: String get() = AnalyticsUtils.toPath(
            "login",
            "surname_suburb_member_number"
    )

    private val lazyScreenTracking: Lazy<ScreenTracking> = lazy {
        ScreenTracking(this)
    }

    val screenTracking: ScreenTracking
        get() = lazyScreenTracking.value

    private var state = INIT
    private var retryCount = 0
    private var memberNumber: String? = null
    private var suburb: String? = null
    private var surname: String? = null
    /**
     * Null or empty gives false; otherwise at least two characters are needed, counted before any
     * trimming. For example, "A" fails, while "AB" and " A" pass.
     */
    private fun isLongEnough(input: String?): Boolean =
            input?.takeIf { it != "" }
                    ?.let { it.length >= 2 } ?: run { false }

    // @formatter:off
    @StringRes
    fun getCaptionResId(): Int =
            when (state) {
                // Each getter here switches exhaustively on state, so adding a LoginState value
                // needs a branch in every one of them.
                LoginState.INIT -> R.string.more_information_caption_init
                LoginState.HIDING -> R.string.more_information_caption_hiding
                LoginState.MESSAGE_US -> R.string.more_information_caption_message_us
            }

    fun getMessageVisibility(): Int =
            when (state) {
                INIT,
                HIDING -> View.VISIBLE
                MESSAGE_US -> View.GONE
            }

    @StringRes
    fun getHeaderResId(): Int =
            when (state) {
                LoginState.INIT -> R.string.more_information_header_init
                LoginState.HIDING -> R.string.more_information_header_hiding
                LoginState.MESSAGE_US -> R.string.more_information_header_message_us
            }

    fun getFormVisibility(): Int =
            when (state) {
                INIT,
                HIDING -> View.GONE
                MESSAGE_US -> View.VISIBLE
            }

    fun getActionLabel(): String =
            when (state) {
                INIT -> "Register"
                HIDING,
                MESSAGE_US -> "Retry"
            }

    fun getHelpVisibility(): Int =
            when (state) {
                INIT,
                HIDING -> View.VISIBLE
                MESSAGE_US -> View.GONE
            }

    // @formatter:on
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun advanceState() {
        view?.setButtonProgress(0)

        // Each client error below the limit counts up and shows HIDING; once retryCount is 2,
        // counting stops and MESSAGE_US is shown. Starting from 0, the first and second failures
        // give HIDING (count 1, then 2), and the third gives MESSAGE_US.
        state = when (retryCount) {
            2 -> {
                MESSAGE_US
            }
            else -> {
                retryCount++
                HIDING
            }
        }

        view?.renderState()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun clearSearchFields(errorLabel: String) {
        MemberAuthenticator.getMemberSearchRequest()
      .apply {
        planMemberReference = null
        setSurname(null)
        setAddressSuburb(null)
      }
    }

    fun reset() {
        // Returns to the first state with a fresh retry count and drops the stored inputs, but
        // leaves the shared search request untouched.
        state = LoginState.INIT
        retryCount = 0
        memberNumber = null
        suburb = null
        surname = null

        view?.clearFields()
        view?.renderState()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showCompletion() {
        view?.setButtonProgress(100)
    }

    /**
     * Receives MemberSearchCallback's outcomes. A server error resets progress without advancing
     * the retry state, while a client error advances it.
     */
    private val listener = object: MemberAuthenticator.MemberSearchListener {
        override fun onServerError(message: String) {
            clearSearchFields(message)
            view?.setButtonProgress(0)
            // Reports the error page path, not the message, to the submitter.
            submitter.showError(buildErrorScreenName())
        }

        override fun onNoMatchFound() {
            view?.setButtonProgress(0)
            view?.showNoMatch()
        }

        override fun onMembersFound(members: ArrayList<Member>) {
            showCompletion()
            view?.showMembers(members)
        }

        override fun onMemberSelected() {
            showCompletion()
            view?.showNextStep()
        }

        override fun onClientError(message: String) {
            clearSearchFields(message)
            advanceState()
            submitter.showError(buildErrorScreenName())
        }
    }

    fun setup() {
        // Needs an attached view; with none, nothing is observed. Once added, the view's lifecycle
        // drives screen tracking.
        view?.lifecycle?.addObserver(screenTracking)
    }

    fun setMemberNumber(memberNumber: String?) {
        this.memberNumber = memberNumber
    }

    fun setSuburb(suburb: String?) {
        this.suburb = suburb
    }

    fun setSurname(surname: String?) {
        this.surname = surname
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun validateInput(): Boolean {
        // Without a member number, surname and suburb must each have at least two characters; with
        // one, only the member number is checked. For example, number "7" fails whatever else is
        // given, and no number with surname "Li" and suburb "X" fails on the suburb.
        if (memberNumber.isNullOrEmpty() && suburb.isNullOrEmpty() && surname.isNullOrEmpty()) {
            view?.showValidationError("Please enter all the fields")
            return false
        }
        if (memberNumber.isNullOrEmpty()) {
            if (!isLongEnough(surname)) {
                view?.showValidationError("The surname field should have a minimum 2 characters")
                return false
            }
            if (!isLongEnough(suburb)) {
                view?.showValidationError("The suburb field should have a minimum 2 characters")
                return false
            }
        } else if (!isLongEnough(memberNumber)) {
            view?.showValidationError("The member number field should have a minimum 2 characters")
            return false
        }
        return true
    }

    fun submitSearch() {
        when {
            // Invalid input stops here, after validateInput has shown its message, and nothing is
            // sent.
            validateInput() -> {
                submitter.clearError()
                view?.setButtonProgress(50)

                MemberAuthenticator
                        .apply {
                            // The shared request is changed in place. Fields of the other
                            // search kind are cleared before each search.
                            getMemberSearchRequest().also { memberRequest ->
                                when {
                                    // After validation, a non-empty member number has at least two
                                    // characters, so this branch runs exactly when one was
                                    // entered.
                                    isLongEnough(memberNumber) -> {
                                        memberRequest.planMemberReference = memberNumber?.trim()
                                        memberRequest.setSurname(null)
                                        memberRequest.setAddressSuburb(null)
                                    }
                                    else -> {
                                        memberRequest.apply {
                                            memberRequest.planMemberReference = null
                                            // The this@ qualifier reads the presenter's own
                                            // fields, not members of the enclosing
                                            // MemberAuthenticator or request receivers.
                                            memberRequest.setSurname(this@MemberLookupPresenter.surname?.trim())
                                            memberRequest.setAddressSuburb(this@MemberLookupPresenter.suburb?.trim())
                                        }
                                    }
                                }

                                // Stores the request as the shared one again and sends it; the
                                // reply arrives through listener.
                                searchMember(listener, memberRequest)
                            }
                        }
            }
        }
    }

    /**
     * Extends LifecycleOwner so that setup can observe its lifecycle.
     */
    interface MemberLookupView : LifecycleOwner {
        fun clearFields()
        fun renderState()
        fun showMembers(members: ArrayList<Member>)
        fun showNextStep()
        fun setButtonProgress(progress: Int)
        fun showValidationError(errorMessage: String?)
        fun showNoMatch()
    }

  private fun buildErrorScreenName(): String {
    return AnalyticsUtils.toPath("login", "surname_suburb_member_number", "error_page")
  }
}

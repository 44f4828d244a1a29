/*
 * Drives the login lookup form, where a member enters a given name, a date of birth and a
 * postcode. Each input callback stores its value and sets the submit button from isFormValid.
 * onSearchClicked builds a MemberSearchRequest and passes it to MemberAuthenticator, and
 * searchCallback maps each result to view calls such as navigation, prompts and progress values. A
 * counter of client errors decides between an error popup and a too-many-attempts page that also
 * clears the date. Analytics go both to tracker CTA events and to view-item names under the
 * login/name_dob_postcode path.
 */
package rest.com.rest.login

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import rest.com.rest.BasePresenter
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.network.model.member.Member
import rest.com.rest.network.model.member.MemberSearchRequest
import rest.com.rest.util.TextLinks
import rest.com.rest.util.Util

class NameDobPostcodePresenter : BasePresenter<NameDobPostcodePresenter.NameDobPostcodeView>(),
    ScreenTracking.ScreenProvider {

    val screenTracking: ScreenTracking by lazy {
        ScreenTracking(this)
    }

    private var givenName: String? = null
    private var dateOfBirth: String? = null
    private var postCode: String? = null

    private val tracker: NameDobPostcodeTracker = NameDobPostcodeTrackerImpl()
    /**
     * Counts client-side search failures. It starts at 1, so failures one and two show popups (1
     * to 2, then 2 to 3) and the third shows the too-many-attempts page. The page resets the count
     * to 0, so the next cycle takes four failures.
     */
    private var errorCount = 1

    val dobCalendar: Calendar
        get() {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"))
            dateOfBirth?.let {
                calendar.time = Util.parseDateWithFormat(it, "yyyy-MM-dd")
            }
            return calendar
        }

    @StringRes
    fun infoTextRes(isErrorState: Boolean): Int {
        return if (isErrorState) R.string.fix_problem_with_chat else R.string.provide_information_below
    }

    @StringRes
    fun titleRes(isErrorState: Boolean): Int {
        return if (isErrorState) R.string.sign_in_too_many_attempts_title else R.string.sign_in
    }

    private fun onSignInClicked() {
        tracker.trackSignInHere()
        view?.navigateToSignIn()
    }

    fun trackCouldntFindYou() {
        tracker.trackCouldntFindYou()
    }

    fun trackCouldntFindYouMessageUs() {
        tracker.trackMessageUsFromNotFound()
    }

    private fun onMessageUsClicked() {
        tracker.trackMessageUs()
        view?.navigateToMessageUs()
    }

    fun refreshSubmitState() {

        // Does nothing while no view is attached.
        view?.let {
            it.setSubmitEnabled(isFormValid)
        }
    }

    override val screen: String get() = AnalyticsUtils.toPath("login", "name_dob_postcode")

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    fun trackEvent(type: String) {
        ServiceLocator.getAnalyticsTracker().logViewItemName(AnalyticsUtils.toPath("login", "name_dob_postcode", type))
    }

    /**
     * Enables submit and refreshes its state when the DOB format is not invalid.
     *
     * @param dobFormatInvalid Whether the entered DOB failed format validation
     */
    fun onDobInvalid(dobFormatInvalid: Boolean) {
        // When the format is valid, the second call sets the button again from isFormValid, so the
        // final state follows the form rather than staying enabled. An invalid format leaves the
        // button unchanged.
        if (!dobFormatInvalid) {
            view?.setSubmitEnabled(true)
            refreshSubmitState()
        }
    }

    fun setup() {

        // Registers the screen tracker with the view's lifecycle. It must run after a view is
        // attached, or nothing is registered.
        view?.lifecycle?.addObserver(screenTracking)
    }

    fun buildBottomMessage(context: Context): SpannableStringBuilder {
        val partPart1 = context.getString(R.string.registration_bottom_message_part_1)
        val partPart2 = context.getString(R.string.registration_bottom_message_part_2)
        val partPart3 = context.getString(R.string.registration_bottom_message_part_3)
        val partPart4 = context.getString(R.string.registration_bottom_message_part_4)
        val partPart5 = context.getString(R.string.registration_bottom_message_part_5)
        // The parts are joined with no separators, so any spacing has to be inside the string
        // resources. Parts 3 and 5 are passed as teal, underlined link texts that call
        // onSignInClicked and onMessageUsClicked.
        val finalString = "$partPart1$partPart2$partPart3$partPart4$partPart5"
        val builder = TextLinks.linkify(finalString,
            TextLinks.Link.LinkBuilder(partPart3)
                .setColor(
                    ResourcesCompat.getColor(context.resources, R.color.teal, null))
                .setBold(false).setUnderlined(true).setCallback {
                    onSignInClicked()
                }.build(),
            TextLinks.Link.LinkBuilder(partPart5)
                .setBold(false)
                .setUnderlined(true)
                .setColor(
                    ResourcesCompat.getColor(context.resources, R.color.teal, null))
                .setCallback {
                    onMessageUsClicked()
                }.build())
        return builder
    }


    // region setters
    fun onGivenNameChanged(firstName: String) {
        this.givenName = firstName
        view?.setSubmitEnabled(isFormValid)
    }

    fun onPostCodeChanged(postCode: String) {
        this.postCode = postCode
        view?.setSubmitEnabled(isFormValid)
    }


    fun onDobEntered(dob: String) {
        // Expects day/month/year separated by slashes. For example, "07/03/1990" sets year 1990,
        // month index 2 and day 7, and is stored as "1990-03-07" and shown as "7 March 1990".
        // Fewer than three parts, or parts that are not numbers, throw.
        val parts = dob.split("/")

        // The calendar uses the default zone and is lenient, so an out-of-range day rolls forward:
        // "31/04/1990" becomes 1 May 1990.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, parts[2].toInt())
        calendar.set(Calendar.MONTH, parts[1].toInt() - 1)
        calendar.set(Calendar.DAY_OF_MONTH, parts[0].toInt())

        this.dateOfBirth = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        // The month name comes from the device's default locale.
        val format = SimpleDateFormat("d MMMM yyyy")
        view?.showDobDisplay(format.format(calendar.time))
        view?.setSubmitEnabled(isFormValid)
    }

    fun onDateSelected(day: Int, month: Int, year: Int) {
        // month starts from zero
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)

        this.dateOfBirth = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        val format = SimpleDateFormat("d MMMM yyyy")
        view?.showDobDisplay(format.format(calendar.time))
        view?.setSubmitEnabled(isFormValid)
    }

    fun onSearchClicked() {
        // The CTA is tracked and progress is set to 50 before validation. With an invalid form, no
        // request is sent and the progress stays at 50.
        tracker.trackLogin()
        view?.showSubmitProgress(50)
        if (isFormValid) {
            searchMember()
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    fun clearDob() {
        this.dateOfBirth = null
    }

    // region validator methods
    /**
     * Some basic checks for validation
     */

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    fun isGivenNameValid() = givenName?.let { it.isNotEmpty() && it.length >= 2 } ?: false

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    fun isPostCodeValid() = postCode?.let {
        // Util.isNumeric decides which characters count as digits. Three characters is the minimum
        // length, and there is no maximum.
        Util.isNumeric(it) && it.length >= 3
    } ?: false

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    val isFormValid: Boolean
        get() {
            // Values are checked untrimmed, so two spaces pass as a name even though the request
            // later sends them trimmed. Any non-empty stored date passes.
            return isGivenNameValid() && !dateOfBirth.isNullOrEmpty() && isPostCodeValid()
        }

    /**
     * Searches for the member in the API.
     */
    private fun searchMember() {
        val request = MemberSearchRequest()
        // Trimming happens only here, not when the values are stored or validated.
        request.givenName = givenName?.trim()
        request.addressPostCode = postCode?.trim()
        request.dateOfBirth = dateOfBirth?.trim()
        MemberAuthenticator.searchMember(searchCallback, request)
    }

    private val searchCallback = object : MemberAuthenticator.MemberSearchListener {
        // The returned member list is not used here; this outcome only completes the progress and
        // navigates.
        override fun onMembersFound(memberList: ArrayList<Member>) {
            showSearchResults()
            view?.navigateToSelectAccount()
        }

        override fun onMemberSelected() {
            showSearchResults()
            view?.showCouldntFindYouMessage()
        }

        // Resets progress, shows the sign-in prompt and logs a separate view-item path rather than
        // an error.
        override fun onNoMatchFound() {
            view?.showSubmitProgress(0)
            view?.showSignInPrompt()
            ServiceLocator.getAnalyticsTracker().logViewItemName(AnalyticsUtils.toPath("login", "found_you_no_mobile_no_email"))
        }

        override fun onClientError(errorLabel: String) {
            // Only client errors count toward the attempt limit. Server errors always show the
            // search error and leave errorCount unchanged.
            handleSearchError()
        }

        override fun onServerError(errorLabel: String) {
            view?.showSubmitProgress(0)
            view?.showSearchError()
            trackEvent("error_popup")
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    fun handleSearchError() {
        view?.showSubmitProgress(0)
        if (errorCount == 3) {
            this.errorCount = 0
            // With the date cleared, isFormValid stays false until a new date is entered, so
            // another search cannot start from the same input.
            clearDob()
            // show page with sign in options
            view?.showTooManyAttempts()
            trackEvent("error_page")
        } else {
            // show error popup
            view?.showErrorPopup()
            trackEvent("error_popup")
            errorCount++
        }
    }

    // region helper functions
    /**
     * Maps a flag to a view visibility value
     *
     * @param isVisible Whether the view is shown
     * @return View.VISIBLE or View.GONE
     */
    fun toVisibility(isVisible: Boolean): Int {
        return if (isVisible) View.VISIBLE else View.GONE
    }

    fun toInverseVisibility(isVisible: Boolean): Int {
        // Maps true to GONE and false to VISIBLE.
        return toVisibility(!isVisible)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    fun showSearchResults() {
        // Both found outcomes set progress to 100 before telling the view the search has finished.
        view?.showSubmitProgress(100)

        view?.onSearchFinished()
    }

    interface NameDobPostcodeView : LifecycleOwner {
        fun showErrorPopup()
        fun showSearchError()
        fun showTooManyAttempts()
        fun showCouldntFindYouMessage()
        fun navigateToMessageUs()
        fun navigateToSignIn()
        fun setSubmitEnabled(enabled: Boolean?)
        fun showSubmitProgress(progress: Int)
        fun navigateToSelectAccount()
        fun onSearchFinished()
        fun showDobDisplay(dateString: String)
        fun showSignInPrompt()
    }
}

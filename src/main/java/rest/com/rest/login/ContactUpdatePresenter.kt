/*
 * Drives a screen that asks a logged-in member for whichever contact detail is missing, either a
 * mobile number or an email address. setup reads the session member, decides which single field is
 * required and starts screen tracking. The view then passes typed text in through setEmailAddress
 * and setPhoneNumber. submitUpdate validates only the required field, builds an update request and
 * sends it, and updateCallback either stores the returned member in the session or shows an error.
 * setup must run before trackEmailStep and submitUpdate, because the flags it sets steer both of
 * them.
 */
package rest.com.rest.login

import android.view.View
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.BasePresenter
import rest.com.rest.MemberSessionManager
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.network.GenericCommandPlainCallback
import rest.com.rest.network.model.member.MemberUpdateResponse
import rest.com.rest.network.model.member.UpdateMemberRequest
import rest.com.rest.util.Util

class ContactUpdatePresenter : BasePresenter<ContactUpdatePresenter.ContactUpdateView>(),
    ScreenTracking.ScreenProvider {

    interface ContactUpdateView : LifecycleOwner {
        fun setContinueEnabled(enabled: Boolean)

        fun showUpdateError()

        fun setProgressVisible(visible: Boolean)

        fun showValidationError(message: String)
    }

    /**
     * Set by setup. At most one of these two becomes true, and both stay false when the member
     * already has both details.
     */
    private var mobileRequired = false
    private var emailRequired = false
    private val updateTracking : ContactUpdateTracking = DefaultContactUpdateTracking()

    /**
     * Read once when the presenter is created. A successful update replaces the session member but
     * not this field.
     */
    private var member = MemberSessionManager.getInstance().member

    private var phoneNumber = ""
    private var emailAddress = ""
    private val screenTrackingLazy: Lazy<ScreenTracking> = lazy { ScreenTracking(this) }

    /**
     * Checks only the required field. Example: with emailRequired set and emailAddress "abc", the
     * first test fails and the second branch shows the email message. With neither flag set, every
     * test fails and the combined message is shown.
     */
    private fun validateInputs(): Boolean {
        var isValid = false
        if(emailRequired && Util.isValidEmail(emailAddress) ||
            (mobileRequired && Util.isValidPhoneFormat(phoneNumber))) {
            isValid = true
        }
        else if(emailRequired && !Util.isValidEmail(emailAddress))
        {
            view?.showValidationError("Please enter email address correctly")
            return false
        }
        else if(mobileRequired && !Util.isValidPhoneFormat(phoneNumber))
        {
            view?.showValidationError("Please enter a valid mobile number")
            return false
        }
        else
        {
            view?.showValidationError("Please enter mobile number and email address correctly")
            return false;
        }

        return isValid
    }

    private fun buildErrorScreenName(): String
    {
        return AnalyticsUtils.toPath("login",
            getScreenSuffix(),
            "error_popup")
    }

    fun getEmailVisibility(): Int {
        return if (member.hasEmailAddress()) View.GONE else View.VISIBLE
    }


    /**
     * One instance is shared by every submitUpdate call. On success the session member is replaced
     * and continue is disabled. On error the popup is shown and logged under a path built from
     * login, the screen suffix and error_popup.
     */
    private val updateCallback = object : GenericCommandPlainCallback<MemberUpdateResponse>() {
        override fun onSuccess(response: MemberUpdateResponse) {
            MemberSessionManager.getInstance().member = response.member
            view?.setProgressVisible(false)
            view?.setContinueEnabled(false)
        }

        override fun onError(badResponse: MemberUpdateResponse?, errMsg: String?, errCode: Int) {
            view?.setProgressVisible(false)
            view?.showUpdateError()
            updateTracking.trackClick(buildErrorScreenName())
        }
    }

    fun getGreeting(): String {
        return String.format("Hello %s", Util.nullToEmpty(member.givenNames))
    }


    fun getMobileVisibility(): Int {
        return if (member.hasMobileNumber()) View.GONE else View.VISIBLE
    }

    override val screen: String get() = AnalyticsUtils.toPath("login", getScreenSuffix())

    /**
     * Picks the same case as setup: update_email only when a mobile exists and the email is
     * missing. Otherwise it gives update_mobile, which also covers a member who has both.
     */
    private fun getScreenSuffix():String
    {
        return if (member.hasMobileNumber() && !member.hasEmailAddress()) "update_email" else {
            "update_mobile"
        }
    }

    fun setEmailAddress(emailAddress: String) {
        this.emailAddress = emailAddress
    }

    fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    /**
     * When emailRequired is false this logs the mobile step, including the case where neither
     * field was required.
     */
    fun trackEmailStep()
    {
        if(emailRequired) {
            updateTracking.trackEmailShown()
        }
        else
        {
            updateTracking.trackMobileShown()
        }
    }

    fun submitUpdate() {

        if(!validateInputs()){
            return
        }

        view?.setProgressVisible(true)

        // Shadows the member field. The request carries only the value for the field that setup
        // marked as required.
        val member = UpdateMemberRequest()
        if (emailRequired) {
            updateTracking.trackEmailSubmitted()
            member.email = emailAddress
        }
        if (mobileRequired) {
            updateTracking.trackMobileSubmitted()
            member.mobileNumber = phoneNumber
        }

        ServiceLocator.getApiService().updateMemberDetails(member, updateCallback)
    }

    fun getScreenTracking(): ScreenTracking {
        return screenTrackingLazy.value
    }

    /**
     * Needs an attached view, since the tracker is registered on its lifecycle. A member with both
     * details gets continue enabled and no screen event.
     */
    fun setup() {
        view?.lifecycle?.addObserver(getScreenTracking())
        if (member.hasMobileNumber() && member.hasEmailAddress()) {
            view?.setContinueEnabled(true)
            return
        }

        if (member.hasMobileNumber() && !member.hasEmailAddress()) {
            emailRequired = true
            getScreenTracking().trackScreen()
        } else {
            mobileRequired = true
            getScreenTracking().trackScreen()
        }
    }
}

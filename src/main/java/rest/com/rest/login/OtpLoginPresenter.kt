/*
 * Drives one-time-password login for the member taken from MemberSessionManager: it requests a
 * code by SMS or e-mail, exposes the entered digits, submits the code and turns server failures
 * into view prompts. startOtpFlow must run first, because it stores the ModelManager that
 * requestOtp and renewUdid use. deliveryFormat is shared state read by the request, the sent
 * message and the tracking labels, and toggleDeliveryFormat flips it. Failed submissions cycle
 * through configured server URLs using attemptCount, and a locked device registration replaces the
 * stored UDID.
 */
package rest.com.rest.login

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import app.dispatch.Command
import app.intercept.ApiError
import app.lib.core.base.intercept.json.JsonMapper
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import java.util.UUID
import rest.com.rest.BasePresenter
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.api.ConfigManager
import rest.com.rest.api.ServiceLocator
import rest.com.rest.dao.MemberUDID
import rest.com.rest.network.ModelManager
import rest.com.rest.network.model.authenticate.OTPRequest
import rest.com.rest.network.model.authenticate.OTPResponse
import rest.com.rest.network.model.authenticate.SubmitOTPRequest
import rest.com.rest.network.model.member.Member
import rest.com.rest.util.Util

class OtpLoginPresenter : BasePresenter<OtpLoginPresenter.OtpView>() {

    /**
     * The current member is read once when the presenter is built; nothing here reassigns it, so
     * the whole flow uses that member.
     */
    private var member: Member = MemberSessionManager.getInstance().currentMember
    private val trackingManager = ServiceLocator.getAnalyticsTracker()
    /**
     * Holds either "sms" or "email"; it starts as email, and startOtpFlow switches it to sms when
     * the member has a mobile number.
     */
    private var deliveryFormat = "email"
    /**
     * Failure counter for advanceOtpServer. It starts at 1 rather than 0, so the first cycle is
     * shorter than the later ones.
     */
    private var attemptCount = 1
    private lateinit var modelManager: ModelManager

    var otpCode: String = ""

    fun startOtpFlow(modelManager: ModelManager) {
        this.modelManager = modelManager
        if (hasContactChannels()) {
            deliveryFormat = "sms"
        }
        // The first request passes false, so no callback is attached and the view hears nothing
        // back about this send.
        requestOtp(false)
        trackingManager.logViewItemName(AnalyticsUtils.toPath("login", "otp_authentication"))
        val value = if (hasContactChannels()) "send_sms" else "send_email"
        trackingManager.logCustomEvent("login", hashMapOf("type" to value))
    }

    fun buildSentMessage(resources: Resources): Spannable {
        val resource = sentToStringRes()
        val text = "${resources.getString(resource)} "
        // With no valid member, only the prefix text is returned, without any masked contact.
        if (member != Member.INVALID) {
            return boldSuffix(
                text,
                if (isSmsSelected()) {
                    Util.maskAllButLast3(member.mobileNumber)
                } else {
                    Util.maskEmail(member.email)
                }
            )
        }
        return SpannableString(text)
    }

    // Joins both parts and renders the suffix in bold.
    private fun boldSuffix(prefix: String, suffix: String?): Spannable {
        val spannable = SpannableString(prefix + suffix)
        // The bold span runs from prefix.length to the end. For example, a prefix "Sent to " (8
        // chars) with suffix "***123" bolds characters 8 to 14.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            prefix.length,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    fun toggleDeliveryFormat() {
        // Only flips local state; no new code is sent until requestOtp is called again.
        deliveryFormat = if (isSmsSelected()) "email" else "sms"
    }

    @StringRes
    private fun sentToStringRes(): Int {
        return if (isSmsSelected()) R.string.we_sent_to_mobile else R.string.we_sent_to_email
    }

    private fun hasContactChannels(): Boolean {
        // SMS needs a mobile number; every other member gets the code by e-mail.
        return member != Member.INVALID && member.hasMobileNumber()
    }

    /**
     * Requires exactly six characters, so a longer code also counts as incomplete.
     */
    val isOtpComplete: Boolean
        get() = otpCode.length == 6

    fun getOtpDigit(position: Int): String {
        // A position past the end of the code, or a negative one, yields an empty string instead
        // of throwing.
        return otpCode.getOrNull(position)?.toString().orEmpty()
    }

    fun trackSendOptions() {
        trackingManager.logViewItemName(AnalyticsUtils.toPath("login", "send_options"))
    }

    private fun trackSendOption(flow: String) {
        trackingManager.logCustomEvent("login", hashMapOf("type" to flow))
    }

    fun trackCta(cta: String) {
        trackingManager.logCustomEvent("login", hashMapOf("cta" to cta))
    }

    fun submitOtp(updateInstanceId: String) {
        trackCta("submit_otp")
        view?.setLoading(true)
        // With an invalid member nothing is sent, and the loading state set above is not reset
        // here.
        if (member != Member.INVALID) {
            val request = SubmitOTPRequest().apply {
                applicationInstanceId = updateInstanceId
                planMemberId = member.id
                oneTimePassword = otpCode
                planCode = member.planCode
            }
            ServiceLocator.getApiService().submitOTP(request, submitOtpCallback)
        }
    }

    fun requestOtp(logTracking: Boolean) {
        // The request is filled and sent only for a valid member; otherwise the OTPRequest is
        // built empty and dropped. modelManager is read here, so startOtpFlow must have run first.
        val request = OTPRequest().apply {
            if (member != Member.INVALID) {
                planCode = member.planCode
                searchToken = member.searchToken
                applicationId = "APPLICATION_ID"
                applicationInstanceId = modelManager.udid
                planMemberId = member.memberId
                // Postcode, date of birth and given name come from the earlier member search
                // request held by MemberSearchProvider.
                MemberSearchProvider.getSearchRequest().let { searchRequest ->
                    addressPostCode = searchRequest.addressPostCode
                    dateOfBirth = searchRequest.dateOfBirth
                    givenName = searchRequest.givenName
                }
                format = deliveryFormat
                // With logTracking false the call has no callback, so neither success nor failure
                // reaches the view.
                val callback = if (logTracking) sendOtpCallback else null
                ServiceLocator.getApiService().requestOTP(this, callback)
            }
        }
    }

    fun isSmsSelected(): Boolean = deliveryFormat == "sms"

    fun trackResendTapped() {
        trackSendOption(if (isSmsSelected()) "send_sms_again" else "send_email_again")
    }

    fun trackSendViaTapped() {
        trackSendOption(if (isSmsSelected()) "send_via_sms" else "send_via_email")
    }

    /**
     * On success, echoes the code to the view. On failure, clears the input and picks the next
     * server prompt from the parsed error body.
     */
    private val submitOtpCallback = object : Command.CommandCallback {
        override fun didFail(command: Command, model: BaseViewModelContainer?, result: ApiError) {
            // A 404 shows the not-found prompt, but it still goes through the error-body handling
            // below.
            if (result.statusCode == 404) {
                view?.showOtpNotFound()
            }
            view?.setLoading(false)
            view?.clear()
            val response: OTPResponse? =
                JsonMapper.getInstance().fromJson(result.errorBody, OTPResponse::class.java)
            // An error body that cannot be parsed, or has no resource, counts as an ordinary
            // failure and advances the server rotation.
            if (response == null || response.resource == null) {
                advanceOtpServer()
            } else if ("LockedDeviceRegistration".equals(response.resource.status, ignoreCase = true)) {
                view?.setLoading(false)
                renewUdid()
                val url = ConfigManager.getInstance().getResponse().getValueForKey("OTP_Client2")
                view?.showLockedDeviceServer(url)
                trackingManager.logScreenError(errorPopupScreenName())
            } else {
                advanceOtpServer()
            }
        }

        override fun didSucceed(command: Command, model: BaseViewModelContainer) {
            view?.setLoading(false)
            view?.setOtpText(otpCode)
        }
    }

    /**
     * Used only for requests made with logTracking true. A failure clears input, disables resend
     * and shows the Server1 URL.
     */
    private val sendOtpCallback = object : Command.CommandCallback {
        override fun didFail(command: Command, model: BaseViewModelContainer?, result: ApiError) {
            view?.clear()
            showServerErrorFallback()
        }

        override fun didSucceed(command: Command, model: BaseViewModelContainer) {
            view?.onOtpSent()
        }
    }

    private fun showServerErrorFallback() {
        view?.setLoading(false)
        view?.setResendEnabled(false)
        val url = ConfigManager.getInstance().getResponse().getValueForKey("Server1")
        view?.showServerUrl(url)
        trackingManager.logScreenError(errorPopupScreenName())
    }

    private fun renewUdid() {
        // Deletes the stored UDID first, then inserts a newly generated random UUID in its place.
        modelManager.removeUDID()
        val udid = UUID.randomUUID().toString()
        val memberUDID = MemberUDID(udid)
        modelManager.insertUDID(memberUDID)
    }

    private fun advanceOtpServer() {
        // Trace from the start value 1: the first failure goes 1→2 and the second 2→3, both
        // showing OTP_Client1. The third resets the counter to 0 and shows OTP_Client2. After
        // that, three failures show OTP_Client1 before each OTP_Client2.
        if (attemptCount == 3) {
            attemptCount = 0
            val url = ConfigManager.getInstance().getResponse().getValueForKey("OTP_Client2")
            view?.showServerUrl(url)
            trackingManager.logScreenError(errorPopupScreenName())
        } else {
            attemptCount++
            val url = ConfigManager.getInstance().getResponse().getValueForKey("OTP_Client1")
            view?.showServerUrl(url)
            trackingManager.logScreenError(errorPopupScreenName())
        }
    }

    private fun errorPopupScreenName(): String =
        AnalyticsUtils.toPath("login", "otp_authentication", "error_popup")

    interface OtpView {
        fun clear()
        fun setOtpText(otpText: String)
        fun setLoading(loading: Boolean)
        fun onOtpSent()
        fun showServerUrl(url: String)
        fun showLockedDeviceServer(url: String)
        fun showOtpNotFound()
        fun setResendEnabled(enabled: Boolean)
    }
}

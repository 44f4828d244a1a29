/*
 * Asks the API to email the member beneficiary forms by triggering a "beneficiary_email" event. It
 * reports progress through a caller-supplied ResultCallback and the EmailView.
 * sendBeneficiaryEmail stores the callback that requestEmail and emailListener later use. The
 * callback gets true just before the request goes out and false when it succeeds or fails. Content
 * link clicks map to tracker events, and ensureNominatedType defaults the type on the shared
 * BeneficiaryState container.
 */
package rest.com.rest.allocation

import androidx.lifecycle.LifecycleOwner
import app.dispatch.Command
import app.intercept.ApiError
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import rest.com.rest.BasePresenter
import rest.com.rest.MemberSessionManager
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.beneficiaries.fragments.PreAddBeneficiaryFragment
import rest.com.rest.beneficiaryholder.BeneficiaryState
import rest.com.rest.beneficiaries.tracking.BeneficiaryActionTracker
import rest.com.rest.network.model.event.EventRequest
import rest.com.rest.network.model.member.Member
import rest.com.rest.util.ApiEndpoints

/**
 * screenTrackingKey is appended to the "beneficiaries" analytics path.
 */
class BeneficiaryEmailPresenter(private val screenTrackingKey: String,
        presenterView: BeneficiaryEmailPresenter.EmailView, val eventTracking: BeneficiaryActionTracker = BeneficiaryActionTracker()) : BasePresenter<BeneficiaryEmailPresenter.EmailView>(), ScreenTracking.ScreenProvider {

    /**
     * Each sendBeneficiaryEmail call replaces this, so responses report to the latest callback.
     */
    private var callBack: PreAddBeneficiaryFragment.ResultCallback? = null
    /**
     * Read once at construction; the address shown after success comes from this member.
     */
    val member: Member = MemberSessionManager.getInstance().member

    /**
     * Both outcomes report false before updating the view, so true only marks a request in flight.
     */
    private val emailListener = object : Command.CommandCallback {
        override fun didFail(restCommand: Command, container: BaseViewModelContainer?, baseCommandResult: ApiError) {
            callBack?.onResult(false)
            view?.showEmailFailed()
        }

        override fun didSucceed(restCommand: Command, baseViewModelContainer: BaseViewModelContainer) {
            callBack?.onResult(false)
            view?.showEmailSent(member.email)
        }
    }

    val screenTracking: ScreenTracking by lazy {
        ScreenTracking(this)
    }

    override val screen: String
        get() = AnalyticsUtils.toPath("beneficiaries", screenTrackingKey)

    init {
        presenterView.lifecycle.addObserver(screenTracking)
    }

    interface EmailView : LifecycleOwner {
        fun showEmailSent(email: String?)
        fun showEmailFailed()
        fun showNoEmailAddress()
    }

    fun sendBeneficiaryEmail(callBack: PreAddBeneficiaryFragment.ResultCallback) {
        this.callBack = callBack

        // Without an address no request is made and the callback is not called.
        if (member.hasEmailAddress()) {
            requestEmail()
           }else {
            view.showNoEmailAddress()
        }
    }


    private fun requestEmail() {
            // Event request asking for the beneficiary email
            val request = EventRequest()
            request.event = "beneficiary_email"
            request.setEmail(member.email)
            callBack?.onResult(true)
            // Sends the email via an API command
            ServiceLocator.getApiService().triggerEvent(request, emailListener)

    }

    /**
     * Keys matching neither content path are ignored.
     */
    fun onContentLinkClicked(contentKey: String) {
        if (contentKey == ApiEndpoints.nonLapsingBeneficiaryContentPath) {
            eventTracking.trackNonLapsingEmailForm()
        } else if (contentKey == ApiEndpoints.bindingBeneficiaryContentPath) {
            eventTracking.trackBindingEmailForm()
        }
    }

    /**
     * Only a null or empty type is replaced, in place on the shared container, so isNominated then
     * reads true.
     */
    fun ensureNominatedType() {
        if (BeneficiaryState.beneficiariesContainer.beneficiaryType.isNullOrEmpty()) {
            BeneficiaryState.beneficiariesContainer.beneficiaryType = "Nominated"
        }
    }
}

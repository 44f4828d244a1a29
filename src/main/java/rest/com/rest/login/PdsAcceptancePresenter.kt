/*
 * Decides whether a logged-in member is shown the product disclosure content or an error, and
 * supplies that screen's content, PDF names and title. setup or showPdsFor must set the member
 * first, because every member-based getter reads it. showPdsFor stops while the app lock session
 * is missing or locked. Otherwise an eligible member triggers a fetch of additional member data,
 * and dataCallback shows the content only if the accepted attribute is present. acceptPds records
 * acceptance by writing that attribute and firing an event, and the tap methods forward to the
 * injected PdsTracking.
 */
package rest.com.rest.login

import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.BasePresenter
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.api.ServiceLocator
import rest.com.rest.lock.manager.AppLockManager
import rest.com.rest.login.models.MemberDetailsAdditionalDataResponse
import rest.com.rest.model.AcceptedFSGPDSData
import rest.com.rest.network.GenericCommandPlainCallback
import rest.com.rest.network.model.event.EventRequest
import rest.com.rest.network.model.member.Member

class PdsAcceptancePresenter(
    private val tracking: PdsTracking = PdsTrackingImpl()
) : BasePresenter<PdsAcceptancePresenter.PdsView>(),
    ScreenTracking.ScreenProvider {
    /**
     * Because this is lateinit, calling any member-based method before setup or showPdsFor throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var member : Member
    private val combinedFsgPath = "/general/pds_fsg/combined_fsg"
    private val superPdsPath = "/general/pds_fsg/super_pds"
    private val corporatePdsPath = "/general/pds_fsg/corporate_pds"
    private val acumenPdsPath = "/general/pds_fsg/acumen_pds"
    private val attributeName = "PDS_APP_RECEIVED"
    private val attributeValue = "1"
    /**
     * Created on first use and then reused, so trackScreen and getScreenTracking share one
     * tracker.
     */
    private val screenTrackingLazy: Lazy<ScreenTracking> = lazy { ScreenTracking(this) }

    /**
     * Keeps the text after the last slash, so superPdsPath becomes super_pds.pdf.
     */
    private fun String.toPdfFileName(): String {
        return substringAfterLast("/") + ".pdf"
    }

    /**
     * The eligibility check is repeated against whatever member is set when the response arrives.
     * A non-eligible member gets the content directly, and a failed request shows the error state.
     */
    private val dataCallback = object :
        GenericCommandPlainCallback<MemberDetailsAdditionalDataResponse>() {
        override fun onSuccess(response: MemberDetailsAdditionalDataResponse) {
            if (isEligibleMember())
            {
                if(hasAcceptedPds(response))
                {
                    view?.showPdsContent()
                }
                else
                {
                    view?.showError()
                }
            }
            else
            {
                view?.showPdsContent()
            }
        }

        override fun onError(
            response: MemberDetailsAdditionalDataResponse?,
            message: String?,
            resultCode: Int
        ) {
            view?.showError()
        }
    }

    /**
     * Returns true on the first item whose name is PDS_APP_RECEIVED and whose value is "1". An
     * empty list gives false.
     */
    private fun hasAcceptedPds(response: MemberDetailsAdditionalDataResponse): Boolean {

        response.additionalDataResourceItems.filter {
            it.name == attributeName && it.value == attributeValue
        }.forEach {
            return true
        }

        return false
    }

    /**
     * Pensioner status wins: a pensioner who is also a super user is not eligible.
     */
    private fun isEligibleMember(): Boolean {

        if (member.isPensioner) {
            return false
        }

        return member.isSuperUser || member.isCorporateUser || member.isAcumenUser
    }

    fun getCombinedFsgContent():String?
    {
        return GeneralKentikoHelper.getInstance().getValue(combinedFsgPath)
    }

    fun getCombinedFsgPdfName(): String
    {
        return combinedFsgPath.toPdfFileName()
    }

    fun getPdsContent(): String?
    {
        val generalKentikoHelper: GeneralKentikoHelper = GeneralKentikoHelper.getInstance()
        // Branch order matters when several flags are set: super is checked before corporate, and
        // corporate before acumen. A member with none of them gets an empty string, not null.
        val content = when {
            member.isSuperUser -> generalKentikoHelper.getValue(superPdsPath)
            member.isCorporateUser -> generalKentikoHelper.getValue(corporatePdsPath)
            member.isAcumenUser -> generalKentikoHelper.getValue(acumenPdsPath)
            else -> ""
        }
        return content
    }

    override val screen: String get() = AnalyticsUtils.toPath(
        "login", "super_serious_super_stuff")

    fun getMemberPdfName(): String
    {
        // Uses the same order as getPdsContent. The fallback name pds has no .pdf extension.
        return when
        {
            member.isSuperUser -> superPdsPath.toPdfFileName()
            member.isCorporateUser -> corporatePdsPath.toPdfFileName()
            member.isAcumenUser -> acumenPdsPath.toPdfFileName()
            else -> "pds"
        }
    }

    fun getProductDisclosureTitle(resources : Resources): String
    {
        val userType = when {
            member.isSuperUser -> "Super"
            member.isCorporateUser -> "Corporate"
            member.isAcumenUser -> "Acumen"
            else -> ""
        }

        // The user type fills the resource's format argument. It is empty for a member with none
        // of the three types.
        return resources.getString(R.string.product_disclosure_title, userType)
    }

    fun getAttributeValue(): String
    {
        return attributeValue
    }

    fun getAttributeName(): String
    {
        return attributeName
    }

    /**
     * Defaults to the current session member, which is stored before the lock check so later
     * getters can read it.
     */
    fun showPdsFor(activity: AppCompatActivity, member : Member = MemberSessionManager.getInstance().member)
    {
        this.member = member
        // Only continue when a lock session exists and it does not hold the activity locked
        if(AppLockManager.getInstance().session == null || AppLockManager.getInstance().session.isLocked(activity))
        {
           return
        }

        if(isEligibleMember()) {
            view?.showProgress()
            ServiceLocator.getApiService().getAdditionalMemberData(dataCallback)
        }
        else
        {
            view?.showPdsContent()
        }


    }

    fun trackFsgTapped()
    {
        tracking.onFsgTapped()
    }

    fun trackNextTapped()
    {
        tracking.onNextTapped()
    }

    fun trackPdsTapped()
    {
        tracking.onPdsTapped()
    }

    fun setup(member: Member = MemberSessionManager.getInstance().member) {
        this.member = member
    }

    fun acceptPds() {

        val data = AcceptedFSGPDSData()
        data.name = attributeName
        data.value = attributeValue

        val request : List<AcceptedFSGPDSData> = listOf(data)
        // Both requests pass a null callback, so their results are not observed and the view is
        // not updated. The event is sent whatever the outcome of the first call.
        ServiceLocator.getApiService().putAdditionalMemberData(request, null)

        val event = EventRequest()
        event.setEvent("accept_fsgpds")
        ServiceLocator.getApiService().triggerEvent(event, null)
    }

    fun trackScreen()
    {
        getScreenTracking().trackScreen()
    }

    fun getScreenTracking(): ScreenTracking {
        return screenTrackingLazy.value
    }

    interface PdsView : LifecycleOwner {
        fun showProgress()

        fun showError()

        fun showPdsContent()
    }

}

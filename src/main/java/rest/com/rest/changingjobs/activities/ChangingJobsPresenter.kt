/*
 * Holds the changing-jobs screen's logic. It reads the session member once when built, exposes
 * display values derived from that member, and forwards each tap to ChangingJobsTracking. A
 * standard-choice tap also requests an encrypted token for the member from the API. It shows the
 * loading state, then either navigates with the token or shows an error through the bound View.
 */
package rest.com.rest.changingjobs.activities

import android.content.res.Resources
import android.text.Html
import android.text.Spanned

import app.dispatch.Command
import app.intercept.ApiError

import au.com.pelrilix.laframework.model.BaseViewModelContainer

import rest.com.rest.R
import rest.com.rest.BasePresenter
import rest.com.rest.MemberSessionManager
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.api.ServiceLocator
import rest.com.rest.changingjobs.ChangingJobsAnalytics
import rest.com.rest.changingjobs.ChangingJobsTracking
import rest.com.rest.network.model.EncryptRequest
import rest.com.rest.network.model.EncryptResponse
import rest.com.rest.network.model.member.Member
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.Util
import org.jsoup.Jsoup

class ChangingJobsPresenter(
        private val internalAppDir: String,
        private val tracking: ChangingJobsTracking = ChangingJobsAnalytics()
) : BasePresenter<ChangingJobsPresenter.View>() {

    interface View {
        fun navigateToSuperWithMe(token: String)
        fun showEncryptionError()
        fun setLoadingState(isLoading: Boolean)
    }

    private val letterOfComplianceUrl = "https://cdn.northwind.example/web/media/documents/tools-advice/resources/forms/letter-of-compliance.pdf";

    /**
     * Captured when the presenter is created, so later changes to the session member are not seen
     * here.
     */
    private var member: Member = MemberSessionManager.getInstance().member
    val screenName: String
        get() = AnalyticsUtils.toPath("changing_jobs")

    private fun requestEncryptedData() {
        view?.setLoadingState(true)
        //create the encrypt request object
        val encryptRequestObj = EncryptRequest()
        encryptRequestObj.memberId = member.memberId

        // Reformats the stored timestamp to a date, so 1980-05-01T00:00:00 becomes 1980-05-01.
        // With no birth date the field stays null.
        encryptRequestObj.dob = member.birthDate?.let {
            Util.convertDate(it, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")
        }

        encryptRequestObj.expiryDate = Util.tomorrowDate()
        ServiceLocator.getApiService().evokaEncrypt(encryptRequestObj, object : Command.CommandCallback {

            override fun didSucceed(restCommand: Command, baseViewModelContainer: BaseViewModelContainer) {
                // Reads the first model of the first group in the response container and passes
                // its data on as the token.
                val encryptResponse = baseViewModelContainer.allViewModels?.get(0)?.get(0)
                        as EncryptResponse
                view?.navigateToSuperWithMe(encryptResponse.data)
            }

            override fun didFail(restCommand: Command, container: BaseViewModelContainer?,
                                 baseCommandResult: ApiError) {
                view?.showEncryptionError()
            }
        })
    }

    val memberFullName: String
        get() = String.format("%s %s", member.givenNames, member.familyName)

    val spinStringId: Int
        get() {
            return if (member.isAcumenUser) {
                R.string.member_card_rest_spin_acumen
            } else R.string.member_card_rest_spin
        }

    val memberNumber: String?
        get() = member.memberId

    fun getLetterOfComplianceUrl(): String  = letterOfComplianceUrl

    fun getLocalizedText(key: String):Spanned {
        val markdown = GeneralKentikoHelper.getInstance().getValue(key)
        val node = Jsoup.parse(markdown)

        // Jsoup keeps only the text content, so the stored tags are removed and entities are
        // decoded before Html.fromHtml builds the Spanned.
        val htmlKenticoText = node.text()
        return Html.fromHtml(htmlKenticoText)
    }

    fun buildEmailBody(resources: Resources): String {

        val emailBody = """<br/><strong>Name: </strong>$memberFullName
                <br/><b>Member number: </b>$memberNumber
                <br/><b>USI: </b>${resources.getString(spinStringId)}

                <br/><br/><b>Superannuation fund name: </b><br/>
                Northwind Pension Fund (Northwind)<br/> 
                <b>ABN</b>: 00 000 000 000 <br/>"""
        // Converts the template to a Spanned through HtmlTextFormatter and returns its toString,
        // which keeps the text but loses any styling spans.
        return HtmlTextFormatter.toSpanned(emailBody).toString()
    }

    public fun onFundDetailsClick() {
        tracking.trackMoreFundDetails()
    }

    public fun onLetterOfComplianceClick() {
        tracking.trackLetterOfCompliance()
    }

    public fun onShareClick() {
        tracking.trackShare()
    }

    public fun onStandardChoiceClick() {
        tracking.trackStandardChoiceForm()
        // Tracking is sent before the request, so the tap is recorded even when encryption fails.
        requestEncryptedData()
    }
}

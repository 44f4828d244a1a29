/*
 * Derives the display state of the contribution card from DirectDebitManager and runs the
 * cancellation of the ongoing contribution. Whether a one-off contribution is present chooses the
 * header, the amount source and which views are visible. A private deleting flag is flipped around
 * the delete request, and detailsAlpha reflects it. The flag always changes before each view
 * callback, so the view reads the new alpha inside that callback. Tracking calls go to an
 * injectable ContributionViewTracking.
 */
package rest.com.rest.directdebit.views

import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import java.text.DecimalFormat
import rest.com.rest.BasePresenter
import rest.com.rest.R
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.directdebit.DirectDebitManager
import rest.com.rest.directdebit.model.OneOff
import rest.com.rest.util.ApiEndpoints
import rest.com.rest.util.Util

class ContributionViewPresenter(private val tracking: ContributionViewTracking = ContributionViewTrackingImpl()) : BasePresenter<ContributionViewPresenter.PresenterView>() {
    interface PresenterView {
        fun deleting()

        fun deleteFailed()

        fun deleteSuccess()

    }

    /**
     * True only between the start of deleteCurrentContribution and either manager callback.
     */
    private var deleting = false

    /**
     * Returns null when there is no ongoing contribution, and an empty string when it has no last
     * payment date. Otherwise a date such as "2024-03" becomes " until March 2024".
     */
    private fun getLastPaymentDate(): String? {
        return DirectDebitManager.directDebitDetails.onGoing?.let {
            return if (it.lastPaymentDate != null) {
                " until " + Util.convertDate(it.lastPaymentDate, "yyyy-MM", "MMMM yyyy")
            } else ""

        }
    }

    /**
     * A one-off contribution counts as present whenever the manager's value differs from
     * OneOff.EMPTY.
     */
    private fun isOnceOffContribution() = DirectDebitManager.oneOffContribution != OneOff.EMPTY

    fun deleteCurrentContribution() {
        deleting = true
        view?.deleting()
        DirectDebitManager.deleteOngoingContribution(object : DirectDebitManager.Callback {
            override fun onFailed() {
                deleting = false
                view?.deleteFailed()
            }

            override fun onSuccess() {
                deleting = false
                view?.deleteSuccess()
            }

        })
    }

    val textViewLastPaymentDateVisibility: Int
        get() = if (isOnceOffContribution()) View.GONE else View.VISIBLE

    val textViewFrequencyDisclaimerVisibility: Int
        get() = if (isOnceOffContribution()) View.GONE else View.VISIBLE

    val contributionDisclaimerVisibility: Int
        get() = if (isOnceOffContribution()) View.VISIBLE else View.GONE

    val buttonsLayoutVisibility: Int
        get() = if (isOnceOffContribution()) View.GONE else View.VISIBLE

    val buttonVisibility: Int
        get() = if (isOnceOffContribution()) View.GONE else View.VISIBLE

    fun getContributionHeaderText(resources: Resources): String {
        return if (isOnceOffContribution())
            resources.getString(R.string.contribution_header_one_off)
        else
            resources.getString(R.string.contribution_header_ongoing)
    }

    /**
     * Always prints two decimal places, so an amount of 12.5 is shown as "$12.50".
     */
    private val df = DecimalFormat("#.00")
    val amount: String
        get() = if (isOnceOffContribution()) "$" + df.format(DirectDebitManager.oneOffContribution.amount) else "$" + df.format(DirectDebitManager.directDebitDetails.onGoing?.amount)

    /**
     * For an ongoing type, the last payment date is appended to the type's text, giving a result
     * such as the type name followed by " until March 2024".
     */
    val frequency: String
        get() = if (DirectDebitManager.contributionType.isOneOff()) DirectDebitManager.contributionType.toString() else "" + DirectDebitManager.contributionType + getLastPaymentDate()

    fun trackCancelYes() {
        tracking.trackCancelConfirmationCTA("cancel_confirm_yes")
    }

    fun trackCancelNo() {
        tracking.trackCancelConfirmationCTA("cancel_confirm_no")
    }

    fun trackCancelCTA() {
        tracking.trackCancelCTA()
    }

    fun trackEditCTA() {
        tracking.trackEditCTA()
    }

    val detailsAlpha: Float
        get() = if (deleting) 0.5f else 1f

    /**
     * The HTML body comes from content fetched through GeneralKentikoHelper. FROM_HTML_MODE_LEGACY
     * is passed on API 24 and up, and the one-argument form is used below that.
     */
    val additionalInformation: Spanned
        get() {
            val body = GeneralKentikoHelper.getInstance().getValue(ApiEndpoints.directDebitActiveMonthlySuccessfulBodyPath)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(body)
            }
        }

}

/*
 * Chooses the confirmation sheet's content from the IS_FAILED and DATE_TEXT arguments. Every text,
 * the close icon visibility and the action outcome branch on isSubmissionFailed. The outcome is
 * sent back through ViewCallBack. At construction, screenTracking is added as an observer on the
 * view's lifecycle, and this class serves as its ScreenProvider.
 */
package rest.com.rest.investment.confirmation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.investment.analytics.InvestmentsEventTracking
import rest.com.rest.investment.analytics.InvestmentsEventsTrackingImpl

class InvestmentConfirmationPresenter(
    val view: ViewCallBack,
    val arguments: Bundle?,
    private val eventTracking: InvestmentsEventTracking = InvestmentsEventsTrackingImpl()
) : ScreenTracking.ScreenProvider {
    val screenTracking by lazy { ScreenTracking(this) }

    init {
        view.lifecycle.addObserver(screenTracking)
    }

    /**
     * A null bundle or a missing key gives false, so the success variant is the default.
     */
    private fun isSubmissionFailed() = arguments?.getBoolean(IS_FAILED) ?: false

    fun getChangeInvestmentDateText(context: Context) =
        if (isSubmissionFailed()) {
            // A missing DATE_TEXT is formatted in as an empty string, so the date part of the
            // message is simply blank.
            String.format(
                context.getString(R.string.effective_date_error),
                arguments?.getString(DATE_TEXT) ?: ""
            )
        } else {
            String.format(
                context.getString(R.string.confirmation_effective_date),
                arguments?.getString(DATE_TEXT) ?: ""
            )
        }

    /**
     * Returns a View visibility constant that can be assigned directly to View.visibility.
     */
    fun getCloseViewVisibility(): Int =
        if (isSubmissionFailed()) View.VISIBLE else View.GONE

    fun getOkBtnText(context: Context) =
        if (isSubmissionFailed()) context.getString(R.string.resubmit) else context.getString(R.string.ok_got_it)

    override val screen: String get() =
        AnalyticsUtils.toPath("investments", "manage_investments", "investment_confirmation")

    fun getSuccessText(context: Context) =
        if (isSubmissionFailed()) {
            context.getString(R.string.investment_failed_title)
        } else {
            context.getString(R.string.investment_success_title)
        }

    /**
     * A failed submission pops back with the RESUBMIT result; a successful one returns to the
     * investments screen without a result.
     */
    fun handleOnActionClick() {
        if (isSubmissionFailed()) {
            view.popBackWithResult()
        } else {
            view.popBackWithOutResult()
        }
    }

    /**
     * Called from the sheet's close icon just before it navigates away.
     */
    fun trackCallToAction() {
        eventTracking.sendSummaryResubmitCancel()
    }

    companion object {
        const val IS_FAILED = "IS_FAILED"
        const val DATE_TEXT = "DATE_TEXT"
    }

    /**
     * Extends LifecycleOwner so that init can attach screenTracking to the view's lifecycle.
     */
    interface ViewCallBack : LifecycleOwner {
        fun popBackWithOutResult()
        fun popBackWithResult()
    }
}

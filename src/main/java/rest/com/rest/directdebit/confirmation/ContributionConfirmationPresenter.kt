/*
 * Supplies the confirmation screen's text and runs the confirm request. Display values are read
 * from the shared DirectDebitManager state each time a getter is called, so that state must be
 * filled before the fragment's view is created. confirm sets isConfirming and tells the view, and
 * each callback clears the flag. The fragment's back handling reads that flag through canFinish.
 */
package rest.com.rest.directdebit.confirmation

import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import rest.com.rest.BasePresenter
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.directdebit.DirectDebitManager
import rest.com.rest.directdebit.model.BankAccount

class ContributionConfirmationPresenter(
    private val tracking: ContributionConfirmationTracking = ContributionConfirmationTrackingImpl()
) : BasePresenter<ContributionConfirmationPresenter.PresenterView>(), ScreenTracking.ScreenProvider {

    interface PresenterView : LifecycleOwner {
        fun confirmSuccess()
        fun confirming()
        fun confirmFailure()
    }

    var isEdit: Boolean = false
    @VisibleForTesting
    val screenTracking by lazy { ScreenTracking(this) }
    private var isConfirming: Boolean = false

    override val screen: String
        get() = AnalyticsUtils.toPath(
            "contributions", "direct_debit", if (isEdit) "edit" else "add", "confirm_contribution"
        )

    fun setup() {
        view?.lifecycle?.addObserver(screenTracking)
    }

    fun canFinish(): Boolean {
        return !isConfirming
    }

    fun getBankAccount(): BankAccount? {
        return DirectDebitManager.directDebitDetails.bankAccount
    }

    fun getBankAccountEdibility(): Boolean {
        // Always false, so the bank details appear read-only here.
        return false
    }

    /**
     * One-off contributions show the type's text alone. Others append getLastPaymentDate, which
     * stays empty unless the type is monthly and has a last payment date.
     */
    fun getFrequencyText(): String {
        if (DirectDebitManager.contributionType.isOneOff()) {
            return "" + DirectDebitManager.contributionType
        }

        return (""
                + DirectDebitManager.contributionType
                + getLastPaymentDate()
                )
    }

    fun getLastPaymentDateVisibility(): Int {
        if (DirectDebitManager.contributionType.isMonthly()) {
            return View.VISIBLE
        }

        return View.GONE
    }

    private fun getLastPaymentDate(): String {
        if (DirectDebitManager.contributionType.isMonthly() && DirectDebitManager.lastPaymentDate != null) {
            // lastPaymentDate is read as year and month, then written after "until" as the full
            // English month name and the four-digit year.
            val monthDate = SimpleDateFormat("yyyy-MM", Locale.ENGLISH).parse(DirectDebitManager.lastPaymentDate)
            val monthName = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(monthDate)
            return " until $monthName"
        }
        return ""
    }

    fun getContributionAmount(): String {
        // The pattern forces two decimals without grouping: 12.5 gives "$12.50" and 1234 gives
        // "$1234.00".
        return "$" + DecimalFormat("#.00").format(DirectDebitManager.amount)
    }

    fun getDisclaimer(): Int {
        return if (DirectDebitManager.contributionType.isOneOff()) {
            R.string.conformation_disclaimer_one_off
        } else {
            R.string.confirmation_disclaimer
        }
    }

    fun getHeader(): Int {
        return R.string.confirm_contribution
    }

    fun confirm() {
        // Ignores repeat taps while a request is running, so only one confirmation is sent at a
        // time.
        if (isConfirming) {
            return
        }
        tracking.trackConfirmCTA(isEdit)
        isConfirming = true
        view?.confirming()
        DirectDebitManager.confirmContribution(object : DirectDebitManager.Callback {
            override fun onSuccess() {
                // The flag is cleared in both outcomes, which lets back presses through again and
                // allows another attempt after a failure.
                isConfirming = false
                ServiceLocator.getAnalyticsTracker().logViewItemName(
                    AnalyticsUtils.toPath(
                        "contributions",
                        "direct_debit",
                        "add",
                        if (isEdit) "edit_complete" else "add_complete"
                    )
                )
                view?.confirmSuccess()
            }

            override fun onFailed() {
                isConfirming = false
                view?.confirmFailure()
            }
        })
    }
}

/*
 * Decides which direct debit state the fragment shows and whether the member must first add a TFN
 * or email address. loadDirectDebit checks in order: a deleted contribution, then a stored
 * one-off, and only then fetches direct debit details asynchronously. It records the result in the
 * shared DirectDebitManager.contributionType (ONE_OFF or MONTHLY). Member data is read from
 * MemberSessionManager on each access. View calls use safe calls because callbacks may arrive
 * after the fragment has unbound.
 */
package rest.com.rest.directdebit

import rest.com.rest.BasePresenter
import rest.com.rest.MemberSessionManager
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.api.ServiceLocator
import rest.com.rest.directdebit.model.OnGoing
import rest.com.rest.directdebit.model.OneOff
import rest.com.rest.network.model.member.Member

class DirectDebitFragmentPresenter(private val tracking: DirectDebitTracking = DirectDebitTrackingImpl()) : BasePresenter<DirectDebitFragmentPresenter.PresenterView>() {

    /**
     * Stays false until the first successful fetch, so showDirectDebitForm receives true only that
     * first time.
     */
    private var initialLoaded = false
    var screenTrackingString: String

    init {
        screenTrackingString = AnalyticsUtils.toPath("contributions", "direct_debit")
    }

    interface PresenterView {
        fun showOneOff()
        fun showOngoing()
        fun loading()
        fun onFailure()
        fun showDeleted()
        fun showDirectDebitForm(firstLoad: Boolean)
        fun showMissingTfnDialog()
        fun showMissingEmailAddressDialog()

    }

    /**
     * An INVALID member is skipped. TFN is checked before email, so at most one dialog appears per
     * call, and the email dialog only shows when a TFN exists.
     */
    private fun checkMember() {
        if (member != Member.INVALID) {
            if (!hasTFN()) {
                view?.showMissingTfnDialog()
            } else if (!member.hasEmailAddress()) {
                view?.showMissingEmailAddressDialog()
            }
        }
    }

    private val member: Member
        get() = MemberSessionManager.getInstance().member

    private fun hasTFN() : Boolean {
        // A null tfn, "", "0" and "null" all count as missing; "123456789" passes.
        val tfn = member.tfn ?: return false

        return tfn.isNotEmpty() && !tfn.contentEquals("0") && !tfn.contentEquals("null")
    }

    fun loadDirectDebit() {
        view?.loading()
         if (DirectDebitManager.fetchDeletedContribution()) {
             view?.showDeleted()
         } else if (DirectDebitManager.fetchOneOff() !== OneOff.EMPTY) {
            DirectDebitManager.contributionType = ContributionType.ONE_OFF
             view?.showOneOff()
         } else {

             DirectDebitManager.fetchDirectDebit(object : DirectDebitManager.Callback{
                 override fun onFailed() {
                     view?.onFailure()
                 }

                 override fun onSuccess() {
                     // A null or EMPTY ongoing value means no active debit, so the new form is
                     // shown; anything else is an active monthly debit.
                     if (DirectDebitManager.directDebitDetails.onGoing == null || DirectDebitManager.directDebitDetails.onGoing == OnGoing.EMPTY) {
                         trackCurrentScreen()
                         view?.showDirectDebitForm(!initialLoaded)
                     } else {
                         screenTrackingString = AnalyticsUtils.toPath("contributions", "direct_debit", "active_direct_debit")
                         DirectDebitManager.contributionType = ContributionType.MONTHLY
                        trackCurrentScreen()
                        view?.showOngoing()
                     }
                     initialLoaded = true
                 }
             })
         }
    }

    fun refresh() {
        checkMember()
    }

    fun trackCurrentScreen() {
        // Sets the field to the cancelled direct debit path and logs it, so the value that init or
        // onSuccess stored is overwritten on every call.
        screenTrackingString = AnalyticsUtils.toPath("contributions", "direct_debit", "cancelled_direct_debit")
        ServiceLocator.getAnalyticsTracker().logViewItemName(screenTrackingString)
    }

    fun trackDirectDebitContinue() {
        tracking.trackContinueCTA()
    }

    fun trackMissingTFNCancel() {
        tracking.trackMissingTFNCancel()
    }

    fun trackMissingTFNUpdate() {
        tracking.trackMissingTFNUpdateNow()
    }

}

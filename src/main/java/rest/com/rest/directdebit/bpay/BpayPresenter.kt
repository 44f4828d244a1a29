/*
 * Drives the BPay screen: it fetches BPay data through DirectDebitManager, reports progress to the
 * bound view, and hands out the member and spouse models and the disclaimer text. setup attaches
 * screen tracking to the view's lifecycle and starts the first load. The loading flag makes
 * loadBpayInformation ignore calls while a fetch is pending, and each callback clears the flag.
 */
package rest.com.rest.directdebit.bpay

import android.text.Html
import android.text.Spanned
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.BasePresenter
import rest.com.rest.MemberSessionManager
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.directdebit.DirectDebitManager
import rest.com.rest.directdebit.model.BpayModel
import rest.com.rest.network.model.member.Member
import rest.com.rest.util.ApiEndpoints

class BpayPresenter : BasePresenter<BpayPresenter.PresenterView>(), ScreenTracking.ScreenProvider {
    /**
     * Set at the start of a load and cleared by either callback or by the invalid-member branch.
     */
    private var loading = false

    /**
     * Wraps every ® in superscript and small tags, so "BPAY®" becomes
     * "BPAY<sup><small>®</small></sup>".
     */
    private fun wrapRegisteredLogo(html: String): String {
        val registeredLogoChar = "®"
        val sup = "<sup><small>$registeredLogoChar</small></sup>"
        return html.replace(registeredLogoChar, sup)
    }

    @VisibleForTesting
    val screenTracking: ScreenTracking by lazy { ScreenTracking(this) }

    fun getBpayContributionMember(): BpayModel = DirectDebitManager.getBpayModelMember()

    fun getBpayContributionSpouse(): BpayModel = DirectDebitManager.getBpayModelSpouse()

    /**
     * The text is the content helper's value at bpayTermsPath, and the marks are wrapped before
     * parsing so they render raised.
     */
    fun getDisclaimerText(): Spanned {
        val string: String =
            GeneralKentikoHelper.getInstance().getValue(ApiEndpoints.bpayTermsPath)
        return Html.fromHtml(wrapRegisteredLogo(string))
    }

    fun loadBpayInformation() {
        if (!loading) {
            loading = true
            view?.loading()
            // This compares identity with Member.INVALID. With no valid member, no fetch starts
            // and only the flag is cleared, so the view gets neither onSuccess nor onFailure.
            if (MemberSessionManager.getInstance().getMember() !== Member.INVALID) {
                DirectDebitManager.fetchBpayList(object : DirectDebitManager.Callback {
                    override fun onFailed() {
                        view?.onFailure()
                        loading = false
                    }

                    override fun onSuccess() {
                        view?.onSuccess()
                        loading = false
                    }
                })
            } else {
                loading = false
            }
        }
    }

    fun setup() {
        // Tracking is attached only when a view is bound, but the load runs in either case.
        view?.lifecycle?.addObserver(screenTracking)
        loadBpayInformation()
    }

    interface PresenterView : LifecycleOwner {
        fun loading()
        fun onFailure()
        fun onSuccess()
    }

    /**
     * Screen path for ScreenTracking, built from the "contributions" and "bpay" segments.
     */
    override val screen: String get() {
        return AnalyticsUtils.toPath(
            "contributions",
            "bpay"
        )
    }
}

/*
 * Chooses what the direct-debit home screen shows from the signed-in member's age and work-test
 * status, and passes tab selections on to tracking. setup calls exactly one PresenterView method,
 * or none if no view is bound. workTestSatisfied later switches to the pager. A stored failure
 * timestamp younger than 24 hours blocks the work test for members aged 67 to 74.
 */
package rest.com.rest.directdebit

import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.BasePresenter
import rest.com.rest.MemberSessionManager
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.api.PreferenceStore
import rest.com.rest.api.ServiceLocator
import rest.com.rest.network.model.member.Member
import rest.com.rest.util.ApiEndpoints

class DirectDebitHomeFragmentPresenter(private val tracking: DirectDebitHomeTracking = DirectDebitHomeTrackingImpl()) : BasePresenter<DirectDebitHomeFragmentPresenter.PresenterView>() {

    interface PresenterView {
        fun showDisabled()
        fun showWorkTest()
        fun showViewpager()
    }

    /**
     * Read once when the presenter is built, and used as the default member for setup and
     * getDisabledText.
     */
    val currentMember: Member = MemberSessionManager.getInstance().member
    /**
     * The order matches the pager positions, with index 0 for direct debit and 1 for BPay.
     * onTabSelected indexes this array directly, so a position outside 0..1 throws.
     */
    val tabs = arrayOf<DirectDebitHomeTab>(
        DirectDebitHomeTab.DirectDebit,
        DirectDebitHomeTab.Bpay
    )

    fun getDisabledText(member: Member = currentMember): String? {
        // Members aged 75 or older get the pension message and everyone else gets the work-test
        // message; either lookup may return null.
        return if (member.ageInYears >= 75) {
            GeneralKentikoHelper.getInstance().getValue(ApiEndpoints.directDebitPensionMemberPath)
        } else {
            GeneralKentikoHelper.getInstance().getValue(ApiEndpoints.directDebitNotPassedWorkTestCheckPath)
        }
    }

    fun onTabSelected(position: Int) {
        tracking.trackDirectDebitTabSelected(tabs[position].trackingKey)
    }

    fun setup(member: Member = currentMember) {
        // Age 75 or over is disabled. Ages 67 to 74 show the dialog when a test is pending, unless
        // it failed within 24 hours; a satisfied test shows the pager and anything else is
        // disabled. Under 67 shows the pager. For example, age 70 with a pending test that failed
        // 3 hours ago gives showDisabled.
        if (member.ageInYears >= 75) {
            ServiceLocator.getAnalyticsTracker().logViewItemName(
                AnalyticsUtils.toPath(
                    "contributions",
                    "feature_disabled"
                )
            )
            view?.showDisabled()
        } else if (member.ageInYears in 67..74) {
            if (member.hasToDoWorkTest()) {
                if (hasFailedWorkTestToday()) {
                    view?.showDisabled()
                    ServiceLocator.getAnalyticsTracker().logViewItemName(
                        AnalyticsUtils.toPath(
                            "contributions",
                            "feature_disabled"
                        )
                    )
                } else {
                    view?.showWorkTest()
                }
            } else if (member.hasSatisfiedWorkTest()) {
                view?.showViewpager()
            } else {
                view?.showDisabled()
                ServiceLocator.getAnalyticsTracker().logViewItemName(
                    AnalyticsUtils.toPath(
                        "contributions",
                        "feature_disabled"
                    )
                )
            }
        } else {
            view?.showViewpager()
        }
    }

    fun workTestSatisfied() {
        view?.showViewpager()
    }

    private fun hasFailedWorkTestToday(): Boolean {
        val failedTime =
            PreferenceStore.getInstance().getLong("FAILED_WORK_TEST", 0L)
        // A stored value of 0 means no failure is recorded. The limit is 24 * 60 * 60 * 1000 =
        // 86,400,000 ms; an older failure is reset to 0 so the test is offered again.
        return if (failedTime != 0L) {
            if (failedTime < System.currentTimeMillis() - 24 * 60 * 60 * 1000) {
                PreferenceStore.getInstance().putLong("FAILED_WORK_TEST", 0L)
                false
            } else {
                true
            }
        } else {
            false
        }
    }
}

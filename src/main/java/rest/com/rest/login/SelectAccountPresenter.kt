/*
 * Backs the account-selection screen. It holds a member list and at most one selected member,
 * compared by equality. On continue it repeats the member search narrowed to the selected member's
 * reference. searchCallback maps the outcome to button progress and messages, and the continue
 * action is tracked both as a CTA and, on a missing selection, as a view item.
 */
package rest.com.rest.login

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import java.util.ArrayList
import rest.com.rest.BasePresenter
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.network.model.member.Member

class SelectAccountPresenter: BasePresenter<SelectAccountPresenter.SelectAccountView>(),
    ScreenTracking.ScreenProvider {

    val screenTracking: ScreenTracking by lazy {
        ScreenTracking(this)
    }

    /**
     * Built here rather than injected, so it always uses the default analytics sink.
     */
    private val tracker: MultipleAccountsTracker = MultipleAccountsTrackerImpl()

    override val screen: String get() = AnalyticsUtils.toPath("login", "select_account")

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    fun trackEvent(type: String) {
        ServiceLocator.getAnalyticsTracker().logViewItemName(
            AnalyticsUtils.toPath("login", "select_account", type)
        )
    }

    private var members: ArrayList<Member> = ArrayList()
    private var selectedMember : Member? = null

    fun setMembers(members: ArrayList<Member>) {
        // Attaching the screen tracker happens here, so screen tracking starts only if a view is
        // attached when the members arrive.
        view?.let {  view ->
            view.lifecycle.addObserver(screenTracking)
        }
        this.members = members
    }

    fun getMembers(): ArrayList<Member> {
        return this.members
    }

    fun onContinueClicked() {
        // Without a selection, no search runs; an error is shown and error_popup is logged
        // instead.
        selectedMember?.let {
            tracker.trackMultipleAccounts()
            view?.setButtonProgress(50)
            // Reuses the request object from MemberAuthenticator and adds the chosen member's
            // reference before searching again.
            val request = MemberAuthenticator.getMemberSearchRequest()
            request.planMemberReference = it.memberReference
            MemberAuthenticator.searchMember(searchCallback, request)
        } ?: run {
            view?.showNoSelectionError()
            trackEvent("error_popup")
        }
    }

    fun selectMember(member: Member) {
        this.selectedMember = member
    }

    fun isSelected(member: Member): Boolean {
        // Uses Member's equals. A null selection never matches, because the argument is non-null.
        return member == selectedMember
    }

    private val searchCallback = object : MemberAuthenticator.MemberSearchListener {
        // On this screen a list of matches is ignored, and onMemberSelected is treated as a
        // failure shown at full progress.
        override fun onMembersFound(memberList: ArrayList<Member>) {
            // no op
        }

        override fun onMemberSelected() {
            view?.setButtonProgress(100)
            view?.showSearchFailure()
        }

        override fun onNoMatchFound() {
            view?.setButtonProgress(0)
            view?.showNoMemberFound()
        }

        override fun onClientError(errorLabel: String) {
            hideProgressOnError(errorLabel)
        }

        override fun onServerError(errorLabel: String) {
            hideProgressOnError(errorLabel)
        }
    }

    fun hideProgressOnError(errorLabel: String) {
        // errorLabel is not used, so client and server errors both just reset progress to 0
        // without a message.
        view?.setButtonProgress(0)
    }

    interface SelectAccountView: LifecycleOwner {
        fun showNoMemberFound()
        fun showSearchFailure()
        fun showNoSelectionError()
        fun setButtonProgress(progress: Int)
    }
}

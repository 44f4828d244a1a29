/*
 * Drives the landing screen. It watches the view's lifecycle, asks the view model to refresh on
 * start and to dismiss on stop, and receives results through onStateChanged. Each result is stored
 * and rendered. A success also enables the action only when both checks are done, reports
 * tracking, and may navigate or show a popup. Rows, analytics detail and navigation are worked out
 * from the stored status on each read, or from the empty status before any data arrives.
 */
package rest.com.rest.supermatch.landing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenDetailTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.kentiko.KentikoUtil
import rest.com.rest.kentiko.SupermatchKentikoHelper
import rest.com.rest.model.ViewState
import rest.com.rest.navigation.IdNavigationListener
import rest.com.rest.supermatch.ResultState
import rest.com.rest.supermatch.landing.LandingCheckItem.IdentityItem
import rest.com.rest.supermatch.landing.LandingCheckItem.TFNItem
import rest.com.rest.supermatch.network.model.CheckState
import rest.com.rest.supermatch.network.model.CheckState.CHECKED
import rest.com.rest.supermatch.network.model.CheckState.EXPIRED
import rest.com.rest.supermatch.network.model.CheckState.INITIAL
import rest.com.rest.supermatch.network.model.CheckState.IN_PROGRESS
import rest.com.rest.supermatch.network.model.CheckState.LOCKED
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent
import rest.com.rest.supermatch.onboarding.SuperMatchActions
import rest.com.rest.supermatch.onboarding.SuperMatchStatusViewData
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.supermatch.tracking.TrackingReporter

class SuperMatchLandingPresenter(
    private val view: LandingView,
    private val viewModel: SuperMatchActions,
    private val superMatchTracking: TrackingReporter = ServiceLocator.getTrackingReporter(),
    private val kentikoHelper: SupermatchKentikoHelper = SupermatchKentikoHelper.getInstance()
) : ScreenDetailTracking.DetailProvider, LifecycleObserver {

    /**
     * Starts as Initial with no data, so currentState is the empty status until the first
     * onStateChanged.
     */
    private var state: ResultState<SuperMatchStatusViewData> = ResultState.Initial()

    /**
     * Fixed screen-access event, handed to the reporter on every successful result.
     */
    private val screenAccessTracking = SuperMatchComplianceTracking.EventSource {
        SuperMatchTrackingEvent(
            eventInformation = null,
            eventPage = "SM2 COMBINE MY SUPER",
            eventContext = "SM2",
            eventType = "Screen Access"
        )
    }

    // Only reported while the identity check is still in progress
    private val resumeTracking = SuperMatchComplianceTracking.EventSource {
        if (currentState.isInProgress
        ) SuperMatchTrackingEvent(
            eventInformation = "KYC RESUME",
            eventPage = "SM2 COMBINE MY SUPER",
            eventContext = "SM2",
            eventType = "Info"
        ) else null
    }

    /**
     * Built on first use, after construction, because it takes this presenter as its detail
     * provider.
     */
    private val screenDetailTrackingLazy: Lazy<ScreenDetailTracking> = lazy {
        ScreenDetailTracking(this)
    }

    private var items = emptyList<LandingItem>()

    init {
        // Lifecycle adds an observer with catch-up events, so if the view is already started,
        // fetchData runs at once.
        view.lifecycle.addObserver(this)
    }

    // Falls back to the empty status while no data has been loaded
    private val currentState
        get() = state.data ?: SuperMatchStatusViewData.empty

    /**
     * Gates the screen action, which is enabled only when both the TFN and KYC states report
     * checked.
     */
    private val bothChecked: Boolean
        get() = currentState.tfnCheckState.isChecked() &&
            currentState.kycCheckState.isChecked()

    /**
     * Is empty until the status differs from the empty status. After that it always has five rows
     * in this order: explanation, divider, started, TFN, identity.
     */
    val landingItems: List<LandingItem>
        get() = if (currentState == SuperMatchStatusViewData.empty) emptyList()
        else buildList<LandingItem> {
            add(ExplanationItem(explanation))
            add(DividerItem())
            add(StartedItem())
            // The click lambda reads currentState again at tap time, so it acts on the newest
            // status even if the row was built from older data.
            add(TFNItem(currentState.tfnCheckState) { trackTfnState(currentState.tfnCheckState) })
            add(
                IdentityItem(
                    currentState.kycCheckState
                ) { trackKycState(currentState.kycCheckState) }
            )
        }

    val screenDetailTracking: ScreenDetailTracking
        get() = screenDetailTrackingLazy.value

    /**
     * The first matching flag wins, so the order matters. A status that is both KYC-required and
     * in progress reports "id_pending_only". Returns an empty string when no flag matches.
     */
    fun getDetail()
        = when {
            currentState.isTfnRequiredNotHeld -> "tfn_id_pending"
            currentState.isKycRequired -> "id_pending_only"
            currentState.isInProgress -> "id_resume"
            currentState.isFullyVerified -> "tfn_id_complete"
            currentState.isLocked -> "id_locked"
            else -> ""
        }


    /**
     * An empty detail sends no parameters at all, rather than an empty detail value.
     */
    override fun detailParams(): Map<String, String> = if (getDetail().isEmpty()) emptyMap() else hashMapOf(
        "item_name" to AnalyticsUtils.toPath("supermatch", "combine_my_super"),
        "detail" to getDetail()
    )

    val addTfnCompleteName
        get() = AnalyticsUtils.toPath("supermatch", "add_tfn", "complete")

    fun trackErrorPage() {
        superMatchTracking.trackScreenView(AnalyticsUtils.toPath("supermatch", "combine_my_super", "error_page"))
    }

    fun openSearchConsent() {
        superMatchTracking.trackCta("search_my_super")
        view.navigateTo(R.id.actionNavToSuperMatchTfnConsent)
    }

    /**
     * Runs on every start of the view, so returning to the screen loads the status again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun fetchData() {
        viewModel.refresh()
    }


    /**
     * Every state is stored and rendered. Only a Success shows the content, updates the action,
     * tracks and navigates, so these repeat on each successful refresh.
     */
    fun onStateChanged(state: ResultState<SuperMatchStatusViewData>) {
        this.state = state
        view.render(state.viewState)

        if (state is ResultState.Success) {
            view.showContent()
            view.setActionEnabled(bothChecked)
            trackScreen()
            navigate()
        }
    }
    /**
     * The first matching case wins: TFN ineligibility comes before expiry from inactivity, which
     * comes before the locked popup.
     */
    private fun navigate() = when {
        currentState.isTfnIneligible -> view.navigateTo(R.id.actionNavToStatusTfnIneligibleBottomSheet)
        currentState.isExpiredDueToInactivity -> view.navigateTo(R.id.actionNavToKycExpiredInActivityBottomSheet)
        currentState.isLocked -> view.showPopup(popupMessageKey)
        else -> {}
    }

    /**
     * Looks up the body message by key on each read and passes it through KentikoUtil before it
     * becomes the ExplanationItem text.
     */
    private val explanation
        get() = KentikoUtil.getSupermatchCssHtmlEmbeddedString(kentikoHelper.getMessage("/supermatch/sm_kyc_landing_body"))

    /**
     * A name mismatch gets its own popup key, and any other status uses the general KYC-locked
     * key.
     */
    private val popupMessageKey
        get() = when {
            currentState.isNameMismatch -> "/supermatch/sm_kyc_landing_pop_name_mismatch"
            else -> "/supermatch/sm_kyc_doc_submission_pop_kyc_locked"
        }

    /**
     * Pairs with fetchData, so the view model is dismissed each time the view stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun resetStatusData() = viewModel.dismiss()
    /**
     * The CTA is tracked on every tap. Only INITIAL opens the TFN entry and LOCKED shows the
     * locked message, so other states only track.
     */
    private fun trackTfnState(state: CheckState) {
        superMatchTracking.trackCta("add_tfn")
        when (state) {
            INITIAL -> view.navigateTo(R.id.actionNavToSetTfnFragment)
            LOCKED -> view.showTfnLocked()
            else -> {}
        }
    }

    /**
     * CHECKED, DISABLED and any state not listed record the CTA and do nothing else.
     */
    private fun trackKycState(state: CheckState) {
        superMatchTracking.trackCta("kyc")
        when (state) {
            INITIAL -> view.showIdentityInitial()
            LOCKED -> view.showIdentityLocked()
            IN_PROGRESS -> view.showInProgress()
            EXPIRED -> view.showExpired()
            else -> {}
        }
    }

    /**
     * Both compliance sources are reported on each success, and resumeTracking yields no event
     * unless the identity check is in progress. When the view is active and the TFN is checked,
     * the screen is named as TFN complete. Otherwise the detail tracking sends the detail from
     * detailParams.
     */
    private fun trackScreen() {
        superMatchTracking.trackCompliance(screenAccessTracking)
        superMatchTracking.trackCompliance(resumeTracking)
        if (view.isActive && currentState.tfnCheckState == CHECKED)
            superMatchTracking.setScreen(addTfnCompleteName)
        else screenDetailTracking.sendScreenDetailTracking()
    }

    /**
     * The presenter reads lifecycle and isActive from the view, and sends all rendering,
     * navigation and popups to it.
     */
    interface LandingView : IdNavigationListener, LifecycleOwner {
        /**
         * Checked only in trackScreen, to choose between the TFN-complete screen name and detail
         * tracking.
         */
        val isActive: Boolean
        fun setActionEnabled(enable: Boolean)
        fun render(viewState: ViewState)
        fun showExpired()
        fun showInProgress()
        fun showIdentityLocked()
        fun showIdentityInitial()
        fun showTfnLocked()
        fun showPopup(key: String)
        fun showContent()
    }

    companion object {
        private val TAG = SuperMatchLandingPresenter::class.java.simpleName
    }
}

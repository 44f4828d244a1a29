/*
 * Drives the super-match add-TFN form. Body and disclaimer text come from the kentiko helper by
 * key, and the title and button label come from string resources. Input handling is delegated to a
 * TfnInputHandler, which is TfnInputFormatter by default. Submitting records a CTA event and then
 * passes the handler's TFN value to the submitter. renderState mirrors each state onto the view.
 * The presenter also supplies the screen path and compliance event used by the tracking observers.
 */
package rest.com.rest.supermatch.tfn.input

import rest.com.rest.R
import rest.com.rest.account.tfn.TfnInputFormatter
import rest.com.rest.account.tfn.TfnInputHandler
import rest.com.rest.account.tfn.TfnPresenterContract
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.kentiko.SupermatchKentikoHelper
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.supermatch.tracking.TrackingReporter
import rest.com.rest.util.StringProvider
import rest.com.rest.ui.widgets.BaseState
import rest.com.rest.ui.widgets.ErrorStateData

class SuperMatchTfnInputPresenter(
    private val view: TfnPresenterContract.TfnView,
    private val viewModel: SuperMatchTfnSubmitter,
    private val kentikoHelper: SupermatchKentikoHelper = SupermatchKentikoHelper.getInstance(),
    private val resourceUtil: StringProvider = ServiceLocator.getStringProvider(),
    private val delegate: TfnInputHandler = TfnInputFormatter(view, resourceUtil),
    private val trackingService: TrackingReporter = ServiceLocator.getTrackingReporter()
) : TfnPresenterContract,
    SuperMatchComplianceTracking.EventSource,
    TfnInputHandler by delegate,
    ScreenTracking.ScreenProvider {

    val screenTracking: ScreenTracking by lazy {
        ScreenTracking(this)
    }

    init {
        // Reading screenTracking here forces its lazy creation, so the observer is registered on
        // the view's lifecycle as soon as the presenter is constructed.
        view.lifecycle.addObserver(screenTracking)
    }

    override fun getInfoMessage(): String {
        return kentikoHelper.getMessage(BODY_KEY)
    }

    override fun submit() {
        trackingService.trackCta(ADD_TFN_CONTINUE)
        // getTfnValue is not defined in this class and resolves through the delegate, so the value
        // submitted is whatever the input handler currently holds.
        viewModel.submitTfn(getTfnValue())
    }

    override fun currentEvent() =
        SuperMatchTrackingEvent(
            eventPage = "SM2 ADD TFN",
            eventContext = "TFN",
            eventType = "Screen Access"
        )

    override val screen: String get() {
        return AnalyticsUtils.toPath("supermatch", "add_tfn", "input_form")
    }

    override fun getTitle() = resourceUtil.getString(R.string.add_tfn_title)

    fun renderState(state: BaseState<Any>) {
        view.showState(state.viewState)
        // Only error states add a toast and an extra screen view. The toast shows a fixed generic
        // string rather than the error message carried by the state.
        if (state is ErrorStateData<Any>) {
            view.showMessage(resourceUtil.getString(R.string.unexpected_technical_error))
            trackingService.trackScreenView(
                AnalyticsUtils.toPath("supermatch", "add_tfn", "input_form", "error_toast")
            )
        }
    }

    override fun getActionLabel(): String {
        return resourceUtil.getString(R.string.continue_text)
    }

    override fun getDisclaimer(): String {
        return kentikoHelper.getMessage(DISCLAIMER_KEY)
    }

    companion object {

        /**
         * These are content keys for the kentiko helper, one for the info body and one for the
         * disclaimer.
         */
        private const val BODY_KEY = "/supermatch/sm_kyc_add_tfn_body"
        private const val DISCLAIMER_KEY = "/supermatch/sm_kyc_add_tfn_body2"
        private const val ADD_TFN_CONTINUE = "add_tfn_continue"
    }
}

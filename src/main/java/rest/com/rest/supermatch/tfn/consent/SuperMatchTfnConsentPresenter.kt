/*
 * Connects the consent view to ConsentActions. It supplies the two body texts from the Kentiko
 * helper by fixed keys, and records a CTA event before submitting on continue. It turns each
 * result state into a render call, adding a toast and an error screen-view event for errors. It
 * also provides the page event for compliance tracking and the screen path for screen tracking,
 * whose observer it attaches at construction.
 */
package rest.com.rest.supermatch.tfn.consent

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.kentiko.SupermatchKentikoHelper
import rest.com.rest.model.ViewState
import rest.com.rest.navigation.IdNavigationListener
import rest.com.rest.ui.widgets.BaseState
import rest.com.rest.ui.widgets.ErrorStateData
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.supermatch.tracking.TrackingReporter

class SuperMatchTfnConsentPresenter(
  private val view: View,
  private val viewModel: ConsentActions,
  private val kentikoHelper: SupermatchKentikoHelper = SupermatchKentikoHelper.getInstance(),
  private val tracking: TrackingReporter = ServiceLocator.getTrackingReporter(),
) : SuperMatchComplianceTracking.EventSource,
  ScreenTracking.ScreenProvider {

  val screenTracking: ScreenTracking by lazy { ScreenTracking(this) }

  /**
   * Registers at construction, so the view's lifecycle must already exist; a fragment's does from
   * its own construction.
   */
  init {
    view.lifecycle.addObserver(screenTracking)
  }

  interface View : IdNavigationListener, LifecycleOwner {
    fun renderState(viewState: ViewState)
    fun showMessage(@StringRes messageRes: Int)
  }

  override fun currentEvent(): SuperMatchTrackingEvent =
    SuperMatchTrackingEvent(eventPage = "SM2 TFN CONSENT", eventContext = "TFN", eventType = "Screen Access")

  fun getBody1Message(): String = kentikoHelper.getMessage(BODY1)

  fun getBody2Message(): String = kentikoHelper.getMessage(BODY2)

  fun onContinueClicked() {
    tracking.trackCta("important_things_to_know_continue")
    viewModel.submitConsent()
  }

  /**
   * Rebuilt from the same two segments on every read.
   */
  override val screen: String get() {
    return AnalyticsUtils.toPath(
      "supermatch",
      "important_things_to_know"
    )
  }

  /**
   * Every state is rendered first. Only ErrorStateData also shows a fixed message resource, so the
   * error text carried by the state is not shown. It tracks an error_toast path one segment deeper
   * than screen.
   */
  fun onResultState(state: BaseState<Any>) {
    view.renderState(state.viewState)
    if (state is ErrorStateData) {
      view.showMessage(R.string.unexpected_technical_error)
      tracking.trackScreenView(
        AnalyticsUtils.toPath(
          "supermatch",
          "important_things_to_know",
          "error_toast"
        )
      )
    }
  }

  companion object {
    /**
     * Content paths passed to kentikoHelper.getMessage.
     */
    private const val BODY1 = "/supermatch/sm_kyc_tfn_consent_body1"
    private const val BODY2 = "/supermatch/sm_kyc_tfn_consent_body2"
  }
}

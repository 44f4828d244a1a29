/*
 * Drives the dialog's step flow: a counter starting at STEP_ONE picks the header and body content,
 * the button visibility and the analytics screen name. The view calls setup once bound, then reads
 * the getters in showNextStep. clickedNo moves the counter forward. submitWorkTest sends a request
 * dated today; on success it replaces the session member before telling the view.
 * storeFailedWorkTest records the decline time in preferences.
 */
package rest.com.rest.directdebit.worktest

import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import app.dispatch.Command
import app.intercept.ApiError
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import rest.com.rest.BasePresenter
import rest.com.rest.MemberSessionManager
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.api.PreferenceStore
import rest.com.rest.api.ServiceLocator
import rest.com.rest.directdebit.model.ContinuingWorkTest
import rest.com.rest.directdebit.model.WorkTestRequest
import rest.com.rest.login.models.GetMemberResponse
import rest.com.rest.util.ApiEndpoints
import rest.com.rest.util.Util

class WorkTestPresenter : BasePresenter<WorkTestPresenter.PresenterView>(), ScreenTracking.ScreenProvider {
  /**
   * Reset by setup and raised by clickedNo with no upper bound here; any value outside 1 to 3
   * gives empty header and body text.
   */
  private var step = STEP_ONE
  @VisibleForTesting
  val screenTracking by lazy { ScreenTracking(this@WorkTestPresenter) }

  fun setup() {
    // PresenterView being a LifecycleOwner is what lets screenTracking observe the view's
    // lifecycle.
    view?.lifecycle?.addObserver(screenTracking)
    step = STEP_ONE
    view?.showNextStep()
  }

  fun getStepHeaderText(): String = when (step) {
    STEP_ONE -> GeneralKentikoHelper.getInstance().getValue(ApiEndpoints.workTestCheckP1HeaderPath)
    STEP_TWO -> GeneralKentikoHelper.getInstance().getValue(ApiEndpoints.workTestCheckP2HeaderPath)
    STEP_THREE -> GeneralKentikoHelper.getInstance().getValue(ApiEndpoints.workTestCheckP3HeaderPath)
    else -> ""
  }

  fun getStepBodyText(): String = when (step) {
    STEP_ONE -> GeneralKentikoHelper.getInstance().getValue(ApiEndpoints.workTestCheckP1BodyPath)
    STEP_TWO -> GeneralKentikoHelper.getInstance().getValue(ApiEndpoints.workTestCheckP2BodyPath)
    STEP_THREE -> GeneralKentikoHelper.getInstance().getValue(ApiEndpoints.workTestCheckP3BodyPath)
    else -> ""
  }.run { Util.wrapInHtml(this) }

  fun clickedNo() {
    view?.loading()
    // For example, step 2 becomes 3; loading shows first, then showNextStep hides it and swaps
    // Yes/No for Done.
    step += 1
    view?.showNextStep()
  }

  /**
   * At steps 1 and 2 Yes/No show and Done is hidden; at step 3 it is the reverse, so one set is
   * visible.
   */
  fun getButtonVisibility() = if (step == STEP_THREE) View.GONE else View.VISIBLE
  fun getDoneButtonVisibility() = if (step == STEP_THREE) View.VISIBLE else View.GONE

  fun storeFailedWorkTest() {
    val time = System.currentTimeMillis()
    // Saves the current epoch milliseconds under the FAILED_WORK_TEST key.
    PreferenceStore.getInstance().putLong("FAILED_WORK_TEST", time)
  }

  fun submitWorkTest() {
    view?.loading()
    val request = WorkTestRequest()

    val workTest = ContinuingWorkTest()
    workTest.effectiveDate = Util.todayDate()
    request.newcontinuingWorkTest = workTest

    ServiceLocator.getApiService().submitWorkTest(request, object : Command.CommandCallback {
      override fun didFail(restCommand: Command, container: BaseViewModelContainer?, baseCommandResult: ApiError) {
        view?.submitWorkTestFailure()
      }

      override fun didSucceed(restCommand: Command, baseViewModelContainer: BaseViewModelContainer) {
        // Reads the first model of the first group as a GetMemberResponse and stores its member in
        // the session before notifying the view.
        val list = baseViewModelContainer.allViewModels[0]
        val response = list[0] as GetMemberResponse
        MemberSessionManager.getInstance().member = response.member
        view?.submitWorkTestSuccess()
      }
    })
  }

  fun trackScreen() {
    screenTracking.trackScreen()
  }

  override val screen: String get() {
    // Step 1 maps to work_test_1 and step 2 to work_test_2; step 3 or any other value maps to
    // work_test_failed, joined under contributions and direct_debit.
    val stepKey = when (step) {
      STEP_ONE -> "work_test_1"
      STEP_TWO -> "work_test_2"
      else -> "work_test_failed"
    }
    return AnalyticsUtils.toPath("contributions", "direct_debit", stepKey)
  }

  interface PresenterView : LifecycleOwner {
    fun showNextStep()
    fun loading()
    fun submitWorkTestFailure()
    fun submitWorkTestSuccess()
  }

  companion object {
    const val STEP_ONE = 1
    const val STEP_TWO = 2
    const val STEP_THREE = 3
  }
}

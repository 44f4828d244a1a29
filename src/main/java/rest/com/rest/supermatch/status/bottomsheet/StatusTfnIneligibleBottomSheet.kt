/*
 * Shows the TFN-ineligible status sheet, passing itself as the lifecycle owner that its presenter
 * observes.
 */
package rest.com.rest.supermatch.status.bottomsheet

class StatusTfnIneligibleBottomSheet : StatusBottomSheet<StatusTfnIneligiblePresenter>(), StatusTfnIneligiblePresenter.TfnIneligibleView {

    override fun createPresenter() = StatusTfnIneligiblePresenter(this)

}

/*
 * Shows the KYC-locked status sheet, passing itself as the lifecycle owner that its presenter
 * observes.
 */
package rest.com.rest.supermatch.status.bottomsheet

class StatusKycLockedBottomSheet : StatusBottomSheet<StatusBottomSheetContent>(), StatusKycLockedPresenter.KycLockedView {

    override fun createPresenter(): StatusBottomSheetContent = StatusKycLockedPresenter(this)

}

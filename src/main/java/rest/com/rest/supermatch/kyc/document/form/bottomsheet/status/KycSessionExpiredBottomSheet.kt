package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

/**
 * Shown from the landing when the saved identity check expired through inactivity.
 */
class KycSessionExpiredBottomSheet : BaseStatusBottomSheet<SessionExpiredBottomSheet>() {
    override fun createPresenter(): SessionExpiredBottomSheet = SessionExpiredBottomSheet(this)
}

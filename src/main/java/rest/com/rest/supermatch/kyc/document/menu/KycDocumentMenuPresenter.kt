/*
 * Drives the document selection menu: it keeps the latest status data, builds the ordered rows for
 * the adapter and reports screen analytics. Rows appear only after updateData, because until then
 * data equals the shared empty value and buildItems returns an empty list. Each document row
 * carries a lambda that tracks a CTA and then asks the view to navigate to that document's screen.
 * Clicks therefore pass from the row holder back through this class to the host view.
 */
package rest.com.rest.supermatch.kyc.document.menu

import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenDetailTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.kentiko.SupermatchKentikoHelper
import rest.com.rest.navigation.IdNavigationListener
import rest.com.rest.supermatch.network.model.DocumentStatus
import rest.com.rest.supermatch.tracking.TrackingReporter

class KycDocumentMenuPresenter(
    private val view: KycDocumentMenuView,
    private val kentiko: SupermatchKentikoHelper = SupermatchKentikoHelper.getInstance(),
    private val trackingService: TrackingReporter = ServiceLocator.getTrackingReporter()
) : ScreenDetailTracking.DetailProvider {

    /**
     * Starts as the shared empty value, which buildItems reads as "no data yet".
     */
    private var data: KycDocumentMenuData = KycDocumentMenuData.empty

    private var items: List<KycDocumentMenuItem> = emptyList()

    val layoutRes: Int get() = R.layout.fragment_supermatch_recycler_host

    val title: String get() = kentiko.getMessage("/supermatch/sm_kyc_id_check_select_document_title")

    val screenDetailTracking by lazy { ScreenDetailTracking(this) }

    override fun detailParams(): Map<String, String> = hashMapOf(
        "item_name" to AnalyticsUtils.toPath("supermatch", "kyc", "select_id_type"),
        "detail" to trackingDetail
    )

    /**
     * Each document adds its tag only when its status is LOCKED and an empty string otherwise. For
     * example, if only Medicare is locked, the inputs are "", "medicare_locked", "", "".
     */
    val trackingDetail: String
        get() = AnalyticsUtils.toPath(
            lockedTagDriverLicence, lockedTagMedicare, lockedTagAusPassport, lockedTagForeignPassport
        )

    private val lockedTagDriverLicence: String
        get() = if (DocumentStatus.LOCKED == data.driverLicenceStatus) "driver_licence_locked" else ""

    private val lockedTagMedicare: String
        get() = if (DocumentStatus.LOCKED == data.medicareStatus) "medicare_locked" else ""

    private val lockedTagAusPassport: String
        get() = if (DocumentStatus.LOCKED == data.ausPassportStatus) "aus_passport_locked" else ""

    private val lockedTagForeignPassport: String
        get() = if (DocumentStatus.LOCKED == data.foreignPassportStatus) "foreign_passport_locked" else ""

    /**
     * The list is rebuilt on every call, so statuses and click lambdas always match the current
     * data.
     */
    fun getItems() = buildItems()

    private fun buildItems(): List<KycDocumentMenuItem> {
        // The check compares by value, so updating with an empty status map also yields no rows.
        if (data == KycDocumentMenuData.empty) return emptyList()
        // This order fixes the screen layout: title, body, then driver licence, Medicare,
        // Australian passport and foreign passport.
        return listOf(
            KycDocumentMenuTitle(title),
            KycDocumentMenuMessage(kentiko.getMessage("/supermatch/sm_kyc_id_check_select_document_body")),
            DocumentType.DriverLicence(data.driverLicenceStatus) {
                trackingService.trackCta("id_driver_licence")
                view.navigateTo(R.id.actionNavToDriverLicenceFragment)
            },
            DocumentType.Medicare(data.medicareStatus) {
                trackingService.trackCta("id_medicare")
                view.navigateTo(R.id.actionNavToMedicareFragment)
            },
            DocumentType.AusPassport(data.ausPassportStatus) {
                trackingService.trackCta("id_aus_passport")
                view.navigateTo(R.id.actionNavToAusPassportFragment)
            },
            DocumentType.ForeignPassport(data.foreignPassportStatus) {
                trackingService.trackCta("id_foreign_passport")
                view.navigateTo(R.id.actionNavToForeignPassportFragment)
            }
        )
    }

    fun updateData(data: KycDocumentMenuData) {
        // Data is stored before refresh so the view reads fresh rows. Tracking is sent afterwards
        // so detailParams sees the new locked statuses.
        this.data = data
        view.refresh()
        screenDetailTracking.sendScreenDetailTracking()
    }

    companion object

    /**
     * The host must support id-based navigation, which the row lambdas use, and must re-read items
     * when refresh is called.
     */
    interface KycDocumentMenuView : IdNavigationListener {
        fun refresh()
    }
}

package rest.com.rest.supermatch.kyc.identity.details

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.kentiko.SupermatchKentikoHelper
import rest.com.rest.navigation.IdNavigationListener
import rest.com.rest.supermatch.kyc.identity.confirm.KycConfirmDetailsState
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent
import rest.com.rest.supermatch.onboarding.SuperMatchMemberData
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.supermatch.tracking.TrackingReporter
import rest.com.rest.util.validation.InputValidators

/**
 * Will be presentation logic of the KYC check details page
 */
class KycCheckDetailsPresenter(
        private val view: KycCheckDetailsView,
        private val viewModel: KycCheckDetailsViewModel,
        private val trackingService: TrackingReporter = ServiceLocator.getTrackingReporter(),
        private val kentikoHelper: SupermatchKentikoHelper = SupermatchKentikoHelper.getInstance()) :
        SuperMatchComplianceTracking.EventSource, ScreenTracking.ScreenProvider {

    /**
     * Will be the view contract used by the presenter
     */
    interface KycCheckDetailsView : IdNavigationListener, LifecycleOwner {
        /**
         * Will be convenience so that the presenter can trigger the content refresh
         */
        fun refreshContent()

        /**
         * Will be convenience so that the presenter can trigger the content errors clearer
         */
        fun clearErrors()

        /**
         * Will apply a short delay
         */
        fun delay(delayTime: Long)
    }

    /**
     * Initial title block for the current page
     */
    val titleRes: Int = R.string.check_your_details

    /**
     * Will temporarily hold the input form data
     */
    private var formData: KycCheckDetailsData = KycCheckDetailsData()

    /**
     * Will be provider screen tracking lifecycle events
     */
    val screenTracking: ScreenTracking by lazy {
        // Although lazy, this is created during construction, because init registers it with the
        // view's lifecycle.
        ScreenTracking(this)
    }

    /**
     * Will be one time initialization bundle
     */
    init {
        // add the screen tracking to view lifecycleOwner
        view.lifecycle.addObserver(screenTracking)

    }


    /**
     * Will be helper that provides [SuperMatchMemberData] data
     */
    private val superMatchMember: SuperMatchMemberData
        get() = MemberSessionManager.getInstance().supermatchProfile


    /**
     * Will be data driven by kentiko message
     */
    private val personalDetailsBody: String
        get() = kentikoHelper.getMessage("/supermatch/sm_kyc_id_check_personal_details_body")

    /**
     * Will be data driven by kentiko message
     * Will be the text for the address blocker
     */
    private val footerText: String
        get() = kentikoHelper.getMessage("/supermatch/sm_kyc_id_check_personal_details_footer")

    /**
     * Will return the complete items [test seam]
     */
    private val allItems: List<ListItem>
        get() = buildItems()
    /**
     * Will be the business logic to determine which part of identity card should display on the
     * screen
     */
    val visibleItems: List<ListItem>
        get() =
            mutableListOf<ListItem>().also { output ->
                when {
                    // Manual mode hides the link to manual entry, and lookup mode hides the input
                    // fields. All other items, including the looked-up address, show in both
                    // modes.
                    formData.isManualInput -> output.addAll(allItems.filter { it !is LinkToManualAddressItem })
                    else -> output.addAll(allItems.filter { it !is IdentityInputField })
                }
            }

    /**
     * Will refer to the current content layout id
     */
    val layoutId: Int
        get() = R.layout.fragment_supermatch_kyc_form

    /**
     * Will be responsible for tracking the residential address action, leaving manual input and
     * navigating to the address lookup
     */
    private fun openResidentialAddress() {
        trackingService.trackCta("enter_residential_address")
        // Leaves manual mode before navigating, so that a later return shows the lookup layout.
        viewModel.updateData(formData.copy(isManualInput = false))
        view.navigateTo(R.id.actionNavToAddressLookUp)
    }

    /**
     * Will be listener of the street name input
     */
    private fun onStreetNameChanged(streetName: String): Boolean {
        // Each keystroke refreshes the view and pushes the data to the view model. The returned
        // Boolean is only the validity of this field.
        applyFormData(formData.copy(streetName = streetName))
        return InputValidators.isNotBlankText(streetName)
    }

    /**
     * Will be listener of the street number input
     */
    private fun onStreetNumberChanged(streetNumber: String): Boolean {
        applyFormData(formData = formData.copy(streetNumber = streetNumber))
        return InputValidators.isNotBlankValue(streetNumber)
    }

    /**
     * Will be the listener of the unit number input
     */
    private fun onUnitNumberChanged(unitNumber: String): Boolean {
        applyFormData(formData = formData.copy(unitNumber = unitNumber))
        // The unit number is optional, so any entry counts as valid.
        return true
    }

    /**
     * Will be responsible for tracking the continue callToActions
     */
    private fun trackAddressContinue() {
        when {
            formData.isManualInput -> trackingService.trackCta("manual_address_continue")
            else -> trackingService.trackCta("lookup_address_continue")
        }
    }

    /**
     * Will be listening the postal address option output
     * To set whether the postal address is updated as well
     */
    private fun updateManualInput(isLoanInput: Boolean) {
        // Changes only the postal flag; manual or lookup mode stays as it was.
        applyFormData(formData.copy(isPostalAddress = isLoanInput))
    }


    /**
     * Will be the item showing the looked up address
     */
    private fun createAddressItem() =
            IdentityAddressItem(input = formData.fullAddress, onClick = ::openResidentialAddress)

    /**
     * Will be creating the holistic item set for the current page
     */
    private fun buildItems(): List<ListItem> =
            when (superMatchMember) {
                // With no member loaded, the page has no items at all, not even the title.
                SuperMatchMemberData.empty -> emptyList()
                else -> mutableListOf<ListItem>().also { output ->
                    output.clear()
                    // This order is the display order. visibleItems only filters it and never
                    // reorders it.
                    output.add(TitleItem(titleRes))
                    output.add(createDetailsItem())
                    output.add(DividerItem())
                    output.add(SuperMatchPersonalDetailsMessage(personalDetailsBody))
                    output.add(createAddressItem())
                    output.add(LinkToManualAddressItem {
                        trackingService.trackCta("enter_address_manually_expanded")
                        // The mode switch goes through the view model. isManualInput here changes
                        // only once setFormData receives the updated data.
                        viewModel.expandManualInput()
                    })
                    output.add(createUnitNumberItem())
                    output.add(createStreetNumberItem())
                    output.add(createStreetNameItem())
                    output.add(createSuburbItem())
                    output.add(createStateItem())
                    // This helper adds the Postcode field, placed after the state.
                    output.add(createSuburbItemsCountry())
                    output.add(IdentityInputField.Country(input = formData.country))
                    // The international link navigates first and tracks afterwards.
                    output.add(
                            SuperMatchIdentityUpdateOptions(message = footerText,
                                    onPostalAddressChecked = { isChecked ->
                                        updateManualInput(isChecked)
                                    }, onInternationalAddressClicked = {
                                view.navigateTo(R.id.actionNavToInternationalBottomSheet)
                                trackingService.trackCta("international_address")
                            }))
                }
            }

    /**
     * Will be the [IdentityDetailsItem] builder
     */
    private fun createDetailsItem() = IdentityDetailsItem(superMatchMember.givenNames,
            superMatchMember.familyName, superMatchMember.formattedDob) {
        trackingService.trackMessageCta("supermatch_kyc_check_details")
    }

    /**
     * Will be responsible for populating the [InputField]
     */
    private fun createSuburbItemsCountry() = IdentityInputField.Postcode(input = formData.postCode)

    /**
     * Will be responsible for populating the [InputField]
     */
    private fun createStateItem() = IdentityInputField.State(input = formData.state)

    /**
     * Will be responsible for populating the [InputField]
     */
    private fun createStreetNameItem() =
            IdentityInputField.StreetName(input = formData.streetName, onTextChanged = ::onStreetNameChanged)

    /**
     * Will be responsible for populating the [InputField]
     */
    private fun createStreetNumberItem() =
            IdentityInputField.StreetNumber(input = formData.streetNumber, onTextChanged = ::onStreetNumberChanged)

    /**
     * Will be responsible for populating the [InputField]
     */
    private fun createSuburbItem(): IdentityInputField.Suburb =
            IdentityInputField.Suburb(input = formData.suburbName, onClick = { view.navigateTo(R.id.actionNavToSuburbLookUp) })

    /**
     * Will be responsible for populating the [InputField]
     */
    private fun createUnitNumberItem() =
            IdentityInputField.UnitNumber(input = formData.unitNumber, onTextChanged = ::onUnitNumberChanged)

    /**
     * Will be observing the page's submit result
     * On success it asks the view for a short delay
     */
    fun onConfirmStateChanged(it: KycConfirmDetailsState) {
        // Only a success state has an effect, asking the view for a 1300 ms delay; all other
        // states are ignored.
        when (it) {
            is KycConfirmDetailsState.SuccessState -> { view.delay(1300L) }
            else -> {
            }
        }}

    /**
     * Will be the continue callToAction listener
     */
    fun onContinueClicked() {
        // Tracking reads isManualInput first. The confirmation sheet opens right after submit is
        // called, without waiting for a result.
        trackAddressContinue()
        viewModel.submit()
        view.navigateTo(R.id.actionNavToAddressConfirmationBottomSheet)
    }

    /**
     * Will be applying new form data, refreshing the view when it changed
     */
    fun setFormData(data: KycCheckDetailsData) =
            when {formData != data -> {
                // Unlike applyFormData, this does not call viewModel.updateData, so data arriving
                // from the view model is not sent back to it.
                formData = data
                view.clearErrors()
                view.refreshContent()
            }
                else -> {
                }
            }

    /**
     * Will be applying the output of the input fields
     */
    @VisibleForTesting
    fun applyFormData(formData: KycCheckDetailsData) {
        // Always refreshes and never clears errors. The view model receives the same instance this
        // presenter now holds.
        this.formData = formData
        view.refreshContent()
        viewModel.updateData(formData)
    }

    /**
     * Will be gateway to the page's tracking
     */
    override fun currentEvent() =
            SuperMatchTrackingEvent(eventPage = "SM2 KYC PERSONAL DETAILS VERIFICATION", eventContext = "KYC", eventType = "Screen Access")

    /**
     * Will be responsible for originating the current page tracking screen event
     */
    override val screen: String get() = AnalyticsUtils.toPath("supermatch", "kyc", "check_details")

    /**
     * Will be Checks whether the form fields reached a proper state to enable
     * bottom CTA
     */
    fun isFormComplete() = formData.isComplete()


}

/*
 * Presents the driver licence KYC form. It builds the ordered list of field items from
 * currentData, writes every edit back into currentData through copy, and enables submit only when
 * the active validators pass. Rebuilding listItems is what sets the NSW default on the first build
 * and what picks the card number validator for the current state. isFormValid therefore reads
 * whatever stateValidator the last build left. On submit a CTA is logged and the work is handed to
 * the DriverLicenceFormView, while screen tracking follows the view lifecycle.
 */
package rest.com.rest.supermatch.kyc.document.form.licence

import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.model.State
import rest.com.rest.supermatch.identity.fields.DateOfBirth
import rest.com.rest.supermatch.identity.fields.DocumentSubmissionPresenter
import rest.com.rest.supermatch.identity.fields.DriversLicenceCardNumber
import rest.com.rest.supermatch.identity.fields.DriversLicenceNumber
import rest.com.rest.supermatch.identity.fields.DriversLicenceState
import rest.com.rest.supermatch.identity.fields.KycDocumentFirstName
import rest.com.rest.supermatch.identity.fields.KycFormItem
import rest.com.rest.supermatch.identity.fields.KycFormPresenter.KycFormView
import rest.com.rest.supermatch.identity.fields.KycDocumentFormTitle
import rest.com.rest.supermatch.identity.fields.KycLastNameField
import rest.com.rest.supermatch.identity.fields.KycMiddleNameField
import rest.com.rest.supermatch.network.model.DocumentType
import rest.com.rest.supermatch.onboarding.SuperMatchActions
import rest.com.rest.supermatch.tracking.TrackingReporter
import rest.com.rest.util.validation.AlphanumericMaxLength10Rules
import rest.com.rest.util.validation.DriverLicenceAlphanumericRules
import rest.com.rest.util.validation.DriverLicenceNumericRules
import rest.com.rest.util.validation.DriverLicenceRules
import rest.com.rest.util.validation.FieldValidator
import rest.com.rest.util.validation.MaxLength20Rules
import rest.com.rest.util.validation.RequiredMaxLength20Rules
import rest.com.rest.util.validation.RequiredRule

/**
 * Starts from KycDriverLicenceData.EMPTY, and the tracking reporter defaults to the one from
 * ServiceLocator.
 */
class DriverLicenceForm(
        private val view: KycFormView,
        private val viewModel: DriverLicenceFormView,
        statusViewModel: SuperMatchActions,
        private val trackingService: TrackingReporter =
                ServiceLocator.getTrackingReporter()
) : DocumentSubmissionPresenter<KycDriverLicenceData>(
        view,

        viewModel,

        statusViewModel,

        KycDriverLicenceData.EMPTY
), ScreenTracking.ScreenProvider {

    /**
     * True until the first state item is built and cleared there, so the NSW default is applied
     * once and a later choice is not overwritten.
     */
    private var firstRun = true

    /**
     * Replaced on each card number item build and null until listItems is first read, so before
     * then isFormValid is false for the six listed states.
     */
    private var stateValidator: FieldValidator? = null

    /**
     * Lazy validators are created once and reused across rebuilds, so isFormValid checks the same
     * objects that the items were given.
     */
    private val nameValidator by lazy { DriverLicenceRules() }

    private val numberValidator by lazy { RequiredMaxLength20Rules() }

    private val dateValidator by lazy { MaxLength20Rules() }

    val screenTracking by lazy { ScreenTracking(this) }

    override fun isSubmitEnabled() = isFormValid()

    /**
     * Built fresh on each read. The state item comes first because it can set the NSW default, and
     * the card number item after it reads currentData.state for its validator and enabled flag.
     */
    override val listItems
        get() = listOf<KycFormItem>(
                KycDocumentFormTitle(titleResId),
                createStateItem(firstRun),
                createNameItem(),
                createNumberInfoItem(),
                createNumberItem(),
                createDateItem(),
                KycLastNameField(currentData.superMatchMember.familyName),
                DateOfBirth(currentData.superMatchMember.formattedDob)
        )

    override val titleResId get() = R.string.driver_licence_title

    override val titleRes get() = R.string.driver_license

    override val keyString get() = "drivers_licence"

    override val documentPath: String
        get() = "/supermatch/sm_kyc_doc_failed_no_attempts_left_license"

    override val documentType get() = DocumentType.DRIVER_LICENSE

    /**
     * Records the CTA before handing off to the view model's submit.
     */
    override fun onSubmit() {

        trackingService.trackCta("driver_licence_submit")

        viewModel.submit()
    }

    override val screen: String
        get() = AnalyticsUtils.toPath("supermatch", "kyc", "drivers_licence")

    /**
     * The NSW default is written into currentData before the item reads stateName, so the first
     * build already shows NSW. One lambda marks state validation as seen and the other opens the
     * state bottom sheet.
     */
    private fun createStateItem(firstRun: Boolean): DriversLicenceState {

        // The state defaults to NSW the first time the form is built
        if (this.firstRun) {

            currentData = currentData.copy(

                    state = State.NSW
            )

            this.firstRun = false
        }

        return DriversLicenceState(

                currentData?.stateName.orEmpty(),

                { currentData = currentData.copy(showStateValidation = true) },

                false,

                RequiredRule(),

                { view.navigateTo(R.id.actionNavToDriverLicenceStateBottomSheet) }
        )
    }

    /**
     * Holds the first name and is checked by numberValidator.
     */
    private fun createNumberItem(): KycDocumentFirstName = KycDocumentFirstName(

            currentData.firstName,

            currentData.showFirstNameValidation,

            { firstName -> currentData = currentData.copy(firstName = firstName) },

            { currentData = currentData.copy(showFirstNameValidation = true) },

            numberValidator
    )

    /**
     * Holds the middle name and is checked by dateValidator.
     */
    private fun createDateItem(): KycMiddleNameField = KycMiddleNameField(

            currentData.middleName,

            currentData.showMiddleNameValidation,

            { middleName -> currentData = currentData.copy(middleName = middleName) },

            { currentData = currentData.copy(showMiddleNameValidation = true) },

            dateValidator
    )

    /**
     * Holds the licence number and is checked by nameValidator. Its info action logs a tooltip
     * event before opening the number bottom sheet.
     */
    private fun createNameItem(): DriversLicenceNumber = DriversLicenceNumber(

            currentData.licenceNumber,

            currentData.showLicenceNumberValidation,

            { licenceNumber ->

                currentData = currentData.copy(licenceNumber = licenceNumber)
            },

            { currentData = currentData.copy(showLicenceNumberValidation = true) },

            nameValidator,

            {

                trackingService.trackTooltip("driver_licence_number")

                view.navigateTo(R.id.actionNavToDriverLicenceNumberInfoBottomSheet)
            }
    )

    /**
     * Replaces stateValidator on every build so it matches the current state. For a state outside
     * isSupportedState, such as VIC, the field is disabled and shows an empty input, while
     * cardNumber itself stays in currentData.
     */
    private fun createNumberInfoItem(): DriversLicenceCardNumber {

        stateValidator = createStateValidator()

        return DriversLicenceCardNumber(

                input = if (isSupportedState(currentData.state)) currentData.cardNumber else "",

                onInputChanged = { cardNumber -> currentData = currentData.copy(cardNumber = cardNumber) },

                onSeen = { currentData = currentData.copy(showCardNumberValidation = true) },

                validation = stateValidator!!,

                showInfo = {

                    view.navigateTo(R.id.actionNavToDriverLicenceCardNumberBottomSheet)
                },

                state = currentData.state,

                isEnabled = isSupportedState(currentData.state)
        )
    }

    // Card number rules depend on the selected state
    private fun createStateValidator(): FieldValidator {

        // For example, NT gives DriverLicenceNumericRules(8) and NSW gives
        // DriverLicenceNumericRules(10), while QLD, VIC and null fall to
        // AlphanumericMaxLength10Rules.
        return when (currentData.state) {

            State.ACT -> DriverLicenceAlphanumericRules(10)

            State.NSW -> DriverLicenceNumericRules(10)

            State.NT -> DriverLicenceNumericRules(8)

            State.SA -> DriverLicenceAlphanumericRules(9)

            State.TAS -> DriverLicenceAlphanumericRules(9)

            State.WA -> DriverLicenceAlphanumericRules(10)

            else -> AlphanumericMaxLength10Rules()
        }
    }

    /**
     * For the six listed states the card number validator must also pass, and a null
     * stateValidator counts as invalid. A null state fails in both branches.
     */
    private fun isFormValid() = if (isSpecialState()) {

        nameValidator.isValid()
                && numberValidator.isValid()
                && stateValidator?.isValid() ?: false
                && dateValidator.isValid()
                && currentData.state != null
    }
    else {

        nameValidator.isValid()
                && numberValidator.isValid()
                && dateValidator.isValid()
                && currentData.state != null
    }

    /**
     * Unlike isSpecialState, this counts null, so the card number field is enabled before any
     * state is chosen.
     */
    private fun isSupportedState(state: State?) = state == null
            || state == State.ACT
            || state == State.NSW
            || state == State.SA
            || state == State.TAS
            || state == State.WA
            || state == State.NT

    private fun isSpecialState() = currentData.state == State.ACT
            || currentData.state == State.NSW
            || currentData.state == State.NT
            || currentData.state == State.SA
            || currentData.state == State.TAS
            || currentData.state == State.WA

    /**
     * Registers the lazily created screen tracker as a lifecycle observer of the view during
     * construction.
     */
    init {

        view.lifecycle.addObserver(screenTracking)
    }
}

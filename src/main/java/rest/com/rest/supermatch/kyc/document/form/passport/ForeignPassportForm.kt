/*
 * Drives the foreign passport step of the KYC form. It renders KycPassportData as form items whose
 * callbacks replace currentData with edited copies. Submit is enabled only while the alphanumeric
 * passport-number rule and both 49-character name rules pass. On submit it records a tracking
 * event, then either shows a length message or calls pageViewModel.submit(true). It has no gender
 * item and uses a different number rule from the Australian form.
 */
package rest.com.rest.supermatch.kyc.document.form.passport

import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.supermatch.identity.fields.DateOfBirth
import rest.com.rest.supermatch.identity.fields.DocumentSubmissionPresenter
import rest.com.rest.supermatch.identity.fields.ForeignPassportNumber
import rest.com.rest.supermatch.identity.fields.KycFormItem
import rest.com.rest.supermatch.identity.fields.KycFormPresenter
import rest.com.rest.supermatch.identity.fields.KycDocumentFormTitle
import rest.com.rest.supermatch.identity.fields.KycLastNameField
import rest.com.rest.supermatch.identity.fields.PassportFirstName
import rest.com.rest.supermatch.identity.fields.PassportMiddleName
import rest.com.rest.supermatch.network.model.DocumentType
import rest.com.rest.supermatch.onboarding.SuperMatchActions
import rest.com.rest.supermatch.tracking.TrackingReporter
import rest.com.rest.util.validation.AlphanumericLength8To14Rules
import rest.com.rest.util.validation.LettersRules
import rest.com.rest.util.validation.MaxLengthRule
import rest.com.rest.util.validation.RequiredLettersRules

class ForeignPassportForm(
        private val pageView: KycFormPresenter.KycFormView,
        private val pageViewModel: PassportFormView,
        statusViewModel: SuperMatchActions,
        private val tracking: TrackingReporter = ServiceLocator.getTrackingReporter()

) : DocumentSubmissionPresenter<KycPassportData>(
        pageView, pageViewModel, statusViewModel, KycPassportData.default
), ScreenTracking.ScreenProvider {

    /**
     * Checks the passport-number field; it is passed to ForeignPassportNumber as validationRule,
     * not validation.
     */
    private val validator by lazy { AlphanumericLength8To14Rules() }
    /**
     * A required-letters rule capped at 49 characters, used by the first-name field from
     * buildNumberField.
     */
    private val lengthRule by lazy {
        RequiredLettersRules(MaxLengthRule(49, R.string.max_input_length_validation_message))
    }
    /**
     * Optional letters capped at 49 characters, used by the middle-name field from
     * buildExpiryField.
     */
    private val statusRule by lazy {
        LettersRules(MaxLengthRule(49, R.string.max_input_length_validation_message))
    }
    /**
     * Lazily created when init registers it with the page lifecycle. It reads screen from this
     * form, which gives the foreign_passport path.
     */
    val screenTracking by lazy { ScreenTracking(this@ForeignPassportForm) }

    init {
        pageView.lifecycle.addObserver(screenTracking)
    }

    /**
     * A fresh read of currentData on each use, so lambdas built earlier still copy from the newest
     * state.
     */
    private val state: KycPassportData
        get() = currentData

    /**
     * with(validator) makes the bare isValid() the passport-number check. The name rules run only
     * if that check passes, because && short-circuits.
     */
    private fun isFormValid() = with(validator) {
        isValid() && lengthRule.isValid() && statusRule.isValid()
    }

    /**
     * The CTA is tracked first, even when the submit is refused. When fitsWithinLength(49) returns
     * false, the message is formatted with 49 and shown, and nothing is submitted. Otherwise
     * submit(true) is called.
     */
    override fun onSubmit() {
        tracking.trackCta("foreign_passport_submit")
        if (!state.fitsWithinLength(49)) {
            val message = resourceUtil.getFormattedString(R.string.combined_passport_input_exceeded_max_length, 49)
            pageView.showMessage(message)
        }
        else {
            pageViewModel.submit(true)
        }
    }

    override fun isSubmitEnabled() = isFormValid()


    override val screen: String get() = AnalyticsUtils.toPath("supermatch", "kyc", "foreign_passport")

    override val titleResId = R.string.foreign_passport

    /**
     * Recomputed on every read, in display order. Unlike the Australian list there is no gender
     * item. Last name and date of birth come from superMatchMember and cannot be edited here.
     */
    override val listItems: List<KycFormItem>
        get() = listOf(
                KycDocumentFormTitle(titleResId),
                buildNameField(),
                buildNumberField(),
                buildExpiryField(),
                KycLastNameField(state.superMatchMember.familyName),
                DateOfBirth(state.superMatchMember.formattedDob)
        )

    override val documentType: DocumentType
        get() = DocumentType.FOREIGN_PASSPORT

    /**
     * Builds the first-name input checked by lengthRule. Its validation shows only after onSeen
     * sets showFirstNameValidation.
     */
    private fun buildNumberField() = PassportFirstName(
            input = state.firstName,
            showValidation = state.showFirstNameValidation,
            onInputChanged = { value -> currentData = (state.copy(firstName = value)) },
            onSeen = { currentData = (state.copy(showFirstNameValidation = true)) },
            validation = lengthRule
    )

    /**
     * Builds the passport-number input. Each change copies the state with the new passportNumber.
     */
    private fun buildNameField() = ForeignPassportNumber(
            input = state.passportNumber,
            showValidation = state.showPassportNumberValidation,
            onInputChanged = { value -> currentData = (state.copy(passportNumber = value)) },
            onSeen = { currentData = (state.copy(showPassportNumberValidation = true)) },
            validationRule = validator
    )

    /**
     * Builds the middle-name input checked by statusRule.
     */
    private fun buildExpiryField() = PassportMiddleName(
            input = state.middleName,
            showValidation = state.showMiddleNameValidation,
            onInputChanged = { value -> currentData = (state.copy(middleName = value)) },
            onSeen = { currentData = (state.copy(showMiddleNameValidation = true)) },
            validation = statusRule
    )

    override val keyString: String = "foreign_passport"

    override val titleRes: Int = R.string.passport

    override val documentPath = "/supermatch/sm_kyc_doc_failed_no_attempts_left_passport"
}

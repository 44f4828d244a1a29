/*
 * Drives the Australian passport step of the KYC form. It turns the current KycPassportData into
 * form items, and each item's callbacks write a modified copy back into currentData. Submit stays
 * enabled only while validator, lengthRule and statusRule all pass. On submit it records a
 * tracking event, then either shows a length message or calls pageViewModel.submit(false). Screen
 * tracking is attached to the page lifecycle as soon as the form is built.
 */
package rest.com.rest.supermatch.kyc.document.form.passport

import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.supermatch.identity.fields.AusPassportNumber
import rest.com.rest.supermatch.identity.fields.DateOfBirth
import rest.com.rest.supermatch.identity.fields.DocumentSubmissionPresenter
import rest.com.rest.supermatch.identity.fields.GenderOptions
import rest.com.rest.supermatch.identity.fields.KycFormItem
import rest.com.rest.supermatch.identity.fields.KycFormPresenter
import rest.com.rest.supermatch.identity.fields.KycDocumentFormTitle
import rest.com.rest.supermatch.identity.fields.KycLastNameField
import rest.com.rest.supermatch.identity.fields.PassportFirstName
import rest.com.rest.supermatch.identity.fields.PassportMiddleName
import rest.com.rest.supermatch.network.model.DocumentType
import rest.com.rest.supermatch.onboarding.SuperMatchActions
import rest.com.rest.supermatch.tracking.TrackingReporter
import rest.com.rest.util.validation.LettersRules
import rest.com.rest.util.validation.MaxLengthRule
import rest.com.rest.util.validation.PassportNumberRules
import rest.com.rest.util.validation.RequiredLettersRules

class AusPassportForm(
        private val pageView: KycFormPresenter.KycFormView,
        private val pageViewModel: PassportFormView,
        statusViewModel: SuperMatchActions,
        private val tracking: TrackingReporter = ServiceLocator.getTrackingReporter()

) : DocumentSubmissionPresenter<KycPassportData>(
        pageView, pageViewModel, statusViewModel, KycPassportData.default
), ScreenTracking.ScreenProvider {

    /**
     * Built on first access in init, where it is registered as a lifecycle observer; it gets this
     * form as its ScreenProvider, so the screen path comes from here.
     */
    val screenTracking by lazy { ScreenTracking(this@AusPassportForm) }
    private val validator by lazy { PassportNumberRules() }
    /**
     * A required-letters rule capped at 31 characters; it checks the first-name field built by
     * buildNumberField.
     */
    private val lengthRule by lazy {
        RequiredLettersRules(MaxLengthRule(31, R.string.max_input_length_validation_message))
    }

    /**
     * The same 31-character cap without the required wrapper; it checks the middle-name field
     * built by buildExpiryField.
     */
    private val statusRule by lazy {
        LettersRules(MaxLengthRule(31, R.string.max_input_length_validation_message))
    }

    init {
        pageView.lifecycle.addObserver(screenTracking)
    }

    /**
     * Reads currentData on every access, so callbacks and listItems see the latest copy rather
     * than a value captured when the form was built.
     */
    private val state: KycPassportData
        get() = currentData

    /**
     * Inside with(validator) the bare isValid() is the passport-number check; && short-circuits,
     * so the name rules run only while the earlier checks pass.
     */
    private fun isFormValid() = with(validator) {
        isValid() && lengthRule.isValid() && statusRule.isValid()
    }

    /**
     * The CTA event is recorded before the length check, so it is logged even when submission is
     * blocked. For example, if fitsWithinLength(31) returns false, the message is formatted with
     * 31, shown, and submit(false) is never called.
     */
    override fun onSubmit() {
        tracking.trackCta("aus_passport_submit")
        if (!state.fitsWithinLength(31)) {
            val message = resourceUtil.getFormattedString(R.string.combined_passport_input_exceeded_max_length, 31)
            pageView.showMessage(message)
        }
        else {
            pageViewModel.submit(false)
        }
    }

    override fun isSubmitEnabled() = isFormValid()

    override val screen: String get() = AnalyticsUtils.toPath("supermatch", "kyc", "aus_passport")

    override val titleResId = R.string.australian_passport

    /**
     * The getter rebuilds the list on each read, and list order is display order. Last name and
     * date of birth are read from superMatchMember and have no change callback. Gender writes back
     * a copy holding the new choice.
     */
    override val listItems: List<KycFormItem>
        get() = listOf(
                KycDocumentFormTitle(titleResId),
                buildNameField(),
                buildNumberField(),
                buildExpiryField(),
                KycLastNameField(state.superMatchMember.familyName),
                GenderOptions(state.gender, onChecked = { newGender -> currentData = (state.copy(gender = newGender)) }),
                DateOfBirth(state.superMatchMember.formattedDob)
        )

    override val documentType: DocumentType
        get() = DocumentType.AU_PASSPORT

    /**
     * Builds the passport-number input checked by validator. onSeen sets its flag, so errors
     * appear only after the field has been seen.
     */
    private fun buildNameField() = AusPassportNumber(
            input = state.passportNumber,
            showValidation = state.showPassportNumberValidation,
            onInputChanged = { value -> currentData = (state.copy(passportNumber = value)) },
            onSeen = { currentData = (state.copy(showPassportNumberValidation = true)) },
            validation = validator
    )

    /**
     * Builds the first-name input checked by lengthRule. Each edit replaces currentData with a
     * copy holding the new value.
     */
    private fun buildNumberField() = PassportFirstName(
            input = state.firstName,
            showValidation = state.showFirstNameValidation,
            onInputChanged = { value -> currentData = (state.copy(firstName = value)) },
            onSeen = { currentData = (state.copy(showFirstNameValidation = true)) },
            validation = lengthRule
    )

    /**
     * Builds the middle-name input checked by statusRule, which has no required wrapper.
     */
    private fun buildExpiryField() = PassportMiddleName(
            input = state.middleName,
            showValidation = state.showMiddleNameValidation,
            onInputChanged = { value -> currentData = (state.copy(middleName = value)) },
            onSeen = { currentData = (state.copy(showMiddleNameValidation = true)) },
            validation = statusRule
    )

    override val keyString: String = "aus_passport"

    override val titleRes: Int = R.string.passport

    /**
     * The same path string as in ForeignPassportForm.
     */
    override val documentPath = "/supermatch/sm_kyc_doc_failed_no_attempts_left_passport"
}

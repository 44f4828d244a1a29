/*
 * Presents the Medicare card form by turning the current KycMedicareData into an ordered list of
 * form items. Each item's callbacks write an updated copy back to currentData. The field rule
 * objects are created once and handed to the items on every rebuild, so isFormValid checks the
 * same instances the items were given. Submitting logs a call-to-action event and then asks the
 * view model to save. Info taps log a tooltip event and then navigate to a bottom sheet. Screen
 * tracking is attached to the view's lifecycle during construction.
 */
package rest.com.rest.supermatch.kyc.document.form.medicare

import android.util.Log
import androidx.annotation.StringRes
import java.util.Calendar
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.supermatch.identity.fields.CardColorItem
import rest.com.rest.supermatch.identity.fields.DateOfBirth
import rest.com.rest.supermatch.identity.fields.DocumentSubmissionPresenter
import rest.com.rest.supermatch.identity.fields.ExpiryDate
import rest.com.rest.supermatch.identity.fields.KycFormItem
import rest.com.rest.supermatch.identity.fields.KycFormPresenter
import rest.com.rest.supermatch.identity.fields.KycDocumentFormTitle
import rest.com.rest.supermatch.identity.fields.MedicareFullName
import rest.com.rest.supermatch.identity.fields.MedicareIndividualReferenceNumber
import rest.com.rest.supermatch.identity.fields.MedicareNumber
import rest.com.rest.supermatch.identity.fields.MedicareOptionalNameLine
import rest.com.rest.supermatch.identity.fields.MedicareShowMultiLineOptions
import rest.com.rest.supermatch.network.model.DocumentType
import rest.com.rest.supermatch.network.model.MedicareCardColor
import rest.com.rest.supermatch.onboarding.SuperMatchActions
import rest.com.rest.supermatch.tracking.TrackingReporter
import rest.com.rest.util.validation.MaxDigitsRules
import rest.com.rest.util.validation.MaxLengthNameCharacterRules
import rest.com.rest.util.validation.MedicareNumberRule
import rest.com.rest.util.validation.NameCharacterRules

class MedicareForm(
  private val view: MedicareView,
  private val viewModel: MedicareFormViewModel,
  statusViewModel: SuperMatchActions,
  private val trackingService: TrackingReporter = ServiceLocator.getTrackingReporter()
) : DocumentSubmissionPresenter<KycMedicareData>(
  view,
  viewModel,
  statusViewModel,
  KycMedicareData.DEFAULT
), ScreenTracking.ScreenProvider {

  /**
   * Each rule is built on first access and then reused, so every rebuild of listItems passes the
   * same instance to its field and isFormValid reads those same instances.
   */
  private val cardNumberState by lazy { MedicareNumberRule() }
  private val referenceNumberState by lazy { NameCharacterRules() }
  private val datePickerState by lazy { MaxDigitsRules() }
  /**
   * The three optional name lines get rules built with 25, 23 and 21, for the first, second and
   * third optional line in that order.
   */
  private val firstLineState by lazy { MaxLengthNameCharacterRules(25) }
  private val secondLineState by lazy { MaxLengthNameCharacterRules(23) }
  private val thirdLineState by lazy { MaxLengthNameCharacterRules(21) }

  /**
   * Read through a getter rather than stored. A callback that copies state sees currentData as it
   * is when the callback runs, not as it was when its item was built, so edits made to other
   * fields in between are kept.
   */
  private val state: KycMedicareData
    get() = currentData

  interface MedicareView : KycFormPresenter.KycFormView {
    fun showDatePicker(currentState: Calendar?)
  }

  val screenTracking by lazy { ScreenTracking(this) }

  init {
    // Registering here forces the lazy screenTracking to be created during construction.
    view.lifecycle.addObserver(screenTracking)
  }

  override val screen: String
    get() = AnalyticsUtils.toPath("supermatch", "kyc", "medicare")

  @StringRes
  override val titleRes = R.string.medicare

  override fun onSubmit() {
    trackingService.trackCta("medicare_submit")
    viewModel.save()
  }

  @StringRes
  override val titleResId = R.string.medicare_card

  override val documentType = DocumentType.MEDICARE

  override val keyString = "medicare"

  override fun isSubmitEnabled(): Boolean = isFormValid()

  override val documentPath = "/supermatch/sm_kyc_doc_failed_no_attempts_left_medicare"

  /**
   * Rebuilt from the current state on every read. The list has eleven entries: title, color,
   * number, reference, name, show-more button, three optional lines, expiry and date of birth. One
   * group is then filtered out.
   */
  override val listItems: List<KycFormItem> get() {
    val allFields = listOf(
      KycDocumentFormTitle(titleResId),
      buildCardColorField(),
      buildMedicareNumberField(),
      buildIndividualReferenceField(),
      buildReferenceNumberField(),
      buildSubmitField(),
      buildSecondLineField(),
      buildThirdLineField(),
      buildFourthLineField(),
      buildDateOfBirthField(),
      DateOfBirth(state.superMatchMember.formattedDob)
    )

    // The optional name lines replace the "show more lines" button once expanded
    return if (!state.showOptionalLines) {
      // Collapsed: the three MedicareOptionalNameLine items are dropped, which leaves eight items
      // including the show-more button.
      allFields.filterNot { it is MedicareOptionalNameLine }
    } else {
      // Expanded: only the show-more button is dropped, which leaves ten items.
      allFields.filterNot { it is MedicareShowMultiLineOptions }
    }
  }

  /**
   * Edits and the first-seen event each replace currentData with a copy that changes one field; in
   * this code the validation flag is only ever set to true.
   */
  private fun buildSecondLineField() = MedicareOptionalNameLine(
    labelRes = R.string.second_line_optional,
    placeholderRes = R.string.name_placeholder_alice,
    input = state.firstOptionalLine,
    onInputChanged = {
      currentData = state.copy(firstOptionalLine = it)
    },
    onSeen = {
      currentData = state.copy(showFirstOptionalLineValidation = true)
    },
    showValidation = state.showFirstOptionalLineValidation,
    validation = firstLineState
  )

  /**
   * The color is read from state; tapping only navigates to the color bottom sheet.
   */
  private fun buildCardColorField() = CardColorItem(
    cardColor = state.color,
    onFieldClicked = {
      view.navigateTo(R.id.actionNavToMedicareColorBottomSheet)
    }
  )

  /**
   * Builds an ExpiryDate item that shows state.expiryText and opens whichever picker
   * showBirthDatePicker chooses for the card color.
   */
  private fun buildDateOfBirthField() = ExpiryDate(
    color = state.color,
    showDatePicker = { showBirthDatePicker() },
    input = state.expiryText,
    showValidation = state.showExpiryValidation
  )

  /**
   * Edits go through applyReferenceNumberInput, and the item is validated by the datePickerState
   * rule. The info tap logs a tooltip event before navigating.
   */
  private fun buildIndividualReferenceField() = MedicareIndividualReferenceNumber(
    input = state.referenceNumberText,
    showValidation = state.showReferenceNumberValidation,
    onInputChanged = { applyReferenceNumberInput(it) },
    onSeen = { currentData = state.copy(showReferenceNumberValidation = true) },
    validation = datePickerState,
    showInfo = {
      trackingService.trackTooltip("medicare_individual_reference_number")
      view.navigateTo(R.id.actionNavToMedicareIndividualReferenceBottomSheet)
    }
  )

  /**
   * Builds the MedicareFullName item, which holds state.fullName and is validated by
   * referenceNumberState.
   */
  private fun buildReferenceNumberField() = MedicareFullName(
    input = state.fullName,
    showValidation = state.showFullNameValidation,
    onInputChanged = {
      currentData = state.copy(fullName = it)
    },
    onSeen = { currentData = state.copy(showFullNameValidation = true) },
    validation = referenceNumberState
  )

  /**
   * The number is stored as typed text; the info tap logs a tooltip event and then opens the
   * number bottom sheet.
   */
  private fun buildMedicareNumberField() = MedicareNumber(
    input = state.medicareNumber,
    showValidation = state.showMedicareNumberValidation,
    onInputChanged = {
      currentData = state.copy(medicareNumber = it)
    },
    onSeen = { currentData = state.copy(showMedicareNumberValidation = true) },
    validation = cardNumberState,
    showInfo = {
      trackingService.trackTooltip("medicare_number")
      view.navigateTo(R.id.actionNavToMedicareNumberBottomSheet)
    }
  )

  private fun buildThirdLineField() = MedicareOptionalNameLine(
    labelRes = R.string.third_line_optional,
    placeholderRes = R.string.name_placeholder_terry,
    input = state.secondOptionalLine,
    onInputChanged = { currentData = state.copy(secondOptionalLine = it) },
    onSeen = { currentData = state.copy(showSecondOptionalLineValidation = true) },
    showValidation = state.showSecondOptionalLineValidation,
    validation = secondLineState
  )

  /**
   * Unlike the other callbacks, this one passes the copy with showOptionalLines set to
   * viewModel.accept instead of assigning currentData directly.
   */
  private fun buildSubmitField() = MedicareShowMultiLineOptions(
    onClick = {
      viewModel.accept(currentData.copy(showOptionalLines = true))
    }
  )

  private fun buildFourthLineField() = MedicareOptionalNameLine(
    labelRes = R.string.fourth_line_optional,
    placeholderRes = R.string.name_placeholder_jason,
    input = state.thirdOptionalLine,
    onInputChanged = { currentData = state.copy(thirdOptionalLine = it) },
    onSeen = { currentData = state.copy(showThirdOptionalLineValidation = true) },
    showValidation = state.showThirdOptionalLineValidation,
    validation = thirdLineState
  )

  /**
   * True only if all six rule objects report valid and both an expiry and a card color are set;
   * isSubmitEnabled returns this result.
   */
  private fun isFormValid() = cardNumberState.isValid() &&
      datePickerState.isValid() &&
      referenceNumberState.isValid() &&
      firstLineState.isValid() &&
      secondLineState.isValid() &&
      thirdLineState.isValid() &&
      state.expiry != null &&
      state.color != null

  /**
   * Empty input keeps the previous referenceNumber rather than clearing it. For "3", parsed
   * becomes 3. For "3a", or for "9999999999" (beyond Int range), toInt throws, the error is logged
   * and the previous value is kept.
   */
  private fun applyReferenceNumberInput(input: String) {
    var parsed: Int? = state.referenceNumber
    if (input.isNotEmpty()) {
      try {
        parsed = input.toInt()
      } catch (e: NumberFormatException) {
        // Logs the exception message, or a fallback text that names the input when the message is
        // null.
        Log.e(logTag, e.message ?: "Medicare reference number input is $input")
      }
    }
    currentData = state.copy(referenceNumber = parsed)
  }

  // Blue and yellow cards use their own date picker screen
  private fun showBirthDatePicker() {
    // A null color falls to the else branch, as do colors other than blue and yellow; the in-place
    // picker starts from state.expiry, which may be null.
    when (state.color) {
      MedicareCardColor.BLUE,
      MedicareCardColor.YELLOW -> view.navigateTo(R.id.actionNavToMedicareDatePicker)
      else -> view.showDatePicker(state.expiry)
    }
  }

  companion object {
    /**
     * The simple class name, used as the tag for the parse-failure log.
     */
    private val logTag = MedicareForm::class.java.simpleName
  }
}

/*
 * Immutable state for a Medicare card form, pairing each input with a flag that shows its
 * validation message and deriving display text for the expiry and reference number.
 */
package rest.com.rest.supermatch.kyc.document.form.medicare

import java.util.Calendar
import rest.com.rest.MemberSessionManager
import rest.com.rest.supermatch.network.model.MedicareCardColor
import rest.com.rest.supermatch.onboarding.SuperMatchMemberData
import rest.com.rest.util.extensions.formatCalendar

/**
 * Every field has a default, so an empty form has no card color and no validation messages
 * showing.
 */
data class KycMedicareData(
  val color: MedicareCardColor? = null,
  val medicareNumber: String = "",
  val showMedicareNumberValidation: Boolean = false,
  val referenceNumber: Int? = null,
  val showReferenceNumberValidation: Boolean = false,
  val fullName: String = "",
  val showFullNameValidation: Boolean = false,
  val firstOptionalLine: String = "",
  val showFirstOptionalLineValidation: Boolean = false,
  val secondOptionalLine: String = "",
  val showSecondOptionalLineValidation: Boolean = false,
  val thirdOptionalLine: String = "",
  val showThirdOptionalLineValidation: Boolean = false,
  val expiry: Calendar? = null,
  val showExpiryValidation: Boolean = false,
  val showOptionalLines: Boolean = false,
) {
  companion object {
    val DEFAULT: KycMedicareData = KycMedicareData()
  }

  val expiryText: String
    get() {
      // Yellow and blue cards carry a full expiry date, other cards only month and year.
      val pattern = when (color) {
        MedicareCardColor.YELLOW, MedicareCardColor.BLUE -> "dd/MM/yyyy"
        else -> "MM/yyyy"
      }
      // With no expiry set the text is empty, and a null from formatCalendar also becomes an empty
      // string.
      val expiry = expiry ?: return ""
      return expiry.formatCalendar(pattern) ?: ""
    }

  /**
   * This is read from the session singleton on each access, and because it is declared in the body
   * it is left out of equals and copy.
   */
  val superMatchMember:SuperMatchMemberData
    get() = MemberSessionManager.getInstance().supermatchProfile

  val referenceNumberText: String
    get() = referenceNumber?.toString() ?: ""

}

/*
 * Forwards both arguments to the nav graph's navToDocLocked action, and the private constructor
 * leaves only the companion function usable.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import androidx.navigation.NavDirections
import rest.com.rest.KycNavGraphDirections

class KycDocumentLockedBottomSheetDirections private constructor() {
  companion object {
    fun actionKycDocumentLocked(screenName: String, messageKey: String): NavDirections =
        KycNavGraphDirections.navToDocLocked(screenName, messageKey)
  }
}

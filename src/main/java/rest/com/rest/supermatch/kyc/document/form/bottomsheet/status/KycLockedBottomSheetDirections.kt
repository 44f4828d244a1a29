/*
 * Forwards titleKey and messageKey to the nav graph's navToKycLocked action, and the private
 * constructor leaves only the companion function usable.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import androidx.navigation.NavDirections
import rest.com.rest.KycNavGraphDirections

class KycLockedBottomSheetDirections private constructor() {
  companion object {
    fun actionKycLocked(titleKey: Int, messageKey: String): NavDirections =
        KycNavGraphDirections.navToKycLocked(titleKey, messageKey)
  }
}

/*
 * Wraps the nav graph action to the bad-request sheet. The private constructor leaves only
 * createDirections usable.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import androidx.navigation.NavDirections
import rest.com.rest.KycNavGraphDirections

internal class DocumentDirections private constructor() {
    companion object {
        fun createDirections(documentKey: String): NavDirections =
            KycNavGraphDirections.navToBadKycRequestBottomSheet(documentKey)
    }
}

/*
 * Builds the nav graph's doc-failed action with screenName as its argument, through the companion
 * only.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import androidx.navigation.NavDirections
import rest.com.rest.KycNavGraphDirections

internal class ScreenDirections private constructor() {
    companion object {
        fun createDirections(screenName: String): NavDirections =
            KycNavGraphDirections.navToDocFailed(screenName)
    }
}

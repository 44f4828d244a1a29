/*
 * Builds the navigation action to the exit sheet by forwarding the screen name to the graph-level
 * navToKycExit action.
 */
package rest.com.rest.supermatch.kyc.exit

import androidx.navigation.NavDirections
import rest.com.rest.KycNavGraphDirections

internal class KycExitBottomSheetDirections private constructor() {
    companion object {
        fun actionToKycExit(
            kycScreenName: String
        ): NavDirections = KycNavGraphDirections.navToKycExit(
            kycScreenName
        )
    }
}

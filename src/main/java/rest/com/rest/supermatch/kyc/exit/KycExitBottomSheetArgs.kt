/*
 * Holds the navigation argument naming the KYC screen that opened the exit sheet, and rebuilds it
 * from an argument Bundle.
 */
package rest.com.rest.supermatch.kyc.exit

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class KycExitBottomSheetArgs(
    val kycScreenName: String = "\"\""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): rest.com.rest.supermatch.kyc.exit.KycExitBottomSheetArgs {
            bundle.classLoader = rest.com.rest.supermatch.kyc.exit.KycExitBottomSheetArgs::class.java.classLoader
            // A missing key falls back to the same default as the constructor, but a key that is
            // present with a null value is rejected with IllegalArgumentException. The default
            // matches none of the names KycExitTracker maps, so it yields an empty screen suffix
            // and no CTA events.
            val kycScreenName: String?
            if (bundle.containsKey("kycScreenName")) {
                kycScreenName = bundle.getString("kycScreenName")
                if (kycScreenName == null) {
                    throw IllegalArgumentException("Argument \"kycScreenName\" is marked as non-null but was passed a null value.")
                }
            } else {
                kycScreenName = "\"\""
            }
            return rest.com.rest.supermatch.kyc.exit.KycExitBottomSheetArgs(
                kycScreenName = kycScreenName
            )
        }
    }
}

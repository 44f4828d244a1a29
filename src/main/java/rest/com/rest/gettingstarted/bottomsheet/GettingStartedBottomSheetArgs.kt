/*
 * Holds the sheet's navigation arguments and rebuilds them from a Bundle.
 */
package rest.com.rest.gettingstarted.bottomsheet

import android.os.Bundle
import androidx.navigation.NavArgs

data class GettingStartedBottomSheetArgs(val messageKey: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GettingStartedBottomSheetArgs {
            bundle.classLoader = GettingStartedBottomSheetArgs::class.java.classLoader
            return GettingStartedBottomSheetArgs(
                if (bundle.containsKey("messageKey")) {
                    bundle.getString("messageKey")
                        ?: throw java.lang.IllegalArgumentException("Argument \"messageKey\" is marked as non-null but was passed a null value.")
                } else ""
            )
        }
    }
}

/*
 * Holds the titleKey and messageKey navigation arguments for the locked-KYC sheet and rebuilds
 * them from a Bundle.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import android.os.Bundle
import androidx.navigation.NavArgs

data class KycLockedBottomSheetArgs(
    val titleKey: Int,
    val messageKey: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KycLockedBottomSheetArgs {
            bundle.setClassLoader(KycLockedBottomSheetArgs::class.java.classLoader)
            val titleKey: Int
            // titleKey has no default, so a Bundle without it throws IllegalArgumentException, and
            // getInt reads it as an integer.
            if (bundle.containsKey("titleKey")) {
                titleKey = bundle.getInt("titleKey")
            } else {
                throw IllegalArgumentException("Required argument \"titleKey\" is missing and does not have an android:defaultValue")
            }
            val messageKey: String?
            if (bundle.containsKey("messageKey")) {
                messageKey = bundle.getString("messageKey")
                if (messageKey == null) {
                    throw IllegalArgumentException("Argument \"messageKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                messageKey = ""
            }
            return KycLockedBottomSheetArgs(titleKey, messageKey)
        }
    }
}

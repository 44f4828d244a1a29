/*
 * Holds the screenName and messageKey navigation arguments for the locked-document sheet and
 * rebuilds them from a Bundle.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Both defaults are the two-character string of quote marks, not an empty string, and fromBundle
 * falls back to the same literal.
 */
data class KycDocumentLockedBottomSheetArgs(
    val screenName: String = "\"\"",
    val messageKey: String = "\"\""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KycDocumentLockedBottomSheetArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents.
            bundle.setClassLoader(KycDocumentLockedBottomSheetArgs::class.java.classLoader)
            val screenName: String?
            if (bundle.containsKey("screenName")) {
                screenName = bundle.getString("screenName")
                if (screenName == null) {
                    throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value.")
                }
            } else {
                screenName = "\"\""
            }
            val messageKey: String?
            if (bundle.containsKey("messageKey")) {
                messageKey = bundle.getString("messageKey")
                if (messageKey == null) {
                    throw IllegalArgumentException("Argument \"messageKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                messageKey = "\"\""
            }
            return KycDocumentLockedBottomSheetArgs(screenName, messageKey)
        }
    }
}

/*
 * Navigation arguments for the bad-request sheet, rebuilt from a fragment argument Bundle.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import android.os.Bundle
import androidx.navigation.NavArgs

data class KycDocumentBadRequestBottomSheetArgs(
    val documentKey: String = "\"document\""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KycDocumentBadRequestBottomSheetArgs {
            bundle.classLoader = KycDocumentBadRequestBottomSheetArgs::class.java.classLoader
            // A missing key falls back to the default, while a key that is present with a null
            // value throws, so null never reaches the constructor.
            val documentKey : String?
            if (bundle.containsKey("documentKey")) {
                documentKey = bundle.getString("documentKey")
                if (documentKey == null) {
                    throw IllegalArgumentException("Argument \"documentKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                documentKey = "\"document\""
            }
            return KycDocumentBadRequestBottomSheetArgs(documentKey)
        }
    }
}

/*
 * Navigation arguments for the failed-document sheet, rebuilt from a Bundle by fromBundle.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import android.os.Bundle
import androidx.navigation.NavArgs

data class KycDocumentFailedBottomSheetArgs(
    val screenName: String = "\"\""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KycDocumentFailedBottomSheetArgs {
            bundle.classLoader = KycDocumentFailedBottomSheetArgs::class.java.classLoader
            val screenName : String?
            if (bundle.containsKey("screenName")) {
                screenName = bundle.getString("screenName")
                if (screenName == null) {
                    throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value.")
                }
            } else {
                screenName = "\"\""
            }
            return KycDocumentFailedBottomSheetArgs(screenName)
        }
    }
}

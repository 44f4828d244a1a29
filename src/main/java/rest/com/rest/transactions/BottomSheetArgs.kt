/*
 * Reads the three bottom sheet strings from an optional Bundle, and returns an empty string when
 * the Bundle or the key is absent.
 */
package rest.com.rest.transactions

import android.os.Bundle

internal class BottomSheetArgs(private val arguments: Bundle?) {
    /**
     * The header values "Fees" and "Tax" are swapped for display labels, and any other value
     * passes through unchanged.
     */
    fun getHeaderText() = arguments?.getString("HeaderBottomSheetSummary").orEmpty().let {
        if (it == "Fees") {
            "Administration fee"
        } else {
            it
        }
    }.let {
        if (it == "Tax") {
            "Govt. tax"
        } else {
            it
        }
    }
    fun getContentText() = arguments?.getString("ContentBottomSheetSummary").orEmpty()
    fun getDisclaimerText() = arguments?.getString("DisclaimerBottomSheetSummary").orEmpty()

    companion object
}

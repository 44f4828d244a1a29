/*
 * Holds the raw HTML for the disclaimer row and its message-us callback; every read of messageText
 * or additionalText converts the string to a Spanned again through HtmlTextFormatter.
 */
package rest.com.rest.insurance

import android.text.Spanned
import rest.com.rest.R
import rest.com.rest.util.HtmlTextFormatter

class DisclaimerItem(
    private val disclaimerMessage: String,
    private val disclaimerAdditional: String,
    val onMessageUsClicked: () -> Unit
) : InsuranceListItem() {

    val messageText: Spanned
        get() = HtmlTextFormatter.toSpanned(disclaimerMessage)

    val additionalText: Spanned
        get() = HtmlTextFormatter.toSpanned(disclaimerAdditional)

    override val layoutRes: Int get() = R.layout.item_insurance_change_cover

    companion object
}

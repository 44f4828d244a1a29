/*
 * Row holding the menu's body message, drawn with the body-text layout and its holder.
 */
package rest.com.rest.supermatch.kyc.document.menu

import rest.com.rest.R

data class KycDocumentMenuMessage(val message: String) : KycDocumentMenuItem() {
    override val layoutRes: Int get() = R.layout.item_kyc_body_text

    companion object
}

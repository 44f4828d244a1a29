/*
 * Row holding the menu's page title, drawn with the page-title layout and its holder.
 */
package rest.com.rest.supermatch.kyc.document.menu

import rest.com.rest.R

data class KycDocumentMenuTitle(val title: String) : KycDocumentMenuItem() {
    override val layoutRes: Int get() = R.layout.item_kyc_page_title

    companion object
}

/*
 * A form heading row that holds a string resource and is shown with the page-title layout.
 */
package rest.com.rest.supermatch.identity.fields

import androidx.annotation.StringRes
import rest.com.rest.R

@Suppress("CanSealedSubClassBeObject")
data class KycDocumentFormTitle(@StringRes val stringResId: Int) : KycFormItem() {
    override val layoutRes: Int
        get() = R.layout.item_kyc_page_title

    companion object
}

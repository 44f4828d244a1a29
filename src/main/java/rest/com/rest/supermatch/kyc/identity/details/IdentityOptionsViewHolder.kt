/*
 * Binds the identity update options row, wiring its international-address link and
 * same-postal-address checkbox to the callbacks carried by a SuperMatchIdentityUpdateOptions item.
 */
package rest.com.rest.supermatch.kyc.identity.details

import android.view.View
import rest.com.rest.util.extensions.setClickableLink
import android.widget.CheckBox
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R

class IdentityOptionsViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val internationalLink: MaterialTextView =
        itemView.findViewById(R.id.smIdentityInternationalLink)

    private val samePostalAddressCheckbox: CheckBox =
        itemView.findViewById(R.id.smIdentitySamePostalAddressCheckbox)

    fun bind(item: SuperMatchIdentityUpdateOptions) {
        internationalLink.setClickableLink("click here") { item.onInternationalAddressClicked() }
        // Setting a listener replaces any previous one, so a recycled holder forwards changes only
        // to the callback of the most recently bound item.
        samePostalAddressCheckbox.setOnCheckedChangeListener { _, checked ->
            item.onPostalAddressChecked(checked)
        }
    }
}

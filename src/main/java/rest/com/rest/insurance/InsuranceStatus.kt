/*
 * A list item that holds a string resource describing insurance status.
 */
package rest.com.rest.insurance

import androidx.annotation.StringRes
import rest.com.rest.R

data class InsuranceStatus(@StringRes val stringRes: Int) : InsuranceListItem() {
    override val layoutRes: Int get() = R.layout.item_insurance_status

    companion object
}

package rest.com.rest.insurance

import androidx.annotation.StringRes
import rest.com.rest.R

/**
 * A status row holding a string resource id. Data-class equality compares only that id.
 */
data class InsuranceStatus(@StringRes val stringRes: Int) : InsuranceListItem() {
    override fun getLayoutRes(): Int = R.layout.item_insurance_status

    companion object
}

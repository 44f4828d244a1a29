/*
 * Describes an account list header row: a text label or string resource, the edit icon's
 * visibility, which defaults to INVISIBLE, and its click action.
 */
package rest.com.rest.account

import android.view.View
import androidx.annotation.StringRes
import rest.com.rest.R

data class HeaderItem(

    @StringRes
    val labelId: Int = 0,

    val valueString: String? = null,

    val editVisibility: Int = View.INVISIBLE,

    val onClick: () -> Unit = {}

) : AccountItem() {

    override val layoutId: Int get() = R.layout.item_account_header

    companion object

}

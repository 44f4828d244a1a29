/*
 * Data for one label and value row, with an optional edit action.
 */
package rest.com.rest.account

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import rest.com.rest.R

data class InfoItem(
    @StringRes val labelId: Int,
    private val valueString: String? = null,
    @StringRes val valueId: Int = 0,
    val editVisibility: Int = View.INVISIBLE,
    val onClick: () -> Unit = {}
) : AccountItem() {
    // The default valueId of 0 is not a usable string resource, so a row built without valueString
    // needs a real valueId.
    fun getValue(context: Context) = valueString ?: context.getString(valueId)

    override val layoutId = R.layout.item_account_info

    override fun toString(): String =
        "AccountInfoItem(labelId=$labelId, valueString=$valueString, valueId=$valueId, editVisibility=$editVisibility, onClick=$onClick)"
}

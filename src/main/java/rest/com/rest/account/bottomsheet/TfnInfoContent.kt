/*
 * Supplies the TFN info sheet's content: fixed icon, title and button resource ids, and a message
 * looked up from the helper by key each time it is read.
 */
package rest.com.rest.account.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import rest.com.rest.R
import rest.com.rest.api.GeneralKentikoHelper

class TfnInfoContent(private val kentiko: GeneralKentikoHelper = GeneralKentikoHelper.getInstance()) {

    val tfnInfoMessage: String
        get() = kentiko.getValue("/my_account_tfn_provided")

    @StringRes
    val buttonTextResId: Int = R.string.ok_got_it

    @DrawableRes
    val iconResId: Int = R.drawable.ic_account

    @StringRes
    val titleResId: Int = R.string.important_information

}

/*
 * Supplies the title, description and icon resources for the info page about the Medicare card
 * number; each getter returns the same fixed resource ID on every call.
 */
package rest.com.rest.supermatch.kyc.document.form.medicare

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import rest.com.rest.R
import rest.com.rest.supermatch.kycfields.pagebase.InfoPageContent

internal class MedicareNumberOption : InfoPageContent {

  override val titleRes: Int
    @StringRes get() = R.string.medicare_number

  override val descriptionRes: Int
    @StringRes get() = R.string.medicare_number_message

  override val iconRes: Int
    @DrawableRes get() = R.drawable.medicare_card_number

}

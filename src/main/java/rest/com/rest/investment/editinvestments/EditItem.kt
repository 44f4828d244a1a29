/*
 * Models one editable row of the edit list: a title resource, the mutable entered value and its
 * investment, all drawn with one shared edit-row layout.
 */
package rest.com.rest.investment.editinvestments

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import rest.com.rest.R
import rest.com.rest.investment.model.Investment

data class EditItem(
  @StringRes val title: Int,
  var value: String,
  val investment: Investment
): EditInvestmentDataItem() {

  override val layoutId: Int get() = Companion.layoutId

  companion object {
    @LayoutRes
    const val layoutId = R.layout.item_edit_investment_edit
  }
}

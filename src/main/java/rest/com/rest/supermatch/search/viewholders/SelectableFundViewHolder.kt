/*
 * Adds fund selection to the shared cell: bind fills the fund views, then syncs the checkbox with
 * the fund's selected flag and rollover availability, routing toggles to the item's
 * checkBoxToggleListener with the fund.
 */
package rest.com.rest.supermatch.search.viewholders

import android.widget.CompoundButton
import rest.com.rest.databinding.ItemSuperSearchCellBinding
import rest.com.rest.supermatch.search.SearchCallback
import rest.com.rest.supermatch.search.SuperFundDetailsItem

/**
 * A ViewHolder for the super search selectable fund details. This adds a checkbox for selecting
 * the fund
 */
class SelectableFundViewHolder(
    itemViewBinding: ItemSuperSearchCellBinding,
    private val listener: SearchCallback?,
) : SuperFundCellViewHolder(itemViewBinding) {

    fun bind(item: SuperFundDetailsItem) {
        val superFund = item.fund
        bindFund(superFund)
        checkBox.apply {
            // Funds not available for rollover get a disabled checkbox the user cannot toggle.
            if (superFund.isAvailableForRollover) {
                isEnabled = true
            } else {
                isEnabled = false
            }
            // The old listener is cleared first because setting isChecked on a recycled holder
            // would otherwise report a change for the previous item.
            setOnCheckedChangeListener(null)
            isChecked = superFund.selected
            setOnCheckedChangeListener { compoundButton, isChecked ->
                notifyCheckedChanged(item, compoundButton, isChecked)
            }
        }

    }

    companion object {
        private val TAG = SelectableFundViewHolder::class.java.simpleName

        private fun notifyCheckedChanged(
            superFundDetailsItem: SuperFundDetailsItem,
            buttonView: CompoundButton,
            checked: Boolean
        ) {
            superFundDetailsItem.checkBoxToggleListener.invoke(superFundDetailsItem.fund)
        }
    }

}

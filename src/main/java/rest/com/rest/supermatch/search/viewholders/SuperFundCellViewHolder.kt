/*
 * Renders one super fund as a cell with a summary row and a collapsible details section.
 * Subclasses call bindFund to fill every text view from a SuperFund, turning booleans into
 * localized yes/no strings. The arrow's click handler, set once in init, toggles the details'
 * visibility with an animated transition. Expansion state lives only in the views, so bindFund
 * never resets it.
 */
package rest.com.rest.supermatch.search.viewholders

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import rest.com.rest.databinding.ItemSuperSearchCellBinding
import rest.com.rest.supermatch.network.model.SuperFund
import rest.com.rest.util.Util

/**
 * A ViewHolder for the super search fund cell. This provides the fund detail views and an
 * expandable details section
 */
open class SuperFundCellViewHolder(itemViewBinding: ItemSuperSearchCellBinding) :
    RecyclerView.ViewHolder(itemViewBinding.root) {
    /**
     * Protected so subclasses can drive selection; this class itself never configures it.
     */
    protected val checkBox: MaterialCheckBox = itemViewBinding.cell.superSearchItemCheckbox
    private val nameText: TextView = itemViewBinding.cell.superSearchItemCellName
    private val insuranceText: TextView = itemViewBinding.cell.superSearchItemCellInsurance
    private val balanceText: TextView = itemViewBinding.cell.superSearchItemCellBalance
    private val expandArrow: ImageView = itemViewBinding.cell.expandArrow
    private val accountDetailsText: TextView = itemViewBinding.cell.accountDetailsValue
    private val referenceText: TextView = itemViewBinding.cell.identifierValue
    private val definedBenefitText: TextView = itemViewBinding.cell.definedBenefitValue
    private val usiText: TextView = itemViewBinding.cell.fundUsiValue
    private val abnText: TextView = itemViewBinding.cell.fundAbnValue
    private val accountStatusText: TextView = itemViewBinding.cell.accountStatusValue
    private val govContributionsText: TextView = itemViewBinding.cell.acceptGovContsValue
    private val inwardRolloversText: TextView = itemViewBinding.cell.inwardRolloversValue
    private val detailsLayout: LinearLayout = itemViewBinding.cell.detailsLayout

    /**
     * Registered once per holder rather than per bind, so a recycled holder keeps whatever
     * expanded state its previous fund left.
     */
    init {
        expandArrow.setOnClickListener {
            onExpandClicked(this, itemViewBinding, it)
        }
    }

    /**
     * Bind the fund details to the view
     *
     * @param fund the super fund to bind
     */
    protected fun bindFund(fund: SuperFund) {
        // Sets every field each time, so no text from a previously bound fund survives recycling.
        itemView.resources.let {
            nameText.text = fund.organisationalName
            insuranceText.text =
                it.getString(rest.com.rest.R.string.insurance_held_with_value, toYesNo(fund.hasInsurance))
            balanceText.text = it.getString(
                rest.com.rest.R.string.balance_with_amount,
                Util.formatCurrency(fund.memberAccountBalance.amount)
            )
            accountDetailsText.text = fund.memberReferenceNumber
            referenceText.text = fund.memberIdentifier
            definedBenefitText.text = toYesNo(fund.isDefinedBenefit)
            usiText.text = fund.usi
            abnText.text = fund.fundAbn
            accountStatusText.text = fund.accountActivityStatus
            govContributionsText.text = toYesNo(fund.acceptsGovernmentContributions)
            inwardRolloversText.text = toYesNo(fund.isInwardRollover)

        }
    }

    /**
     * Maps true to the yes resource and false to no; for example, hasInsurance=false shows the no
     * string inside the insurance line.
     */
    private fun toYesNo(value: Boolean) =
        if (value) itemView.resources.getString(rest.com.rest.R.string.yes) else itemView.resources.getString(rest.com.rest.R.string.no)

    companion object {
        private fun onExpandClicked(
            myHolder: SuperFundCellViewHolder,
            itemViewBinding: ItemSuperSearchCellBinding,
            view: View?
        ) {
            // Any state other than VISIBLE, including INVISIBLE, counts as collapsed and expands.
            if (myHolder.detailsLayout.visibility != View.VISIBLE) {
                // The transition must start before the visibility change so the layout change
                // animates.
                TransitionManager.beginDelayedTransition(itemViewBinding.root, AutoTransition())
                // Scale -1 flips the arrow vertically to point the other way while expanded; 1
                // restores it.
                myHolder.expandArrow.scaleY = -1f
                myHolder.detailsLayout.visibility = View.VISIBLE
            } else {
                myHolder.expandArrow.scaleY = 1f
                // GONE, unlike INVISIBLE, removes the section from layout so the cell shrinks
                // back.
                myHolder.detailsLayout.visibility = View.GONE
            }
        }
    }

}

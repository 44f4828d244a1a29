/*
 * Fills the account menu card from an AccountCardItem: it shows the member name and formatted
 * number, and wires six rows to the item's listener. The third row changes by role: pensioners see
 * a transactions icon and title and trigger onTransactionsClicked, while others see insurance.
 * Click handlers are replaced on every bind, so a recycled holder always forwards to the most
 * recently bound item.
 */
package rest.com.rest.menu

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import rest.com.rest.R
import rest.com.rest.databinding.ItemMenuAccountBinding
import rest.com.rest.util.extensions.resolveString

// Menu item view holder for Account section
class MenuAccountViewHolder(itemViewBinding: ItemMenuAccountBinding) : MenuViewHolder(itemViewBinding.root) {

    private val nameTextView: TextView = itemViewBinding.nameTextView
    private val memberNumberTextView: TextView = itemViewBinding.memberNumberTextView
    private val insuranceIcon: ImageView = itemViewBinding.iconInsurance
    private val insuranceTitle: TextView = itemViewBinding.titleInsurance
    private val accountsLayout: RelativeLayout = itemViewBinding.layoutAccounts
    private val investmentsLayout: RelativeLayout = itemViewBinding.layoutInvestments
    private val insuranceLayout: RelativeLayout = itemViewBinding.layoutInsurance
    private val beneficiariesLayout: RelativeLayout = itemViewBinding.layoutBeneficiaries
    private val statementsLayout: RelativeLayout = itemViewBinding.layoutStatements
    private val rewardsLayout: RelativeLayout = itemViewBinding.layoutRewards

    fun bind(item: AccountCardItem) {
        nameTextView.text = item.memberName
        // The member number is the sole format argument of the member_number_menu string resource.
        memberNumberTextView.text = String.format(itemView.resolveString(R.string.member_number_menu), item.memberNumber)

        // The same isPensioner flag chooses both the look here and the click target below, and the
        // two must stay in step.
        if (item.isPensioner) {
            insuranceIcon.setImageResource(R.drawable.ic_transactions_menu)
            insuranceTitle.text = itemView.resolveString(R.string.transactions)
        } else {
            insuranceIcon.setImageResource(R.drawable.ic_menu_insurance)
            insuranceTitle.text = itemView.resolveString(R.string.insurance)
        }

        accountsLayout.setOnClickListener { item.listener.onAccountClicked() }
        investmentsLayout.setOnClickListener { item.listener.onInvestmentsClicked() }

        // The flag is read from the captured item when the row is clicked, not when it is bound.
        insuranceLayout.setOnClickListener {
            if (item.isPensioner)
                item.listener.onTransactionsClicked()
            else
                item.listener.onInsuranceClicked()
        }

        beneficiariesLayout.setOnClickListener { item.listener.onBeneficiariesClicked() }
        statementsLayout.setOnClickListener { item.listener.onStatementsClicked() }
        // The rewards row reports as onBenefitsClicked.
        rewardsLayout.setOnClickListener { item.listener.onBenefitsClicked() }
    }
}

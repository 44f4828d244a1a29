/*
 * Getting-started card entry that holds one click callback per card action plus a skip callback.
 * It inflates the card layout and returns a GettingStartedViewHolder, which passes the binding and
 * this item on to GettingStartedCardBinder.
 */
package rest.com.rest.home

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemGettingStartedCardBinding

class GettingStartedItem(
    val onContactDetailsClick: () -> Unit,
    val onChangingJobsClick: () -> Unit,
    val onCombineSuperClick: () -> Unit,
    val onInsuranceClick: () -> Unit,
    val onBeneficiariesClick: () -> Unit,
    val onPaymentClick: () -> Unit,
    val onInvestmentClick: () -> Unit,
    val onSkipClick: () -> Unit
) : ListItem() {
    /**
     * View type 10 separates this card from the other ListItem kinds.
     */
    override val viewType: Int = 10

    override fun createViewHolder(parent: ViewGroup): BaseHomeViewHolder {
        val binding = ItemGettingStartedCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GettingStartedViewHolder(binding)
    }

}

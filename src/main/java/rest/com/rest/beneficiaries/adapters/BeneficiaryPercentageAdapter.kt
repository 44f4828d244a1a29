/*
 * Feeds a RecyclerView with one row per entry in a BeneficiariesContainer's
 * memberBeneficiaryDetails. Each entry is wrapped with the container's display type in a
 * BeneficiaryPercentageItemViewModel, which the view holder binds together with the shared row
 * listener. Because the container field is lateinit, setBeneficiariesContainer must be called
 * before the list asks for its item count.
 */
package rest.com.rest.beneficiaries.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.beneficiaries.models.BeneficiariesContainer
import rest.com.rest.databinding.BeneficiaryAdapterUpdatePercentageBinding

class BeneficiaryPercentageAdapter(
    private val listener: BeneficiaryRowListener
) : RecyclerView.Adapter<BeneficiaryPercentageViewHolder>() {

    /**
     * Replaced as a whole by setBeneficiariesContainer; it is never changed item by item.
     */
    private lateinit var beneficiariesContainer: BeneficiariesContainer

    override fun getItemCount(): Int = beneficiariesContainer.memberBeneficiaryDetails.size

    override fun onBindViewHolder(viewHolder: BeneficiaryPercentageViewHolder, position: Int) {
        val memberBeneficiary = beneficiariesContainer.memberBeneficiaryDetails[position]
        val beneficiaryType = beneficiariesContainer.displayBeneficiaryType
        val beneficiaryPercentageItemViewModel =
            BeneficiaryPercentageItemViewModel(memberBeneficiary, beneficiaryType)

        viewHolder.bind(beneficiaryPercentageItemViewModel, listener)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BeneficiaryPercentageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = BeneficiaryAdapterUpdatePercentageBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return BeneficiaryPercentageViewHolder(binding)
    }

    fun setBeneficiariesContainer(beneficiariesContainer: BeneficiariesContainer) {
        this.beneficiariesContainer = beneficiariesContainer

        // No diff is computed, so every visible row is rebound against the new container.
        notifyDataSetChanged()
    }

}

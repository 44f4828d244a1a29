package rest.com.rest.beneficiaries.adapters

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.BeneficiaryAdapterUpdatePercentageBinding

/**
 * One row of the percentage edit list: the beneficiary's details and an editable share. Each edit
 * reports the row position and the typed text to the listener.
 */
class BeneficiaryPercentageViewHolder(private val binding: BeneficiaryAdapterUpdatePercentageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var watcher: TextWatcher? = null

    fun bind(item: BeneficiaryPercentageItemViewModel, listener: BeneficiaryRowListener) {
        binding.name.text = item.getFullName()
        binding.relationship.text = item.getFormattedRelationship()
        binding.type.text = item.type
        binding.expiry.text = item.getFormattedExpiryDate()
        binding.address.text = item.getAddressStatus()
        // The previous row's watcher is removed first, so filling in the text reports nothing.
        watcher?.let { binding.edittextPercentage.removeTextChangedListener(it) }
        binding.edittextPercentage.setText(item.getPercentageText())
        watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                listener.onBeneficiarySelected(bindingAdapterPosition, s.toString())
            }
        }.also { binding.edittextPercentage.addTextChangedListener(it) }
    }
}

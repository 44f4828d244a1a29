/*
 * Binds one transaction summary row: the title, an amount without a sign, a plus or minus icon
 * that shows the sign, and an optional tooltip whose click passes the row's model to
 * OnSummaryClickListener.
 */
package rest.com.rest.transactions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import rest.com.rest.R
import rest.com.rest.databinding.ItemSummaryBinding
import rest.com.rest.transactions.models.TransactionSummaryModel

internal class SummaryViewHolder(private val binding: ItemSummaryBinding, private val listener: OnSummaryClickListener)
    : RecyclerView.ViewHolder(binding.root) {

    interface OnSummaryClickListener {
        fun onSummaryClick(transaction: TransactionSummaryModel)
    }

    fun bind(transaction: TransactionSummaryModel) {
        binding.transactionName.text = transaction.title

        val formatter = DecimalFormat("###,###,##0.00")
        // Example: an amount of -1234.5 formats as "-1,234.50", becomes "$-1,234.50", and then
        // drops the minus to give "$1,234.50". The separators follow the default locale.
        val amountString = String.format(ZAR, formatter.format(transaction.amount))
            .replace("-", "")

        binding.transactionAmount.text = amountString
        // Zero counts as negative here and gets the minus icon.
        binding.plusMinusImage.setImageResource(if (transaction.amount > 0) R.drawable.ic_plus else R.drawable.ic_minus)
        // The tooltip shows only when the description key is non-empty and the title is not
        // "Other".
        val toolTipIsVisible = transaction.descriptionKey.isNotEmpty() && transaction.title != "Other"
        binding.transactionTooltip.visibility = if (toolTipIsVisible) View.VISIBLE else View.GONE
        binding.transactionTooltip.setOnClickListener {
            listener.onSummaryClick(transaction)
        }
    }

    companion object {
        private const val ZAR = "\$%s"
    }
}

/*
 * Shows a fixed list of pension payment calendar items in a RecyclerView, one row per item.
 * onCreateViewHolder inflates a ViewRecentPaymentItemBinding without attaching it to the parent,
 * and the holder fills the row's amount and date texts from its item. The list is passed in once
 * through the constructor and is only read afterwards.
 */
package rest.com.rest.paymentschedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.ViewRecentPaymentItemBinding
import rest.com.rest.network.model.member.pension.PensionPaymentCalendarItem
import rest.com.rest.util.Util

class PensionPaymentsAdapter(private val mPensionPaymentCalendarItems: List<PensionPaymentCalendarItem>) :
        RecyclerView.Adapter<PensionPaymentsAdapter.PaymentItemViewHolder>() {

    override fun getItemCount(): Int = mPensionPaymentCalendarItems.size

    override fun onBindViewHolder(holder: PaymentItemViewHolder, position: Int) {
        holder.bind(mPensionPaymentCalendarItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentItemViewHolder {
        val itemBinding = ViewRecentPaymentItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return PaymentItemViewHolder(itemBinding)
    }

    inner class PaymentItemViewHolder(private val binding: ViewRecentPaymentItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * The amount comes from netInstallmentPension through Util.formatDollars, and the date
         * comes from paidDate, read with SOURCE_FORMAT and written with TARGET_FORMAT for the
         * Australia/Sydney zone.
         */
        fun bind(item: PensionPaymentCalendarItem) = with(binding) {
            textViewAmount.text = Util.formatDollars(item.netInstallmentPension)
            textViewDate.text = Util.convertDateInZone(
                    item.paidDate, SOURCE_FORMAT, TARGET_FORMAT, "Australia/Sydney"
            )
        }
    }
}

/**
 * Must match the paidDate strings from the pension response, including their zone offset, or the
 * date cannot be read.
 */
private const val SOURCE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
/**
 * Gives a one- or two-digit day with no padding, the full month name and a four-digit year.
 */
private const val TARGET_FORMAT = "d MMMM yyyy"

/*
 * Holds the error row and wires its retry text so that a tap invokes the bound Error's retry
 * callback.
 */
package rest.com.rest.home

import android.widget.TextView
import rest.com.rest.databinding.ItemWhatsNewErrorBinding

class ErrorViewHolder(viewBinding: ItemWhatsNewErrorBinding) : ItemViewHolderBase(viewBinding.root) {
    private val retryTextView: TextView = viewBinding.retryAgainTextView
    fun bind(item: Error) {
        // Each bind replaces the previous listener, so a recycled holder calls only the latest
        // item's callback.
        retryTextView.setOnClickListener {
            item.retry()
        }
    }
}

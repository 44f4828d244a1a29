/*
 * Sealed base for rollover summary rows; each subclass supplies a view type and builds its holder.
 */
package rest.com.rest.supermatch.rollover.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Generic item for the adapter
 */
sealed class RolloverSummaryItem {
    abstract val viewType: Int

    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
}

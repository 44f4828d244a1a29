/*
 * Binds a DashboardCard into one of three card layouts: loaded, loading or error. The shared base
 * fills the title and icon, and each subclass calls super.bind first and then fills its own views.
 * Each subclass sends clicks on its button (show-more or try-again) to item.onClick. The loaded
 * variant shows either the empty text or a nested RecyclerView of the card's LayoutItems.
 */
package rest.com.rest.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import rest.com.rest.R
import rest.com.rest.databinding.ItemDashboardCardBinding
import rest.com.rest.databinding.ItemDashboardCardErrorBinding
import rest.com.rest.databinding.ItemDashboardCardLoadingBinding
import rest.com.rest.util.extensions.hide
import rest.com.rest.util.extensions.loadDrawable
import rest.com.rest.util.extensions.show

sealed class DashboardCardViewHolder(itemView: View) : BaseHomeViewHolder(itemView) {


    /**
     * Looked up by id once, at construction, so every card layout bound here must contain views
     * with ids titleTextView and iconImageView.
     */
    private val titleTextView = itemView.findViewById<TextView>(R.id.titleTextView)
    private val iconImageView = itemView.findViewById<ImageView>(R.id.iconImageView)


    /**
     * Open so that each variant can add to it; overrides call super first so the title and icon
     * are set before their own views.
     */
    open fun bind(item: DashboardCard) {
        titleTextView.setText(item.titleResId)
        iconImageView.setImageDrawable(itemView.loadDrawable(item.iconResId))
    }

    /**
     * Variant for a card whose content has arrived; its content area is either the nested list or
     * the empty message.
     */
    class LoadedCardViewHolder(itemView: ItemDashboardCardBinding) :
        DashboardCardViewHolder(itemView.root) {

        private val emptyTextView = itemView.emptyTextView
        private val itemsRecyclerView = itemView.itemsRecyclerView

        // Views from the included dashboardCardButton layout
        private val showMoreTextView = itemView.dashboardCardButton.showMoreTextView
        private val showMoreLayout = itemView.dashboardCardButton.layout

        override fun bind(item: DashboardCard) {
            super.bind(item)
            showMoreTextView.setText(item.showMoreResId)
            // The listener is replaced on every bind, so a recycled holder fires the current
            // card's callback, not the callback of the card it showed before.
            showMoreLayout.setOnClickListener { dispatchClick(item, it) }

            // Exactly one of the two content views ends up visible. Both branches are needed
            // because a recycled holder may still show the other state.
            if (item.isEmpty) {
                itemsRecyclerView.hide()
                showEmptyText(item.emptyResId)
            } else {
                emptyTextView.hide()
                showItems(item.data)
            }
        }

        /**
         * Only calls the card's onClick; the clicked view is not read.
         */
        private fun dispatchClick(item: DashboardCard, view: View) {
            item.onClick.invoke()
        }

        private fun showEmptyText(@StringRes resId: Int) {
            emptyTextView.show()
            emptyTextView.setText(resId)
        }

        private fun showItems(items: List<LayoutItem>) {
            itemsRecyclerView.show()
            // A new layout manager and adapter are made on each bind, so the nested list always
            // reflects this bind's item.data.
            itemsRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
            itemsRecyclerView.adapter = DashboardAdapter(items)
        }
    }

    /**
     * Placeholder variant: sets only the title, icon and show-more button, and shows no content
     * rows.
     */
    class LoadingCardViewHolder(itemView: ItemDashboardCardLoadingBinding) :
        DashboardCardViewHolder(itemView.root) {

        private val showMoreTextView = itemView.dashboardCardButton.showMoreTextView
        private val showMoreLayout = itemView.dashboardCardButton.layout

        override fun bind(item: DashboardCard) {
            super.bind(item)
            showMoreTextView.setText(item.showMoreResId)
            showMoreLayout.setOnClickListener { dispatchClick(item, it) }
        }

        private fun dispatchClick(item: DashboardCard, view: View) {
            item.onClick.invoke()
        }
    }

    /**
     * Error variant: shows item.errorResId and wires try-again to the same onClick that the other
     * variants use for show-more.
     */
    class ErrorCardViewHolder(itemView: ItemDashboardCardErrorBinding) :
        DashboardCardViewHolder(itemView.root) {

        private val errorMessageTextView = itemView.errorMessage
        private val tryAgainTextView = itemView.tryAgain

        override fun bind(item: DashboardCard) {
            super.bind(item)

            errorMessageTextView.setText(item.errorResId)
            tryAgainTextView.setOnClickListener { dispatchClick(item, it) }
        }

        private fun dispatchClick(item: DashboardCard, view: View) {
            item.onClick.invoke()
        }
    }
}

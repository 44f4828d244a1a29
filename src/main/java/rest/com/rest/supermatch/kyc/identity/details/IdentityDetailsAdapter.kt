/*
 * Renders a list of ListItem objects, using each item's layoutRes as the RecyclerView view type.
 * onCreateViewHolder inflates that layout and picks the matching holder. onBindViewHolder then
 * casts the item at that position to the type the holder expects. updateItems swaps in a whole new
 * list and redraws every row, and any layout missing from the mapping makes holder creation throw.
 */
package rest.com.rest.supermatch.kyc.identity.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R

/**
 * List adapter for the [RecyclerView] of the identity details page
 */
internal class IdentityDetailsAdapter(items: List<ListItem>)
    : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Replaced only as a whole by updateItems, and adapter positions index straight into it.
     */
    private var items: List<ListItem> = items

    override fun getItemCount(): Int = items.size

    /**
     * The layout resource is also the view type, so items with the same layout share recycled
     * holders; for example, a divider item reports R.layout.item_landing_divider.
     */
    override fun getItemViewType(position: Int): Int = items[position].layoutRes

    /* Rebuilds the whole list instead of supporting add/remove of single items */
    fun updateItems(update: List<ListItem>) {
        items = update
        // With no diffing, every visible row is rebound even if only one item changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]

        // Each cast relies on the view type mapping, because a holder built for a layout is only
        // given items reporting that layout. A mismatched item would throw ClassCastException, and
        // DividerViewHolder falls into else, so it gets no bind call.
        when (holder) {
            is TitleViewHolder -> holder.bind(item as TitleItem)
            is IdentityDetailsViewHolder -> holder.bind(item as IdentityDetailsItem)
            is PersonalDetailsMessageViewHolder -> holder.bind(item as SuperMatchPersonalDetailsMessage)
            is IdentityAddressViewHolder -> holder.bind(item as IdentityAddressItem)
            is ManualEntryViewHolder -> holder.bind(item as LinkToManualAddressItem)
            is IdentityInputViewHolder -> holder.bind(item as IdentityInputField)
            is IdentityOptionsViewHolder -> holder.bind(item as SuperMatchIdentityUpdateOptions)
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The view type is the layout id itself; it is inflated without attaching, since
        // RecyclerView attaches the row.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_landing_divider -> DividerViewHolder(view)
            R.layout.item_page_title -> TitleViewHolder(view)
            R.layout.item_supermatch_identity_details -> IdentityDetailsViewHolder(view)
            R.layout.item_supermatch_identity_message -> PersonalDetailsMessageViewHolder(view)
            R.layout.item_supermatch_identity_address -> IdentityAddressViewHolder(view)
            R.layout.item_supermatch_identity_link_to_manual_address -> ManualEntryViewHolder(view)
            R.layout.item_text_input_layout -> IdentityInputViewHolder(view)
            R.layout.item_supermatch_identity_update_options -> IdentityOptionsViewHolder(view)
            else -> {
                // A layout id not listed above fails here, when the holder is created.
                throw RuntimeException("Unknown layoutId for: $viewType")
            }
        }
    }
}

/*
 * Feeds the mixed list of menu rows into a RecyclerView. Each item's layout resource doubles as
 * its view type, so one value both picks the holder class and names the layout to inflate.
 */
package rest.com.rest.supermatch.kyc.document.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R

class KycDocumentMenuAdapter(private val items: List<KycDocumentMenuItem>) :
    RecyclerView.Adapter<KycDocumentMenuViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * Returning the layout id here is what lets onCreateViewHolder inflate viewType directly.
     */
    override fun getItemViewType(position: Int) = items[position].layoutRes

    override fun onBindViewHolder(holder: KycDocumentMenuViewHolder, position: Int) {
        val item = items[position]
        // Each cast relies on the item class reporting the layout that onCreateViewHolder maps to
        // the matching holder. If the two disagree, the cast throws ClassCastException.
        when (holder) {
           is KycPageTitleViewHolder ->  holder.bind(item as KycDocumentMenuTitle)
           is KycBodyTextViewHolder ->  holder.bind(item as KycDocumentMenuMessage)
           is DocumentSelectionViewHolder ->  holder.bind(item as DocumentType)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KycDocumentMenuViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        // Any layout id not listed here ends in a RuntimeException, so a new row type needs a
        // branch here as well as a layoutRes.
        return when (viewType) {
            R.layout.item_kyc_page_title -> KycPageTitleViewHolder(view)
            R.layout.item_kyc_body_text -> KycBodyTextViewHolder(view)
            R.layout.item_kyc_document_selection_item -> DocumentSelectionViewHolder(view)
            else -> throw RuntimeException("Unknown view type layout")
        }
    }
}

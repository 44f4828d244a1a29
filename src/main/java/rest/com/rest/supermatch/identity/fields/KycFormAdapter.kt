/*
 * Shows a list of KycFormItem rows in a RecyclerView and uses each item's layout resource as its
 * view type. onCreateViewHolder inflates that layout and picks the matching holder.
 * onBindViewHolder then casts the item to the type its holder expects, so an item's layoutRes and
 * the holder chosen for it must agree or the cast throws. Text input rows also receive the key
 * listener passed in at construction, and they are cleared when recycled.
 */
package rest.com.rest.supermatch.identity.fields

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R
import rest.com.rest.views.OnKeyPreImeListener
import rest.com.rest.ui.widgets.TextInputView

internal class KycFormAdapter(private val keyPreImeListener: OnKeyPreImeListener) :
        ListAdapter<KycFormItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * The layout id doubles as the view type; for example, a KycDocumentFormInput returns
     * R.layout.item_text_input_layout, which onCreateViewHolder maps to TextInputViewHolder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).layoutRes

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is TextItemViewHolder  -> holder.bindItem(item as KycDocumentFormTitle)
            is TextInputViewHolder -> {
                holder.bindItem(item as KycDocumentFormInput)
                // The listener is set again on every bind, so a recycled holder always carries
                // this adapter's listener.
                holder.setOnKeyPreImeListener(keyPreImeListener)
            }
            is GenderRadioViewHolder -> {
                holder.bind(item as GenderOptions)

            }
            is ClickableViewHolder -> {
                holder.bind(item as MedicareShowMultiLineOptions)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        // Any layout id not listed here throws, so a new KycFormItem layout needs its own branch
        // here.
        return when (viewType) {
            R.layout.item_kyc_page_title     -> TextItemViewHolder(view)
            R.layout.item_text_input_layout  -> TextInputViewHolder(view)
            R.layout.item_gender_options     -> GenderRadioViewHolder(view)
            R.layout.item_medicare_show_multiline -> ClickableViewHolder(view)
            else -> throw RuntimeException("Unknown view type id: $viewType")
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // TextInputViewHolder is a TextInputView through delegation, so clear() reaches its
        // delegate before the holder is reused for another row.
        when (holder) {
            is TextInputView<*> -> holder.clear()
        }
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<KycFormItem>() {
        /**
         * Two items count as the same when their classes match, so DiffUtil pairs rows of one
         * class and then compares their contents with equals.
         */
        override fun areItemsTheSame(oldItem: KycFormItem, newItem: KycFormItem): Boolean =
                oldItem::class == newItem::class

        override fun areContentsTheSame(oldItem: KycFormItem, newItem: KycFormItem): Boolean =
                oldItem == newItem
    }
}

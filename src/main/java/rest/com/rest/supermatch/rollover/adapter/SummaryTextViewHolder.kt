/*
 * Binds a summary item into a header line and up to three body lines. Only as many body views are
 * shown as the item has text for, and the rest are hidden. Body text is rendered as HTML, with
 * newlines first turned into line breaks.
 */
package rest.com.rest.supermatch.rollover.adapter

import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.ItemSummaryTextBinding
import rest.com.rest.supermatch.rollover.result.SummaryItem
import rest.com.rest.util.HtmlTextFormatter

class SummaryTextViewHolder(itemViewBinding: ItemSummaryTextBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
    private val header: TextView = itemViewBinding.summaryHeader
    private val body1: TextView = itemViewBinding.summaryBody1
    private val body2: TextView = itemViewBinding.summaryBody2
    private val body3: TextView = itemViewBinding.summaryBody3

    /**
     * Newlines become <br/> before conversion because HTML rendering collapses plain newline
     * characters.
     */
    private fun String.formatHtml(): Spanned = HtmlTextFormatter.toSpanned(replace("\n", "<br/>"))
    /**
     * Each bindBodyN reads index N-1, so it is only called when body has at least N entries.
     */
    private fun bindBody1(item: SummaryItem){
        body1.visibility = View.VISIBLE
        body1.text = item.body[0].formatHtml()
    }

    private fun bindBody2(item: SummaryItem){
        body2.visibility = View.VISIBLE
        body2.text = item.body[1].formatHtml()
    }

    private fun bindBody3(item: SummaryItem){
        body3.visibility = View.VISIBLE
        body3.text = item.body[2].formatHtml()
    }

    fun bind(item: SummaryItem){
        // Visibility is set in both branches, so a recycled holder does not keep the header state
        // of its previous item.
        if ( item.header.isNotEmpty()){
            header.visibility = View.VISIBLE
            header.text = item.header
        }
        else
            header.visibility = View.GONE

        // More than three bodies fall into else, which shows only the first three; for example,
        // size 2 shows body1 and body2 and hides body3.
        when(item.body.size){
            0 -> { // body1 stays in the layout as invisible instead of gone
                // Only visibility changes here, so body1 keeps whatever text it last had, but that
                // text is not drawn.
                body1.visibility = View.INVISIBLE
                body2.visibility = View.GONE
                body3.visibility = View.GONE
            }
            1 -> {
                bindBody1(item)
                body2.visibility = View.GONE
                body3.visibility = View.GONE
            }
            2 -> {
                bindBody1(item)
                bindBody2(item)
                body3.visibility = View.GONE
            }
            else -> {
                bindBody1(item)
                bindBody2(item)
                bindBody3(item)
            }
        }

    }
}

/*
 * Row holder for the explanation entry that shows the entry's text after
 * HtmlTextFormatter.toSpannedWithBullets has formatted it with the row's resources.
 */
package rest.com.rest.supermatch.landing

import android.view.View
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R
import rest.com.rest.util.HtmlTextFormatter

class ExplanationViewHolder(itemView: View) : LandingViewHolder(itemView) {

    /**
     * Read once from the row's context and reused for every bind.
     */
    private val resources = itemView.context.resources
    private val explanationView = itemView.findViewById<MaterialTextView>(R.id.explanationTextView)

    fun bind(item: ExplanationItem) {
        explanationView.text = HtmlTextFormatter.toSpannedWithBullets(
            item.explanation,
            resources
        )
    }
}

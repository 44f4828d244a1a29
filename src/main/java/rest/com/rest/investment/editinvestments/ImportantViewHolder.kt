/*
 * Fills the collapsible important-information row from an ImportantItem. Each body is parsed as
 * HTML and has its links underlined, and the expanded flag picks the arrow direction and whether
 * the content shows. Clicking the row only notifies the listener; the view changes when bind runs
 * again.
 */
package rest.com.rest.investment.editinvestments

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import rest.com.rest.R
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.extensions.underlineLinks
import rest.com.rest.util.extensions.hide
import rest.com.rest.util.extensions.show

class ImportantViewHolder(itemView: View, private val listener: EditInvestmentsAdapter.Listener)
    : EditInvestmentViewHolder(itemView) {

    private val processHeader: TextView = itemView.findViewById(R.id.processHeader)
    private val processBody: TextView = itemView.findViewById(R.id.processBody)
    private val profileHeader: TextView = itemView.findViewById(R.id.profileHeader)
    private val profileBody: TextView = itemView.findViewById(R.id.profileBody)
    private val feesHeader: TextView = itemView.findViewById(R.id.feesHeader)
    private val feesBody: TextView = itemView.findViewById(R.id.feesBody)
    private val expandArrow: ImageView = itemView.findViewById(R.id.arrow)
    private val content: LinearLayout = itemView.findViewById(R.id.content)
    private val importantInfo: LinearLayout = itemView.findViewById(R.id.importantInfo)

    fun bind(item: ImportantItem) {
        processHeader.text = item.processHeader
        processBody.text = HtmlTextFormatter.toSpanned(item.processBody)
        // Runs after the text is set, so it acts on the new spans.
        processBody.underlineLinks()

        profileHeader.text = item.profileHeader
        profileBody.text = HtmlTextFormatter.toSpanned(item.profileBody)
        profileBody.underlineLinks()

        feesHeader.text = item.feesHeader
        feesBody.text = HtmlTextFormatter.toSpanned(item.feesBody)
        feesBody.underlineLinks()

        when (item.expanded) {
            true -> {
                // A vertical scale of -1 flips the arrow so it points the other way while
                // expanded.
                expandArrow.scaleY = -1f
                content.show()
            }
            false -> {
                expandArrow.scaleY = 1f
                content.hide()
            }
        }

        // setOnClickListener replaces any earlier listener, so only the latest one stays attached
        // across binds.
        importantInfo.setOnClickListener { listener.onImportantContentToggled() }
    }
}

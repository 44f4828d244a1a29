/*
 * Fills the tools card from a ToolsCardItem. Each of its four rows gets a badge and a click
 * handler. The badge's visibility comes from the listener's getVisibility for a fixed path key,
 * and the click handler forwards to one listener method.
 */
package rest.com.rest.menu

import android.widget.LinearLayout
import android.widget.TextView
import rest.com.rest.databinding.ItemMenuToolsBinding

// Menu item view holder for Tools section
class MenuToolsViewHolder(itemViewBinding: ItemMenuToolsBinding) : MenuViewHolder(itemViewBinding.root) {

    private val tipsCalculatorLayout: LinearLayout = itemViewBinding.tipsCalculatorLayout
    private val makeContributionLayout: LinearLayout = itemViewBinding.makeContributionLayout
    private val changingJobsLayout: LinearLayout = itemViewBinding.changingJobsLayout
    private val combineSuperLayout: LinearLayout = itemViewBinding.combineSuperLayout

    /**
     * Each badge is the root view of an included layout.
     */
    private val tipsBadge: TextView = itemViewBinding.tipsBadge.root
    private val contributionBadge: TextView = itemViewBinding.contributionBadge.root
    private val changingJobsBadge: TextView = itemViewBinding.changingJobsBadge.root
    private val superBadge: TextView = itemViewBinding.superBadge.root

    fun bind(item: ToolsCardItem) {
        // The path strings are lookup keys whose result is used directly as a View visibility
        // value, so they must match what the listener expects.
        tipsBadge.visibility = item.listener.getVisibility("/tips_and_calculators")
        contributionBadge.visibility = item.listener.getVisibility("/make_contribution")
        changingJobsBadge.visibility = item.listener.getVisibility("/changing_jobs")
        superBadge.visibility = item.listener.getVisibility("/combine_super")

        tipsCalculatorLayout.setOnClickListener { item.listener.onToolsClicked() }
        // The contribution row reports as onDirectDebitClicked, and the combine-super row reports
        // as onSupermatchClicked.
        makeContributionLayout.setOnClickListener { item.listener.onDirectDebitClicked() }
        changingJobsLayout.setOnClickListener { item.listener.onChangingJobsClicked() }
        combineSuperLayout.setOnClickListener { item.listener.onSupermatchClicked() }
    }
}
